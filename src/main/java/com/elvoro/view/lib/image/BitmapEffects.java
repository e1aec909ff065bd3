/*
 * Static helpers that redraw a bitmap into a new ARGB_8888 bitmap of the same size. blur paints
 * the bitmap over white through an inner BlurMaskFilter, and cropCircle masks it to an oval and
 * strokes a border around it. getRatio turns the shorter side and a size constant into the border
 * width, so a larger constant gives a thinner border.
 */
package com.elvoro.view.lib.image;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapEffects {

	public static int SIZE_SMALL = 0;
	public static int SIZE_MEDIUM = 1;
	public static int SIZE_LARGE = 2;
	
	/**
	 * Divides length by 10, 20 or 40 for SIZE_SMALL, SIZE_MEDIUM or SIZE_LARGE; for length 200
	 * that gives 20, 10 or 5 pixels.
	 */
	private static float getRatio(int length,int size)
	{
		float ratio = 0;
		
		if(size==SIZE_SMALL)
			ratio = length / 10f;
		else if (size==SIZE_MEDIUM)
			ratio = length / 20f;
		else if (size==SIZE_LARGE)
			ratio = length / 40f;
		else
			ratio = length / 40f; // same as SIZE_LARGE
		
		return ratio;		
	}
	
	public static Bitmap blur(Bitmap bitmap)
	{
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);		
		canvas.drawColor(Color.WHITE);		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		
		BlurMaskFilter blur = new BlurMaskFilter(bitmap.getWidth(),BlurMaskFilter.Blur.INNER);
		paint.setMaskFilter(blur);
		
		canvas.drawBitmap(bitmap, 0, 0, paint);	
		return output;
	}
	
	public static Bitmap cropCircle(Bitmap bitmap,int thickness,int borderColor)
	{
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		// The circle is sized from the shorter side, so on a non-square bitmap it sits in the
		// top-left dimen by dimen square.
		int dimen = bitmap.getWidth();		
				
		if(bitmap.getHeight()<dimen)
			dimen = bitmap.getHeight();
				
		final Paint paint = new Paint();		
		
		float ratio = getRatio(dimen, thickness);
		int padding = (int)(ratio/2f);
		// For dimen 200 and ratio 10 this is (5,5,195,195), leaving room for the stroke, which is
		// centred on the oval edge.
		final Rect rect = new Rect(padding, padding, dimen-padding, dimen-padding);
		
		final RectF cropRect = new RectF(rect);
		paint.setAntiAlias(true);
		
		canvas.drawARGB(0, 0, 0, 0);
		
		canvas.drawOval(cropRect, paint);
		// SRC_IN keeps source pixels only where the oval was already drawn, so the oval must be
		// drawn first or nothing would be masked.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		
		final Paint borderPaint = new Paint();
		borderPaint.setColor(borderColor);				
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(ratio);
		borderPaint.setAntiAlias(true);		
		
		canvas.drawOval(cropRect, borderPaint);
		
		return output;
	}
}
