/*
 * Draws the ring for one calendar day cell from a TimeRingData. setTimeData creates the paints and
 * the arc bounds and has the data build its angle lists; onDraw then walks those lists. The view
 * is square and the bounds are sized from it, so setTimeData belongs after measurement, and onDraw
 * needs setTimeData to have run first. Count mode draws filled pie wedges; range mode draws a
 * circle track with shaded arcs laid over it.
 */
package com.elvoro.view.lib.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class CalendarBackView extends View {
	
	private Paint fillPaint;
	private Paint strokePaint;
	
	/*
	 * View size, cell width and arc bounds.
	 */
	private int viewSize;
	private float cellWidth;
	private RectF arcRect;

	/*
	 * Data to draw.
	 */
	private TimeRingData timeData;
	
	/*
	 * Constructor for programmatic creation.
	 */
	public CalendarBackView(Context context) {
		super(context);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		// One seventh of the display width in whole pixels, e.g. a 1080 px display gives 154. It
		// is only passed to build, which centres the range shaders on half of it.
		cellWidth = d.getWidth() / 7;
	}
	
	/*
	 * Constructor for use in xml layouts.
	 */
	public CalendarBackView (Context context, AttributeSet attrs) {
		super(context, attrs);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
        cellWidth = d.getWidth() / 7;
	}

	/*
	 * Main drawing method for the view.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int i;
		// Nothing at all is drawn for a day that is not highlighted.
		if (timeData.isHighlighted()) {
			if (timeData.getMode() == TimeRingData.MODE_COUNT) {
				/*
				 * Setup the arc for drawing.
				 */
				arcRect.set(4, 4, viewSize - 6, viewSize - 6);
			} else if (timeData.getMode() == TimeRingData.MODE_RANGE) {
				/*
				 * Setup the arc for drawing.
				 */
				arcRect.set(10, 10, viewSize - 10 - 2, viewSize - 10 - 2);
				
				// The full circle is stroked before the overlay and the segments, so the range
				// arcs sit on top of this track.
				canvas.drawArc(arcRect, 0, 360, false, strokePaint);
			}
			
			if (timeData.isMarked()) {
				// The overlay covers the whole canvas, and marked takes precedence over dimmed.
				canvas.drawColor(TimeRingData.OVERLAY_LIGHT_COLOR);
			} else if (timeData.isDimmed()) {
				canvas.drawColor(TimeRingData.OVERLAY_DARK_COLOR);
			}

			/*
			 * Draw all the ring segments.
			 */
			for (i = 0; i < timeData.getStartAngles().size(); i++) {
				// Saving and restoring around each segment keeps one segment's rotation from
				// adding to the next.
				canvas.save();
				
				// The pivot uses integer division, e.g. viewSize 154 gives 76. A rotation of -90
				// moves angle 0 from three o'clock to twelve o'clock.
				canvas.rotate(timeData.getRotations().get(i), (viewSize - 6 + 4) / 2, (viewSize - 6 + 4) / 2);
				
				if (timeData.getMode() == TimeRingData.MODE_COUNT) {
					fillPaint.setColor(timeData.getColors().get(i));
					
					canvas.drawArc(arcRect, timeData.getStartAngles().get(i), timeData.getSweepAngles().get(i), true, fillPaint);
				} else if (timeData.getMode() == TimeRingData.MODE_RANGE) {
					fillPaint.setShader(timeData.getShaders().get(i));
					
					canvas.drawArc(timeData.getRects().get(i), timeData.getStartAngles().get(i), timeData.getSweepAngles().get(i), false, fillPaint);
				}
				
				canvas.restore();
			}
		}
	}
	
	/*
	 * Figure the size of the view.
	 */
	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		// Only the width is read; the height spec is ignored and the measured size is always
		// square.
		viewSize = View.MeasureSpec.getSize(widthMeasureSpec);
		
        setMeasuredDimension(viewSize, viewSize);
	}
	
	/*
	 * Set new data and build the objects used for drawing.
	 */
	public void setTimeData(TimeRingData timeData) {
		this.timeData = timeData;
		if (this.timeData.getMode() == TimeRingData.MODE_COUNT) {
			/*
			 * Setup objects used for efficient drawing.
			 */
			fillPaint = new Paint();
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setAntiAlias(true);
			fillPaint.setColor(Color.GRAY);
			
			// The bounds use viewSize as it stands at this call. Before onMeasure has run, that
			// value is 0 and the rect runs from 4 to -6.
			arcRect = new RectF(4, 4, viewSize - 6, viewSize - 6);
               
            // build fills the start, sweep, rotation and color lists that onDraw reads by the same
            // index.
            this.timeData.build(cellWidth, arcRect);
		} else if (this.timeData.getMode() == TimeRingData.MODE_RANGE) {
			/*
			 * Stroke paints for the range rings.
			 */
			fillPaint = new Paint();
			fillPaint.setStyle(Paint.Style.STROKE);
			fillPaint.setStrokeWidth(10);
			fillPaint.setAntiAlias(true);
			fillPaint.setColor(Color.GRAY);
			
			strokePaint = new Paint();
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(10);
			strokePaint.setAntiAlias(true);
			// This paint draws only the background circle; fillPaint carries the per-segment
			// shaders.
			strokePaint.setColor(0xAAEFEFEF);
			
			arcRect = new RectF(10, 10, viewSize - 10 - 2, viewSize - 10 - 2);
            
            this.timeData.build(cellWidth, arcRect);
		}
	}
}
