package com.elvoro.view.lib.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.elvoro.view.lib.DrawableIds;

/**
 * labels, colors and colorResIds are parallel arrays: entry i of each describes one color, and the
 * *_INDEX fields name those positions. Adding or reordering a color means editing all three
 * together.
 */
public class ColorPalette {
	public static int RED_INDEX = 0;
	public static int SKY_INDEX = 1;
	public static int ORANGE_INDEX = 2;
	public static int YELLOW_INDEX = 3;
	public static int PURPLE_INDEX = 4;
	public static int GRAY_INDEX = 5;
	public static int BLUE_INDEX = 6;
	
	private String[] labels = new String[] {
			"빨강색",
			"하늘색",			
			"주황색",
			"노랑색",
			"보라색",
			"회색",
			"파랑색"
	};
	private int[] colors = new int[] {
			0xFFCC0000,
			0xFF2CC6FF,
			0xFFFF6000,
			0xFFFFBB33,			
			0xFF5C3566,
			0xFFAAAAAA,
			0xFF729FCF,
			};
	private int[] colorResIds = new int[] {
			DrawableIds.color_red,
			DrawableIds.color_sky,			
			DrawableIds.color_orange,
			DrawableIds.color_yellow,
			DrawableIds.color_purple,
			DrawableIds.color_gray,
			DrawableIds.color_blue,
			};
	
	
	/**
	 * index must be 0 to 6; any other value throws ArrayIndexOutOfBoundsException, as in getLabel
	 * and getDrawable.
	 */
	public int getColor(int index) {
		return colors[index];
	}
	public String[] getLabels() {
		return labels;
	}
	public String getLabel(int index) {
		return labels[index];
	}
	
	/**
	 * Returns the drawable resource for the given color value, or the first one if the color is unknown.
	 */
	public int getColorResId(int color) {
		for(int i=0; i<colors.length; i++) {
			// Matches the full ARGB value, alpha included, so 0x00CC0000 does not match
			// 0xFFCC0000.
			if(colors[i] == color) {
				return colorResIds[i];
			}
		}
		return colorResIds[0];
	}	
	
	public Drawable getDrawable(Context context, int index) {
		return context.getResources().getDrawable(colorResIds[index]);
	}
}
