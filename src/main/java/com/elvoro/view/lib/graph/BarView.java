/*
 * Draws one horizontal bar from the left edge whose length is a percentage of the measured width,
 * in a band between 10dp and 30dp from the top. setPercentAndColor must run before the first draw,
 * because onDraw uses the paint it creates.
 */
package com.elvoro.view.lib.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elvoro.view.lib.util.DensityUtil;

public class BarView extends View {

	private Paint paint;
	private int width;
	private int topOffset;
	private int bottomOffset;
	private int percent;
	private RectF barRect;
	private int barLength;
	
	public BarView(final Context context) {
		super(context);
		topOffset = DensityUtil.dpToPx(context, 10);
		bottomOffset = DensityUtil.dpToPx(context, 30);
		barRect = new RectF(0,0,0,0);
	}
	
	public BarView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		topOffset = DensityUtil.dpToPx(context, 10);
		bottomOffset = DensityUtil.dpToPx(context, 30);
		barRect = new RectF(0,0,0,0);
	}
	
	public void setPercentAndColor(final int percent, final int color) {
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
	    paint.setAntiAlias(true);
	    paint.setColor(color);
	    this.percent = percent;
	    invalidate();
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		// Integer math truncates: a width of 500 and a percent of 37 give 18500 / 100 = 185 px.
		barLength = width * percent / 100;
		barRect.set(0, topOffset, barLength, bottomOffset);
		canvas.drawRect(barRect, paint);
	}
	
	@Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		width = MeasureSpec.getSize(widthMeasureSpec);
		// The view is square, with a height equal to the measured width whatever the height spec
		// asks.
		setMeasuredDimension(width, width);
	}
	
}
