/*
 * Describes one row shown by WinGroupView and WinListAdapter: an icon given as a drawable or a
 * resource id, title, subtitle, right-hand text, a checked flag and a right-side accessory type.
 * The setters return this, so a row can be built and configured in one chained expression.
 * bindViews writes these values into the row's views branch by branch, setting visibility, text
 * styling, widths, padding and images.
 */
package com.elvoro.view.lib.windowview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvoro.view.lib.CommonResIds;
import com.elvoro.view.lib.DrawableIds;

public class WinItem {
	/**
	 * Right-type codes are plain ints compared by value in bindViews. Any value that matches no
	 * named case is passed on as a drawable resource id for the right image.
	 */
	public static int NO_ICON = -1;
	public static int RIGHT_NONE = -1;
	public static int RIGHT_CHEVRON = 0;
	public static int RIGHT_CHECK = 1;
	public static int RIGHT_EDIT = 2;
	public static int RIGHT_DELETE = 3;
	public static int RIGHT_SPACE = 4;
	public static int RIGHT_SWITCH_ON = 5;
	public static int RIGHT_SWITCH_OFF = 6;
	public static int RIGHT_ADD = 7;
	public static int RIGHT_EDGE = 8;
	private String title;
	private String subtitle;
	private String rightText;
	private boolean checked;
	/**
	 * NO_ICON means no icon resource. A non-null drawable in icon takes precedence over any
	 * resource id.
	 */
	private int iconResource = NO_ICON;
	private Drawable icon;

	private int rightType = RIGHT_NONE;

