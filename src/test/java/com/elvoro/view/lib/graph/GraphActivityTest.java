/*
 * Runs a GraphActivity subclass with four period pages (day, week, month and year) and checks that
 * the left and right controls shift each page's period, retitle it and reload its series. Stats
 * returns one series per page, named after the first day of the period it is asked for, with
 * points 1 to n, so each sum is predictable: 1 for a day, 28 for 7 days, 496 for 31 days and 78
 * for 12 months. shows() reads the title, the two bar rows (series and Total) and the first row's
 * value text. click() and idle() run the main looper after each tap, so anything the tap posts has
 * run before the assertions.
 */
package com.elvoro.view.lib.graph;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elvoro.view.lib.CommonResIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.a.MonthCalendar;
import com.elvoro.view.lib.topbar.TopBarState;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {

    /** Each page's series is named after the first day of the period it was loaded for. */
    public static class Stats extends GraphActivity {
        /**
         * Written by onDataChanged, so the test can read the last index passed in; -1 until the
         * first call.
         */
        int longPressed = -1;

        @Override
        public TopBarState applyConfig(TopBarState config) {
            config.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_TOP_PAGER);
            return config;
        }

        @Override
        public String[] initSearch() {
            // Four labels, one per period page, in page order.
            return new String[] { "Day", "Week", "Month", "Year" };
        }

        static ArrayList<DataSeries> series(String name, int points) {
            DataSeries s = new DataSeries(name, 0xFF3366CC);
            // Point i+1 is labelled with its own value, so n points sum to n(n+1)/2: 7 gives 28,
            // 31 gives 496 and 12 gives 78.
            for (int i = 0; i < points; i++) s.addPoint(i + 1, "" + (i + 1));
            ArrayList<DataSeries> list = new ArrayList<>();
            list.add(s);
            return list;
        }

        @Override
        public ArrayList<DataSeries> loadFirstSeries(MonthCalendar m) { return series(m.getToday(), 1); }

        @Override
        public ArrayList<DataSeries> loadSecondSeries(MonthCalendar m) { return series(m.getWeekStart(), 7); }

        @Override
        public ArrayList<DataSeries> loadThirdSeries(MonthCalendar m) { return series(m.getMonthStart(), 31); }

        @Override
        public ArrayList<DataSeries> loadFourthSeries(MonthCalendar m) { return series(m.getYearStart(), 12); }

        @Override
        public void onDataChanged(MonthCalendar calendar, int pageIndex) {
            longPressed = pageIndex;
        }
    }

    static void idle() {
        // Runs the main-looper tasks due within the next second, covering work posted by setup or
        // by a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(GraphPager page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    /** Asserts the page title and that its bar list holds the period's series, its sum and Total. */
    static void shows(GraphPager page, String title, String first, String total) {
        assertEquals(title, page.getTopTitle());
        ListAdapter bars = page.getBarListView().getAdapter();
        assertEquals(2, bars.getCount());
        assertEquals(first, bars.getItem(0));
        assertEquals(DataSeries.TOTAL_NAME, bars.getItem(1));
        // Row 0's value view is expected to show the sum of the series' points.
        TextView value = (TextView) bars.getView(0, null, page.getBarListView()).findViewById(ViewIds.textValue);
        assertEquals(total, value.getText().toString());
    }

    static String week(LocalDate sunday) {
        // ISO date text is yyyy-MM-dd, so substring(5) drops the year and dash and leaves MM-dd
        // for the end of the week.
        return sunday + " ~ " + sunday.plusDays(6).toString().substring(5);
    }

    @Test
    public void leftAndRightMoveEachPeriodAndReloadItsChart() {
        Stats act = Robolectric.buildActivity(Stats.class).setup().visible().get();
        idle();
        LocalDate today = LocalDate.now();
        // getValue runs from 1 for Monday to 7 for Sunday, so %7 is 0 on a Sunday and 3 on a
        // Wednesday, stepping back to this week's Sunday.
        LocalDate sunday = today.minusDays(today.getDayOfWeek().getValue() % 7);

        // The week page, index 1, is expected to open first.
        assertEquals(1, act.currentPage);
        // The chart area is as tall as its chart asks.
        ViewGroup chart = (ViewGroup) act.secondPager.findViewById(ViewIds.graphView);
        assertEquals(chart.getChildAt(0).getMeasuredHeight(), chart.getHeight());
        shows(act.secondPager, week(sunday), sunday.toString(), "28");
        // Each shift moves one whole week, and the sum stays 28 because every week loads the same
        // 7 points.
        click(act.secondPager, ViewIds.btnRight);
        shows(act.secondPager, week(sunday.plusDays(7)), sunday.plusDays(7).toString(), "28");
        click(act.secondPager, ViewIds.relLeft);
        shows(act.secondPager, week(sunday), sunday.toString(), "28");

        // On the day page the title and the series name are both the date itself.
        act.findViewById(ViewIds.pagerOne).performClick();
        idle();
        assertEquals(0, act.currentPage);
        shows(act.firstPager, today.toString(), today.toString(), "1");
        click(act.firstPager, ViewIds.relRight);
        shows(act.firstPager, today.plusDays(1).toString(), today.plusDays(1).toString(), "1");
        click(act.firstPager, ViewIds.btnLeft);
        shows(act.firstPager, today.toString(), today.toString(), "1");
        // A bar tap hides its series, a long press reports the row.
        BarListView list = act.firstPager.getBarListView();
        list.performItemClick(null, 0, 0);
        // The tapped row is expected to take the light gray background.
        ColorDrawable row = (ColorDrawable) list.getAdapter().getView(0, null, list)
                .findViewById(ViewIds.linWindow).getBackground();
        assertEquals(act.getResources().getColor(CommonResIds.back_gray_light_light), row.getColor());
        list.getOnItemLongClickListener().onItemLongClick(null, null, 1, 1);
        assertEquals(1, act.longPressed);

        act.findViewById(ViewIds.pagerThr).performClick();
        idle();
        // Month titles show the first day in full and only the day number of the last day, via
        // substring(8).
        YearMonth before = YearMonth.from(today).minusMonths(1);
        click(act.thirdPager, ViewIds.btnLeft);
        shows(act.thirdPager, before.atDay(1) + " ~ " + before.atEndOfMonth().toString().substring(8),
                before.atDay(1).toString(), "496");
        click(act.thirdPager, ViewIds.btnRight);
        shows(act.thirdPager, YearMonth.from(today).atDay(1) + " ~ "
                + YearMonth.from(today).atEndOfMonth().toString().substring(8),
                YearMonth.from(today).atDay(1).toString(), "496");

        act.findViewById(ViewIds.pagerFou).performClick();
        idle();
        int year = today.getYear();
        click(act.fourthPager, ViewIds.btnRight);
        // The year title is expected to run from January 1 to "12-31", with the series named after
        // January 1.
        shows(act.fourthPager, (year + 1) + "-01-01 ~ 12-31", (year + 1) + "-01-01", "78");
        click(act.fourthPager, ViewIds.btnLeft);
        shows(act.fourthPager, year + "-01-01 ~ 12-31", year + "-01-01", "78");
    }
}
