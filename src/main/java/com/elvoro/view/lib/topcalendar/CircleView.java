/*
 * Draws one day cell as a square, with an optional filled circle under a ring of colored arcs.
 * setData stores the arcs and the fill, builds the paints and bounds, and invalidates, while
 * onMeasure keeps the bounds in step with the width.
 */
package com.elvoro.view.lib.topcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class CircleView extends View {
	private int size;
	/**
	 * Shared fill colors that CalendarAdapter passes as decimal text for the selected date and the
	 * initial date.
	 */
	public static int todayColor = 0xffe7e7e7, selectedColor = 0xff00d8ff;
	private ArrayList<Float> arcStarts, arcSweeps;
	private RectF ovalBounds, arcBounds;
	private ArrayList<Integer> arcColors;
	private String fillColorText;
	private Paint strokePaint, fillPaint;

	public CircleView(Context context) {
		super(context);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(ArrayList<Float> angleStarts,
			ArrayList<Float> sweepAngles, ArrayList<Integer> arcColors,
			String fillColor) {

		this.arcColors = arcColors;
		arcStarts = angleStarts;
		arcSweeps = sweepAngles;
		fillColorText = fillColor;

		strokePaint = new Paint();
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(8);

		strokePaint.setAntiAlias(true);
		fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);

		// Bounds come from the size of the last measure pass, and onMeasure sets them again. For
		// example, size 100 gives arcs in 16..84 and the circle in 8..92, so the ring sits inside
		// the fill edge.
		arcBounds = new RectF(8 * 2, 8 * 2, size - 8 * 2, size - 8 * 2);
		ovalBounds = new RectF(8, 8, size - 8, size - 8);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The fill is drawn first so the arcs land on top of it, and the fill text must parse as
		// an int.
		if (fillColorText != null) {
			fillPaint.setColor(Integer.parseInt(fillColorText));
			canvas.drawOval(ovalBounds, fillPaint);
		}
		if (arcStarts != null) {
			for (int i = 0; i < arcStarts.size(); i++) {
				// arcColors and arcSweeps must hold at least as many entries as arcStarts.
				strokePaint.setColor(arcColors.get(i));
				canvas.drawArc(arcBounds, arcStarts.get(i), arcSweeps.get(i),
						false, strokePaint);
			}
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the width is used, so the view is always as tall as it is wide.
		size = MeasureSpec.getSize(widthMeasureSpec);
		// The bounds exist only after the first setData, so a measure pass before that only
		// records the size.
		if (ovalBounds != null) {
			arcBounds.set(8 * 2, 8 * 2, size - 8 * 2, size - 8 * 2);
			ovalBounds.set(8, 8, size - 8, size - 8);
		}
		setMeasuredDimension(size, size);
	}
}