	/**
	 * Converts dp to pixels by multiplying by the default display's density and truncating: 10 dp
	 * at a density of 2.75 gives 27 px.
	 */
	private int dpToPx(Context context, float dp) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return (int) (dp * metrics.density);
	}

	/**
	 * Only the resource id is set here; the drawable field is left as it was. Since bindViews
	 * checks the drawable first, a drawable set earlier still wins over this id.
	 */
	public WinItem setIconResource(int iconResource, String title,
			String subtitle, String rightText, int rightType) {
		this.iconResource = iconResource;
		this.title = title;
		this.subtitle = subtitle;
		this.rightText = rightText;
		this.rightType = rightType;
		return this;
	}

	/**
	 * Mirrors setIconResource, but stores a drawable and leaves iconResource at its previous
	 * value.
	 */
	public WinItem setIconDrawable(Drawable icon, String title, String subtitle,
			String rightText, int rightType) {
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
		this.rightText = rightText;
		this.rightType = rightType;
		return this;
	}

	public WinItem setChecked(boolean checked) {
		this.checked = checked;
		return this;
	}

	public void bindViews(ImageView imgLeft, RelativeLayout relLeft,
			TextView textTitle, RelativeLayout relTitleEdge, TextView textSub,
			TextView textRight, RelativeLayout relRight, ImageView imgRight,
			RelativeLayout relRightEdgeAll, Context context) {
		// The icon comes from the drawable if it is non-null. Otherwise the left area is hidden
		// when the id is NO_ICON, and in any other case the id is loaded as a resource.
		if (getIconDrawable() != null) {
			imgLeft.setImageDrawable(getIconDrawable());
			relLeft.setVisibility(View.VISIBLE);
		} else if (getIconResource() == NO_ICON) {
			relLeft.setVisibility(View.GONE);
		} else {
			imgLeft.setImageResource(getIconResource());
			relLeft.setVisibility(View.VISIBLE);
		}

		// The checked flag only shows or hides the title-edge view.
		if (checked) {
			relTitleEdge.setVisibility(View.VISIBLE);
		} else {
			relTitleEdge.setVisibility(View.GONE);
		}

		if (getTitle() != null) {
			// A recycled row may come from the branch below: show the title and give the subtitle
			// its normal look back.
			textTitle.setText(getTitle());
			textTitle.setVisibility(View.VISIBLE);
			textSub.setTextColor(context.getResources().getColor(CommonResIds.text_gray_mid));
			textSub.setTextSize(13.0F);
			textSub.setTypeface(null, Typeface.NORMAL);
		} else if ((getTitle() == null) && (getSubtitle() != null)) {
			textTitle.setVisibility(View.GONE);
			textSub.setTextColor(0xFF333333);
			textSub.setTextSize(15.0F);
			textSub.setTypeface(null, Typeface.BOLD);
		} else {
			textTitle.setText("");
		}

		// Null and empty subtitles are treated alike and hide the subtitle view.
		if ((getSubtitle() == null) || (getSubtitle().length() == 0)) {
			textSub.setVisibility(View.GONE);
		} else {
			textSub.setText(getSubtitle());
			textSub.setVisibility(View.VISIBLE);
		}

		if ((getRightText() == null) || (getRightText().length() == 0)) {
			textRight.setVisibility(View.GONE);
		} else {
			textRight.setText(getRightText());
			textRight.setVisibility(View.VISIBLE);
		}

		// RIGHT_NONE hides both right areas. RIGHT_EDGE hides the accessory and shows a 10 dp
		// wide, full-height edge strip with bottom gravity. Every other type shows the accessory
		// area.
		if (getRightType() == RIGHT_NONE) {
			relRight.setVisibility(View.GONE);
			relRightEdgeAll.setVisibility(View.GONE);
		} else if (getRightType() == RIGHT_EDGE) {
			relRight.setVisibility(View.GONE);
			relRightEdgeAll
					.setLayoutParams(new LayoutParams(dpToPx(context, 10.0F),
							LayoutParams.MATCH_PARENT));
			relRightEdgeAll.setGravity(Gravity.BOTTOM);
			relRightEdgeAll.setVisibility(View.VISIBLE);
		} else {
			relRight.setVisibility(View.VISIBLE);
			// Chevron and check set the accessory area to 20 dp and 25 dp wide and pad the image
			// by 3 dp on each side; at density 2.0 that gives 40 px or 50 px of width and 6 px of
			// padding. The other types keep whatever width and padding the views already had.
			if (getRightType() == RIGHT_CHEVRON) {
				relRight.setLayoutParams(new LayoutParams(
						dpToPx(context, 20.0F), LayoutParams.MATCH_PARENT));
				imgRight.setImageResource(DrawableIds.window_chevron);
				imgRight.setPadding(dpToPx(context, 3.0F), 0,
						dpToPx(context, 3.0F), 0);
				relRightEdgeAll.setVisibility(View.GONE);
			} else if (getRightType() == RIGHT_CHECK) {
				relRight.setLayoutParams(new LayoutParams(
						dpToPx(context, 25.0F), LayoutParams.MATCH_PARENT));
				imgRight.setImageResource(DrawableIds.window_check);
				imgRight.setPadding(dpToPx(context, 3.0F), 0,
						dpToPx(context, 3.0F), 0);
				relRightEdgeAll.setVisibility(View.GONE);
			} else if (getRightType() == RIGHT_DELETE) {
				imgRight.setImageResource(DrawableIds.window_del);
				relRightEdgeAll.setVisibility(View.GONE);
			} else if (getRightType() == RIGHT_EDIT) {
				imgRight.setImageResource(DrawableIds.window_edit);
				relRightEdgeAll.setVisibility(View.GONE);
			} else if (getRightType() == RIGHT_SWITCH_ON) {
				imgRight.setImageResource(DrawableIds.window_on);
				relRightEdgeAll.setVisibility(View.GONE);
			} else if (getRightType() == RIGHT_SWITCH_OFF) {
				imgRight.setImageResource(DrawableIds.window_off);
				relRightEdgeAll.setVisibility(View.GONE);
			} else if (getRightType() == RIGHT_ADD) {
				imgRight.setImageResource(DrawableIds.window_add);
				relRightEdgeAll.setVisibility(View.GONE);
			} else {
				imgRight.setImageResource(getRightType());
				relRightEdgeAll.setVisibility(View.GONE);
			}
		}
	}

	public boolean isChecked() {
		return checked;
	}

	public int getIconResource() {
		return iconResource;
	}

	public Drawable getIconDrawable() {
		return icon;
	}

	public String getTitle() {
		return this.title;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public String getRightText() {
		return this.rightText;
	}

	public int getRightType() {
		return rightType;
	}
}
