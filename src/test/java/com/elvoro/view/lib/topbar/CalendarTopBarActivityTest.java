/*
 * Checks a screen that pairs a month calendar with a one-row list built from the selected date.
 * The grid always has 42 cells, and a day tap stores that cell's date in selectedDate and rebuilds
 * the list. The arrows change the month, and list taps reach onWinListItemSelected. The month
 * title is compared with the current month shifted by the same number of arrow taps.
 */
package com.elvoro.view.lib.topbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.calendar.CalendarDay;
import com.elvoro.view.lib.calendar.CalendarView;
import com.elvoro.view.lib.windowview.WinItem;
import com.elvoro.view.lib.windowview.WinListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarTopBarActivityTest {

    public static class DayListScreen extends CalendarTopBarActivity {
        /**
         * Positions passed to onWinListItemSelected, in call order.
         */
        final List<Integer> picked = new ArrayList<Integer>();

        @Override
        public TopBarState applyConfig(TopBarState state) {
            state.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_CALENDAR);
            return state;
        }

        @Override
        public ArrayList<CalendarDay> fetchCalendarList(ArrayList<CalendarDay> list) {
            return list;
        }

        @Override
        public ArrayList<WinItem> initContent() {
            ArrayList<WinItem> items = new ArrayList<WinItem>();
            // The row title embeds selectedDate, showing which date the list was last built for.
            // Before any tap it reads day null.
            items.add(new WinItem().setIconResource(WinItem.NO_ICON, "day " + selectedDate, "", "", WinItem.RIGHT_NONE));
            return items;
        }

        @Override
        public void onWinListItemSelected(int selected) {
            picked.add(selected);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Formats a month the way the calendar title shows it: the year, then the month, each followed
     * by its suffix. Calendar months are zero-based, hence the plus one.
     */
    private static String ym(Calendar c) {
        return c.get(Calendar.YEAR) + "년 " + (c.get(Calendar.MONTH) + 1) + "월";
    }

    @Test
    public void dayTapRebuildsListAndArrowsMoveMonth() {
        DayListScreen screen = Robolectric.buildActivity(DayListScreen.class).setup().get();
        idle();
        CalendarView calendar = (CalendarView) screen.findViewById(ViewIds.calView);
        GridView grid = (GridView) calendar.findViewById(ViewIds.gridCalend);
        WinListView list = (WinListView) screen.findViewById(ViewIds.winListView);
        TextView title = (TextView) calendar.findViewById(ViewIds.textName);
        Calendar month = Calendar.getInstance();
        // Six rows of seven cells, whatever the month.
        assertEquals(42, grid.getAdapter().getCount());
        assertEquals(ym(month), title.getText().toString());
        assertEquals("day null", list.getAdapter().getItem(0));

        // Tapping cell 10 must set selectedDate to that cell's date and rebuild the list row with
        // it.
        grid.performItemClick(null, 10, 0);
        idle();
        assertEquals(calendar.getDate(10), screen.selectedDate);
        assertEquals("day " + calendar.getDate(10), list.getAdapter().getItem(0));

        calendar.findViewById(ViewIds.btnCalRight).performClick();
        idle();
        month.add(Calendar.MONTH, 1);
        assertEquals(ym(month), title.getText().toString());
        assertEquals(42, grid.getAdapter().getCount());
        // The left arrow's surrounding area and the button itself each step back one month. One
        // step forward then two back ends one month before the start.
        calendar.findViewById(ViewIds.relCalLeft).performClick();
        calendar.findViewById(ViewIds.btnCalLeft).performClick();
        idle();
        month.add(Calendar.MONTH, -2);
        assertEquals(ym(month), title.getText().toString());

        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList(0), screen.picked);
    }
}
