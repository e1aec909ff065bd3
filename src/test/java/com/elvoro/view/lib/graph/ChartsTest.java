/*
 * Renders each chart view onto a recording canvas, checks what it drew, then drives GraphPager's
 * click and long-press wiring. Drawn is a bitmap-backed Canvas that keeps the text, circle radii,
 * rectangles and arc values passed to it instead of drawing them. draw() measures, lays out and
 * draws a view onto a fresh Drawn, so each chart's data has to be set before it is called.
 * series() and list() build the DataSeries input, labelling every point "v" plus its integer
 * value.
 */
package com.elvoro.view.lib.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.elvoro.view.lib.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    /** A bitmap canvas that also notes what the charts draw on it. */
    static class Drawn extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<Float> dots = new ArrayList<>();
        final List<RectF> rects = new ArrayList<>();
        final List<float[]> arcs = new ArrayList<>();

        Drawn() { super(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)); }

        /**
         * Labels are trimmed, so one drawn with padding still matches the plain strings in the
         * assertions; nothing reaches the bitmap.
         */
        @Override public void drawText(String text, float x, float y, Paint paint) { texts.add(text.trim()); }
        /**
         * Only the radius is kept; the size of the list counts the points drawn.
         */
        @Override public void drawCircle(float cx, float cy, float r, Paint paint) { dots.add(r); }
        /**
         * Copied, because a view may reuse one RectF and change it between calls.
         */
        @Override public void drawRect(RectF rect, Paint paint) { rects.add(new RectF(rect)); }
        @Override public void drawArc(RectF o, float start, float sweep, boolean center, Paint paint) {
            // Each arc is kept as oval width, start angle, sweep and paint colour, all as floats.
            arcs.add(new float[] { o.width(), start, sweep, paint.getColor() });
        }
    }

    static final Context ctx = RuntimeEnvironment.getApplication();

    static DataSeries series(String name, int color, double... values) {
        DataSeries s = new DataSeries(name, color);
        // The value is truncated for the label, so 1.0 becomes "v1", which the week assertions
        // look for.
        for (double v : values) s.addPoint(v, "v" + (int) v);
        return s;
    }

    static ArrayList<DataSeries> list(DataSeries... s) {
        ArrayList<DataSeries> l = new ArrayList<>();
        for (DataSeries one : s) l.add(one);
        return l;
    }

    /** Data first, then measure and draw, as a layout pass does after a caller sets the data. */
    static Drawn draw(View v, int width) {
        // The height spec is EXACTLY the width, yet the line chart is expected to report 700 at
        // width 1000, so its height is set from its width and not from this spec.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Drawn c = new Drawn();
        v.draw(c);
        return c;
    }

    @Test
    public void chartsDrawTheGivenSeries() {
        GraphView2 line = new GraphView2(ctx);
        // Seven points with period 7 select the week layout: weekday labels along the axis and
        // each point's label beside it.
        line.setData(list(series("a", 0xFF0000FF, 1, 2, 3, 4, 5, 6, 7)), 7);
        Drawn week = draw(line, 1000);
        assertEquals(700, line.getMeasuredHeight());
        assertTrue(week.texts.toString(), week.texts.containsAll(List.of("일", "월", "토", "v1", "v7")));
        assertEquals(7, week.dots.size());
        assertTrue("dot radius " + week.dots.get(0), week.dots.get(0) > 0);

        // Twelve values with period 12 switch to month-number labels 1, 3, 6, 9 and 12, and one
        // dot is still drawn for every zero value.
        line.setData(list(series("b", 0xFF00FF00, 4, 8, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0)), 12);
        Drawn year = draw(line, 1000);
        assertTrue(year.texts.toString(), year.texts.containsAll(List.of("1", "12", "3", "6", "9")));
        assertEquals(12, year.dots.size());

        // Declared in a layout, the chart loads its weekday labels too.
        GraphView2 declared = new GraphView2(ctx, null);
        declared.setData(list(series("c", 0xFF0000FF, 1, 2, 3, 4, 5, 6, 7)), 7);
        assertTrue(draw(declared, 1000).texts.containsAll(List.of("일", "토")));

        PieChartView pie = new PieChartView(ctx);
        // Values 1 and 3 sum to 4, so the sweeps are 1/4 and 3/4 of 360, that is 90 and 270
        // degrees, and the first arc starts at -90, the top of the circle.
        pie.setItems(list(series("x", 0xFFFF0000, 1), series("y", 0xFF00FF00, 3)));
        Drawn arcs = draw(pie, 1000);
        assertEquals(2, arcs.arcs.size());
        assertEquals(490f, arcs.arcs.get(0)[0], 0.01);
        assertEquals(-90f, arcs.arcs.get(0)[1], 0.01);
        assertEquals(90f, arcs.arcs.get(0)[2], 0.01);
        assertEquals(270f, arcs.arcs.get(1)[2], 0.01);

        GraphView chart = new GraphView(ctx);
        // GraphView picks its child by period: the first period gives a pie chart at child 0, the
        // third a line chart at child 1.
        chart.setData(GraphPager.PERIOD_FIRST, list(series("x", 0xFFFF0000, 2)));
        assertTrue(chart.getChildAt(0) instanceof PieChartView);
        // new double[31] is 31 zero values, one per day of a month; at width 620 the expected day
        // labels are 1, 7, 14, 21 and 28.
        chart.setData(GraphPager.PERIOD_THIRD, list(series("m", 0xFF0000FF, new double[31])));
        assertTrue(chart.getChildAt(1) instanceof GraphView2);
        assertTrue(draw(chart.getChildAt(1), 620).texts.containsAll(List.of("1", "7", "14", "21", "28")));

        BarView bar = new BarView(ctx);
        // 25 percent on a 401-wide bar is expected as a rectangle from x 0 to 100 and y 10 to 30,
        // and the bar's height equals its width.
        bar.setPercentAndColor(25, 0xFF112233);
        Drawn rect = draw(bar, 401);
        assertEquals(401, bar.getMeasuredHeight());
        assertEquals(new RectF(0, 10, 100, 30), rect.rects.get(0));
    }

    @Test
    public void pagerForwardsItsClicksAndShowsTheSeriesWithTotal() {
        GraphPager pager = new GraphPager(ctx, GraphPager.PERIOD_SECOND);
        final List<String> got = new ArrayList<>();
        // Callbacks are attached before any data is set; btnLeft and relLeft both count as left,
        // so the log is expected to start "left", "left", "right".
        pager.setLeftClick(() -> got.add("left"));
        pager.setRightClick(() -> got.add("right"));
        // The bar click handler also calls setGraphItemClick, so tapping row 2 makes Total the
        // series shown.
        pager.setBarListClick(p -> { got.add("bar" + p); pager.setGraphItemClick(p); });
        pager.findViewById(ViewIds.btnLeft).performClick();
        pager.findViewById(ViewIds.relLeft).performClick();
        pager.findViewById(ViewIds.relRight).performClick();
        BarListView bars = pager.getBarListView();
        // A long press before setBarListClickLong is set is expected to add nothing to got.
        bars.getOnItemLongClickListener().onItemLongClick(bars, null, 0, 0);

        // Series a (1 to 7) and b (7 to 1) sum to 8 at every point; appendTotal adds that Total as
        // a third series, which the adapter lists at position 2.
        pager.setData(pager.appendTotal(list(series("a", 1, 1, 2, 3, 4, 5, 6, 7), series("b", 2, 7, 6, 5, 4, 3, 2, 1))));
        assertEquals(3, bars.getAdapter().getCount());
        assertEquals(DataSeries.TOTAL_NAME, bars.getAdapter().getItem(2));
        bars.performItemClick(null, 2, 2);
        assertEquals(List.of("left", "left", "right", "bar2"), got);
        // The tapped Total is shown now and draws its points labelled with the sums.
        Drawn week = draw(pager.getGraphView().getChildAt(0), 1000);
        // 21 dots are 7 points each for a, b and Total, and "8" is the label of a Total point.
        assertEquals(21, week.dots.size());
        assertTrue(week.texts.toString(), week.texts.contains("8"));

        pager.setBarListClickLong(p -> got.add("long" + p));
        // Once the callback is set, the long-click listener returns true and passes on position 1.
        assertTrue(bars.getOnItemLongClickListener().onItemLongClick(bars, null, 1, 1));
        assertEquals("long1", got.get(got.size() - 1));
    }
}
