package com.elvoro.view.lib.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A view that draws the visible {@link DataSeries} items as a pie chart.
 */
public class PieChartView extends View {

	private Paint paint;
	
	private int size;
	private int height;
	private int measuredWidth;
	
	private RectF arcBounds;
	/**
	 * The top and bottom margins are each 15% of the height, and the circle uses the remaining
	 * 70%.
	 */
	private static int topPercent = 15;
	private static int bottomPercent = 15;
	private static int heightPercent = 70;
	private ArrayList<Float> startAngles;
	private ArrayList<Float> sweepAngles;

	private ArrayList<DataSeries> items;
	
	public PieChartView(final Context context) {
		super(context);
	}
	
	public PieChartView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Example: height 700 gives margins of 105 each and a radius of (700 - 210) / 2 = 245.
	 */
	private float getRadius() {
		int topHeight = topPercent * height / 100;
		int bottomHeight = bottomPercent * height / 100;
		return (height - topHeight - bottomHeight) / 2.0f;
	}
	
	/**
	 * Returns left, top, right and bottom of a square centred horizontally and pushed down by the
	 * top margin. Example: size 1000 and height 700 give x 255..745 and y 105..595.
	 */
	private float[] getXY() {
		float[] coords = new float[4];
		int topHeight = topPercent * height / 100;
		float centerX = size / 2;
		float radius = getRadius();
		float centerY = topHeight + getRadius();
		coords[0] = centerX - radius;	//left
		coords[1] = centerY - radius;	//top
		coords[2] = centerX + radius;	//right
		coords[3] = centerY + radius;	//bottom
		return coords;
	}
	
	/**
	 * Arcs start at -90 degrees (twelve o'clock), and each visible item sweeps in proportion to
	 * its total. Hidden items get 0/0 entries so the angle lists stay index-aligned with items.
	 * Example: totals 1 and 3 give sweeps 90 and 270, starting at -90 and 0.
	 */
	public void setItems(final ArrayList<DataSeries> items) {
		this.items = items;
		double total = 0;
		
		if (this.items != null) {
			for (int i = 0; i < this.items.size(); ++ i) {
				if (this.items.get(i).isVisible()) {
					total += this.items.get(i).getTotal();
				}
			}
		}
		
		startAngles = new ArrayList<>();
		sweepAngles = new ArrayList<>();
		
		// When the total is zero (null list, nothing visible, or all totals zero), both angle
		// lists stay empty.
		if (total != 0) {
			float startAngle = -90;
			for (int i = 0; i < this.items.size(); ++ i) {
				if (this.items.get(i).isVisible()) {
					startAngles.add(startAngle);
					float extendAngle = 
						(float) ((float)this.items.get(i).getTotal() * 360.0f / total);
					sweepAngles.add(extendAngle);
					startAngle += extendAngle;
				} else {
					startAngles.add(0.0f);
					sweepAngles.add(0.0f);
				}
			}
		}
		
		// The stroke width is one third of the radius. Paint and bounds use the size measured so
		// far; before the first measure the height is 0, so onMeasure computes them again.
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getRadius() / 3.0f);
		paint.setAntiAlias(true);
		float[] coords = getXY();
		arcBounds=new RectF(coords[0],
							coords[1],     
		             coords[2],  
		             coords[3]); 

		this.invalidate();
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		if (items != null) {
			for (int i = 0; i < items.size(); ++ i) {
				if (items.get(i).isVisible()) {
					paint.setColor(items.get(i).getColor());
					// Exceptions from drawArc are discarded, including the
					// IndexOutOfBoundsException raised when the angle lists are empty.
					try {
						canvas.drawArc (arcBounds, 
							startAngles.get(i), sweepAngles.get(i),
									 false, paint);
					} catch (Exception e) {
						
					}
				}
			}
		}
	}
	
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Height is always 70% of the width, whatever the height spec says. Example: width 1000
		// gives height 700. Items set before this are laid out again for the measured size.
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

		size = measuredWidth;
		height = heightPercent * measuredWidth / 100;
		
		setMeasuredDimension(measuredWidth, height);
		if (paint != null) setItems(items);
		
	}

}
