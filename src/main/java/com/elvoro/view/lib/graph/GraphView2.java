/*
 * Draws a line chart of a list of DataSeries, scaling every point against the largest value among
 * the visible series. setData stores the series and period, pushes that shared maximum into each
 * point, formats the four axis labels and picks the line width and dot size. onMeasure fixes the
 * view's height at 70% of its width and reruns setData so the dot size follows the height. onDraw
 * maps each point index to x through indexToX and each percent to y through percentToY. It draws x
 * labels chosen by the period, then grid lines, axes, dots, connecting lines and value labels.
 */
package com.elvoro.view.lib.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.elvoro.view.lib.BrokenViewIds;
import com.elvoro.view.lib.CommonResIds;
import com.elvoro.view.lib.StringIds;
import com.elvoro.view.lib.util.ValueFormatter;

import java.util.ArrayList;

public class GraphView2 extends View {
	/**
	 * Margins as percentages of the content width (left, right) or the content height (top,
	 * bottom); with a width of 1000 the left margin is 50 px.
	 */
	private static int LEFT_MARGIN_PERCENT   = 5;
	private static int RIGHT_MARGIN_PERCENT  = 1;
	private static int TOP_MARGIN_PERCENT    = 10;
	private static int BOTTOM_MARGIN_PERCENT = 8;
	/**
	 * Content height as a percentage of the measured width; see onMeasure.
	 */
	private static int HEIGHT_PERCENT        = 70;

	private Context    context;
	private Paint      textPaint;
	private Paint      linePaint;
	private Paint      axisPaint;
	private Paint      gridPaint;

	/**
	 * These are set only in onMeasure and are zero until the first measure pass. Until then,
	 * positions and the dot radius computed from them are zero.
	 */
	private int        measuredWidth;
	private int        contentWidth;
	private int        contentHeight;

	/**
	 * Number of evenly spaced x slots; it also chooses the x labels (7, 28 to 31, or 12). indexToX
	 * divides by it, so it must be non-zero once points are drawn.
	 */
	private int        period;
	private String     labelSun, labelMon, labelTue, labelWed, labelThu, labelFri, labelSat;
	/**
	 * Set by setData from radiusFor, so it depends on the content height at that moment.
	 */
	private int        dotRadius;
	private ArrayList <DataSeries> series;
	/**
	 * Axis labels for 25, 50, 75 and 100 percent of the shared maximum, rebuilt on every setData.
	 */
	private String     labelQuarter, labelHalf, labelThreeQuarters, maxLabel;

	public GraphView2(Context context) {
		super(context);

		this.context = context;

		loadWeekdayLabels(context);

		textPaint = new Paint();
		textPaint.setStyle(Style.FILL);
		textPaint.setTextSize(context.getResources().getDimension(BrokenViewIds.brokenview_text));
		textPaint.setAntiAlias(true);
		textPaint.setColor(context.getResources().getColor(CommonResIds.time_text_gray_mid));

		linePaint = new Paint();
		linePaint.setStyle(Style.FILL);
		linePaint.setStrokeWidth(5);
		linePaint.setAntiAlias(true);

		axisPaint = new Paint();
		axisPaint.setStyle(Style.FILL);
		axisPaint.setStrokeWidth(2);
		axisPaint.setAntiAlias(true);
		axisPaint.setColor(0xFF000000);

		gridPaint = new Paint();
		gridPaint.setStyle(Style.FILL);
		gridPaint.setStrokeWidth(1);
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(context.getResources().getColor(CommonResIds.back_gray_light_light_light));

	}

	/**
	 * Same setup as the other constructor except for a lighter text colour and a thicker axis
	 * stroke (5 instead of 2).
	 */
	public GraphView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		loadWeekdayLabels(context);

		textPaint = new Paint();
		textPaint.setStyle(Style.FILL);
		textPaint.setTextSize(context.getResources().getDimension(BrokenViewIds.brokenview_text));
		textPaint.setAntiAlias(true);
		textPaint.setColor(context.getResources().getColor(CommonResIds.time_text_gray_light));

		linePaint = new Paint();
		linePaint.setStyle(Style.FILL);
		linePaint.setStrokeWidth(5);
		linePaint.setAntiAlias(true);

		axisPaint = new Paint();
		axisPaint.setStyle(Style.FILL);
		axisPaint.setStrokeWidth(5);
		axisPaint.setAntiAlias(true);
		axisPaint.setColor(0xFF000000);

