/*
 * Drives the month calendar view and its model through Robolectric. A helper view wires its paging
 * and item listeners into one shared list, so click order can be asserted, and indexOf locates a
 * day in the 42-cell grid from the first highlighted cell. The tests page months through the
 * view's left and right list getters, hand a grid back with setCalendarList, and read cells
 * through the grid adapter. The view keeps its current month and selection between these calls.
 * The last test builds a time ring from one range and round-trips it through Java serialization.
 */
package com.elvoro.view.lib.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elvoro.view.lib.ViewIds;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
    /**
     * Every listener set in calendarView() appends here, so one list records the order of item
     * taps and paging clicks. Item taps are offset by 100 to tell them apart from paging values.
     */
    private final List<Integer> sent = new ArrayList<Integer>();
    private final Calendar now = Calendar.getInstance();

    private CalendarView calendarView() {
        CalendarView view = new CalendarView(RuntimeEnvironment.getApplication(), null);
        view.setLeftListener(direction -> sent.add(direction));
        view.setRightListener(mode -> sent.add(mode));
        view.setItemListener((parent, v, position, id) -> sent.add(100 + position));
        return view;
    }

    /** Grid index of the given day of the shown month. */
    static int indexOf(ArrayList<CalendarDay> grid, int day) {
        // Assumes the first highlighted cell is day 1 of the shown month and that the days follow
        // in order. For example, if day 1 sits at index 3, day 26 is at 3 + 26 - 1 = 28. With no
        // highlighted cell the scan runs past the end and throws.
        int i = 0;
        while (!grid.get(i).getPieData().isHighlighted()) i++;
        return i + day - 1;
    }

    static String ym(Calendar c) {
        // Builds the title the view is expected to show: the year, then the one-based month, each
        // with its Korean unit suffix. One is added because Calendar.MONTH is zero-based.
        return c.get(Calendar.YEAR) + "년 " + (c.get(Calendar.MONTH) + 1) + "월";
    }

    @Test
    public void monthGridReportsTappedDayAndPages() {
        CalendarView view = calendarView();
        ArrayList<CalendarDay> grid = view.getThisCalendarList();
        view.setCalendarList(grid);
        TextView title = (TextView) view.findViewById(ViewIds.textName);
        assertEquals(42, grid.size());
        assertEquals(ym(now), title.getText().toString());
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int one = indexOf(grid, 1);
        // Day 1 lands at DAY_OF_WEEK - 1, except Sunday, which goes to 7 instead of 0. A month
        // starting on Monday puts day 1 at index 1, and one starting on Sunday puts it at 7, so
        // index 0 always holds a day of the previous month.
        assertEquals(first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : first.get(Calendar.DAY_OF_WEEK) - 1, one);
        int today = indexOf(grid, now.get(Calendar.DAY_OF_MONTH));
        assertTrue(grid.get(today).isDimmed());

        // Picks a day other than today so the mark visibly moves; when today is the 1st, the 2nd
        // is used.
        int pos = today == one ? one + 1 : one;
        ((GridView) view.findViewById(ViewIds.gridCalend)).performItemClick(null, pos, 0);
        view.selectItem(pos);
        // The date counts days from the day-1 cell: with day 1 at index 3 and pos 3, the day is 3
        // - 3 + 1 = 1, zero-padded.
        assertEquals(String.format("%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, pos - one + 1), view.getDate(pos));
        assertTrue(grid.get(pos).isDimmed());
        assertFalse(grid.get(today).isDimmed());

        for (int id : new int[] {ViewIds.btnCalLeft, ViewIds.relCalLeft, ViewIds.btnCalRight, ViewIds.relCalRight}) {
            view.findViewById(id).performClick();
        }
        // The item tap comes first as 100 + pos. Both left controls pass 0, and the right button
        // and right area pass 2 and 3.
        assertEquals(Arrays.asList(100 + pos, 0, 0, 2, 3), sent);

        ArrayList<CalendarDay> next = view.getRightCalendarList();
        view.setCalendarList(next);
        first.add(Calendar.MONTH, 1);
        assertEquals(42, next.size());
        assertEquals(ym(first), title.getText().toString());
        CalendarDay day = next.get(indexOf(next, 1));
        assertEquals(String.format("%d-%02d-01", first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1), day.getDateString());
        day.initPieData(1, 2, 3);
        View cell = ((GridView) view.findViewById(ViewIds.gridCalend)).getAdapter().getView(indexOf(next, 1), null, view);
        assertEquals("1", ((TextView) cell.findViewById(ViewIds.textDay)).getText().toString());
        // The inputs 1, 2 and 3 sum to 6, so each share is 60 degrees. The expected angles 60, 180
        // and 120 total 360, though not in argument order.
        assertEquals(Arrays.asList(60, 180, 120), day.getPieData().getSweepAngles());
    }

    @Test
    @Config(qualifiers = "ko")
    public void koreanGridNamesHolidays() {
        CalendarView view = calendarView();
        ArrayList<CalendarDay> grid = null;
        // Each getLeftCalendarList call pages one month back, and m counts the months from
        // zero-based month 8 of the year in the expression up to now. For month index 10 of that
        // same year, m = 0 + 10 - 8 = 2 calls. The loop runs only while m is positive; otherwise
        // grid stays null.
        for (int m = (now.get(Calendar.YEAR) - 2015) * 12 + now.get(Calendar.MONTH) - 8; m > 0; m--) {
            grid = view.getLeftCalendarList();
        }
        view.setCalendarList(grid);
        int chuseok = indexOf(grid, 26);
        assertEquals("2015-09-26", grid.get(chuseok).getDateString());
        View cell = ((GridView) view.findViewById(ViewIds.gridCalend)).getAdapter().getView(chuseok, null, view);
        TextView name = (TextView) cell.findViewById(ViewIds.textName);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("추석", name.getText().toString());
        // The cell before it carries the plain type, so the name belongs to that single day.
        assertEquals(CalendarDay.TYPE_PLAIN, grid.get(chuseok - 1).getType());
    }

    @Test
    public void selectionMarkFollowsTheTappedDay() {
        CalendarView view = calendarView();
        ArrayList<CalendarDay> grid = view.getThisCalendarList();
        view.setCalendarList(grid);
        int today = indexOf(grid, now.get(Calendar.DAY_OF_MONTH));
        // a grey day of the previous month takes the mark from today
        view.selectItem(0);
        assertTrue(grid.get(0).isDimmed());
        assertFalse(grid.get(today).isDimmed());
        // a tapped day stays marked after paging away and back
        int pos = today == indexOf(grid, 1) ? today + 1 : indexOf(grid, 1);
        view.selectItem(pos);
        // Paging right and then left rebuilds the same month, and the mark on pos must survive in
        // the rebuilt grid.
        view.getRightCalendarList();
        ArrayList<CalendarDay> back = view.getLeftCalendarList();
        assertTrue(back.get(pos).isDimmed());
        assertFalse(back.get(today).isDimmed());
        // the model's own marking clears a grey day's mark too
        CalendarModel model = new CalendarModel(false);
        back = model.buildMonthGrid();
        back.get(0).setDimmed(true);
        assertEquals(today, model.markSelectedIndex(back, model.getSelectedDate()));
        assertFalse(back.get(0).isDimmed());
    }

    @Test
    public void builtRangeRingSerializes() throws Exception {
        TimeRangeData ranges = new TimeRangeData();
        ranges.addRange("2015-09-26 09:00:00", "2015-09-26 17:00:00", TimeRangeData.KIND_FIRST);
        TimeRingData ring = new TimeRingData(ranges);
        ring.build(100, new RectF(10, 10, 88, 88));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ObjectOutputStream(out).writeObject(ring);
        TimeRingData copy = (TimeRingData) new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
        // Eight hours from 09:00 to 17:00 gives 240 degrees, 30 per hour, and the angle list
        // survives writing the object out and reading it back.
        assertEquals(Arrays.asList(240), copy.getSweepAngles());
    }
}