		gridPaint = new Paint();
		gridPaint.setStyle(Style.FILL);
		gridPaint.setStrokeWidth(1);
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(context.getResources().getColor(CommonResIds.back_gray_light_light_light));

	}

	/**
	 * onDraw uses these as the seven x labels of the weekly view, with Sunday at index 0.
	 */
	private void loadWeekdayLabels(Context context) {
		labelSun = context.getResources().getString(StringIds.mcu_calendar_sun);
		labelMon = context.getResources().getString(StringIds.mcu_calendar_mon);
		labelTue = context.getResources().getString(StringIds.mcu_calendar_tue);
		labelWed = context.getResources().getString(StringIds.mcu_calendar_wed);
		labelThu = context.getResources().getString(StringIds.mcu_calendar_thu);
		labelFri = context.getResources().getString(StringIds.mcu_calendar_fri);
		labelSat = context.getResources().getString(StringIds.mcu_calendar_sat);
	}

	/**
	 * Higher percents map higher up the view. With contentHeight 700 the margins are 70 and 56 and
	 * the plot height is 574, so 100 maps to y 70, 50 to 357 and 0 to 644; values above 100 rise
	 * into the top margin.
	 */
	private int percentToY(double v) {
		int topMargin = contentHeight * TOP_MARGIN_PERCENT / 100;
		int bottomMargin = contentHeight * BOTTOM_MARGIN_PERCENT / 100;
		return (int) (topMargin + (contentHeight - topMargin - bottomMargin) * (100 - v) / 100);
	}

	/**
	 * The slot width is divided as ints before the float cast. Width 1000 gives margins 50 and 10
	 * and a span of 940; with period 7 the step is 940 / 7 = 134, so index 6 lands at 50 + 804 =
	 * 854. A period of 0 throws ArithmeticException.
	 */
	private int indexToX(int v) {
		int leftMargin = contentWidth * LEFT_MARGIN_PERCENT / 100;
		int rightMargin = contentWidth * RIGHT_MARGIN_PERCENT / 100;
		return (int) (leftMargin + (float) ((contentWidth - leftMargin - rightMargin) / period) * v);
	}

	/**
	 * Larger n gives bigger dots: with a plot height of 574, n 2 gives 14, n 1 gives 11 and any
	 * other n gives 9.
	 */
	private int radiusFor(int n) {
		int topMargin = contentHeight * TOP_MARGIN_PERCENT / 100;
		int bottomMargin = contentHeight * BOTTOM_MARGIN_PERCENT / 100;
		int availableHeight = contentHeight - topMargin - bottomMargin;
		if (n == 2) {
			return availableHeight / 40;
		}
		else if (n == 1) {
			return availableHeight / 50;
		}
		else {
			return availableHeight / 60;
		}
	}

	/**
	 * Returns the vertical axis as x0, y0, x1, y1 at the left margin, running from the view's top
	 * edge (y 0) down to the baseline at contentHeight minus the bottom margin.
	 */
	private float[] getXLine() {
		float[] line = new float[4];
		int leftMargin = contentWidth * LEFT_MARGIN_PERCENT / 100;
		int topMargin = contentHeight * TOP_MARGIN_PERCENT / 100;
		int bottomMargin = contentHeight * BOTTOM_MARGIN_PERCENT / 100;
		int top = topMargin;
		int bottom = top + contentHeight - topMargin - bottomMargin;

		line[0] = leftMargin;
		line[1] = top;
		line[1] = 0;
		line[2] = leftMargin;
		line[3] = bottom;

		return line;
	}

	/**
	 * Returns the horizontal baseline at contentHeight minus the bottom margin, from one pixel
	 * left of the left margin to one pixel left of the right margin. onDraw also uses its y for
	 * the x labels and its x range for the grid lines.
	 */
	private float[] getYLine() {
		float[] line = new float[4];
		int topMargin = contentHeight * TOP_MARGIN_PERCENT / 100;
		int bottomMargin = contentHeight * BOTTOM_MARGIN_PERCENT / 100;
		int top = topMargin;
		int bottom = top + contentHeight - topMargin - bottomMargin;
		int zeroY = bottom;
		int leftMargin = contentWidth * LEFT_MARGIN_PERCENT / 100;
		int rightMargin = contentWidth * RIGHT_MARGIN_PERCENT / 100;
		int left = leftMargin;
		int right = left + contentWidth - leftMargin - rightMargin;

		line[0] = left - 1;
		line[1] = zeroY;
		line[2] = right - 1;
		line[3] = zeroY;

		return line;
	}

	/**
	 * The maximum is taken over visible series only, so hiding a large series rescales the others
	 * upward.
	 */
	public void setData(ArrayList<DataSeries> series, int period) {
		this.period = period;
		this.series = series;
		double max = 0;
		if (this.series != null) {
			for (int i = 0; i < this.series.size(); ++i) {
				if (this.series.get(i).isVisible()) {
					if (max < this.series.get(i).getMaxValue())
						max = this.series.get(i).getMaxValue();
				}
			}
			// Every series, hidden ones included, gets the visible maximum, so a hidden series can
			// exceed 100 percent: a visible maximum of 80 and a hidden point of 200 gives 250.
			// With no visible series the maximum stays 0 and every percent is 0.
			for (int i = 0; i < this.series.size(); ++i) {
				this.series.get(i).setMaxValue(max);
			}
		}
		// The cast applies to max before the multiplication, so the labels use integer arithmetic:
		// a maximum of 250.9 gives 250, 187, 125 and 62.
		maxLabel = ValueFormatter.format(context, (int) max);
		labelThreeQuarters = ValueFormatter.format(context, (int) max * 75 / 100);
		labelHalf = ValueFormatter.format(context, (int) max * 50 / 100);
		labelQuarter = ValueFormatter.format(context, (int) max * 25 / 100);
		// The dot radius depends on contentHeight, so onMeasure calls this again.
		if (this.period == 7) {
			// The weekly view gets the thickest line and largest dots; 12 slots get medium ones,
			// and any other period the thinnest.
			this.linePaint.setStrokeWidth(5);
			this.dotRadius = radiusFor(2);
		}
		else if (this.period == 12) {
			this.linePaint.setStrokeWidth(3);
			this.dotRadius = radiusFor(1);
		}
		else {
			this.linePaint.setStrokeWidth(2);
			this.dotRadius = radiusFor(0);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// X labels are drawn 35 px below the baseline whether or not any series is set.
		float[] xline = getXLine();
		float[] yline = getYLine();

		if (period == 7) {
			int fontSize = 35;
			canvas.drawText(labelSun, indexToX(0), yline[1] + fontSize, textPaint);
			canvas.drawText(labelMon, indexToX(1), yline[1] + fontSize, textPaint);
			canvas.drawText(labelTue, indexToX(2), yline[1] + fontSize, textPaint);
			canvas.drawText(labelWed, indexToX(3), yline[1] + fontSize, textPaint);
			canvas.drawText(labelThu, indexToX(4), yline[1] + fontSize, textPaint);
			canvas.drawText(labelFri, indexToX(5), yline[1] + fontSize, textPaint);
			canvas.drawText(labelSat, indexToX(6), yline[1] + fontSize, textPaint);
		}
		else if (period >= 28 && period <= 31) {
			int fontSize = 35;
			canvas.drawText("1", indexToX(0), yline[1] + fontSize, textPaint);
			canvas.drawText("7", indexToX(6), yline[1] + fontSize, textPaint);
			canvas.drawText("14", indexToX(13), yline[1] + fontSize, textPaint);
			canvas.drawText("21", indexToX(20), yline[1] + fontSize, textPaint);
			canvas.drawText("28", indexToX(27), yline[1] + fontSize, textPaint);
		}
		else if (period == 12) {
			for (int i = 0; i < period; ++i) {
				int fontSize = 35;
				canvas.drawText("" + (i + 1), indexToX(i), yline[1] + fontSize, textPaint);
			}
		}

		// The grid, axes, lines and value labels need a series list; with none, only the x labels
		// appear.
		if (series != null) {
			canvas.drawLine(yline[0], percentToY(25), yline[2], percentToY(25), gridPaint);
			canvas.drawLine(yline[0], percentToY(50), yline[2], percentToY(50), gridPaint);
			canvas.drawLine(yline[0], percentToY(75), yline[2], percentToY(75), gridPaint);
			canvas.drawLine(yline[0], percentToY(100), yline[2], percentToY(100), gridPaint);

			canvas.drawLine(xline[0], xline[1], xline[2], xline[3], axisPaint);
			canvas.drawLine(yline[0], yline[1], yline[2], yline[3], axisPaint);

			// Each visible series draws a dot per point and a line to the next point; the weekly
			// view also writes the point's label 10 px above its dot.
			for (int s = 0; s < series.size(); ++s) {
				if (series.get(s).isVisible()) {
					for (int i = 0; i < series.get(s).getCount(); ++i) {
						linePaint.setColor(series.get(s).getColor());
						canvas.drawCircle(indexToX(i), percentToY(series.get(s).getPercent(i)), dotRadius, linePaint);
						if (i < series.get(s).getCount() - 1) {
							canvas.drawLine(indexToX(i), percentToY(series.get(s).getPercent(i)), indexToX(i + 1), percentToY(series.get(s).getPercent(i + 1)), linePaint);
						}
						if (period == 7) {
							canvas.drawText(" " + series.get(s).getLabel(i), indexToX(i), percentToY(series.get(s).getPercent(i)) - 10, textPaint);
						}
					}
				}
			}

			// Other periods show value labels on the grid lines instead of beside each point.
			if (period != 7) {
				canvas.drawText(labelQuarter, yline[0] + 10, percentToY(25) - 10, textPaint);
				canvas.drawText(labelHalf, yline[0] + 10, percentToY(50) - 10, textPaint);
				canvas.drawText(labelThreeQuarters, yline[0] + 10, percentToY(75) - 10, textPaint);
				canvas.drawText(maxLabel, yline[0] + 10, percentToY(100) - 10, textPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the width spec is read and the height follows it: width 1000 gives a 1000 by 700
		// view whatever the height spec says.
		measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		contentWidth = measuredWidth;
		contentHeight = measuredWidth * HEIGHT_PERCENT / 100;
		setMeasuredDimension(measuredWidth, contentHeight);
		// Rerunning setData recomputes dotRadius from the new contentHeight.
		if (series != null) setData(series, period);
	}
}
