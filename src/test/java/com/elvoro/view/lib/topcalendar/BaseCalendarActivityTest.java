/*
 * Checks a calendar screen whose list and header follow the calendar. At start the list shows
 * today, and the header shows the range from the month's 1st to the calendar's end date. A day tap
 * moves the list to that day, and the right arrow moves list and header to the next month. Tapping
 * the date row reports setSearchMode(false). DayScreen rebuilds the header, footer and its single
 * row in initSearch, so all state is read from views.
 */
package com.elvoro.view.lib.topcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elvoro.util.DateBase;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.windowview.WinItem;
import com.elvoro.view.lib.windowview.WinListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseCalendarActivityTest {

    public static class DayScreen extends BaseCalendarActivity {
        final List<Boolean> searchModes = new ArrayList<Boolean>();

        @Override
        public TopBarState applyConfig(TopBarState state) {
            state.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_ICALENDAR_VIEW);
            return state;
        }

        @Override
        public boolean initContent() {
            return true;
        }

        @Override
        public ArrayList<WinItem> initSearch() {
            // The header shows the range as start~end; passing null to setFooter is expected to
            // leave the footer hidden.
            setHeader(getDateStart() + "~" + getDateEnd());
            setFooter(null);
            ArrayList<WinItem> items = new ArrayList<WinItem>();
            // The row title is whatever initSlots returns; the test expects it to be the selected
            // date.
            items.add(new WinItem().setIconResource(WinItem.NO_ICON, initSlots(), "", "", WinItem.RIGHT_NONE));
            return items;
        }

        @Override
        public void setSearchMode(boolean isOpen) {
            searchModes.add(isOpen);
        }

        @Override
        public ArrayList<CalendarDay> filterCircles(ArrayList<CalendarDay> circleList) {
            // Every day gets one value in red, so each carries circle data.
            for (CalendarDay day : circleList) {
                day.setValues(new ArrayList<Integer>(Arrays.asList(1)));
                day.setColors(new ArrayList<Integer>(Arrays.asList(Color.RED)));
            }
            return circleList;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dayTapAndMonthMoveRefreshCalendarAndList() {
        DayScreen screen = Robolectric.buildActivity(DayScreen.class).setup().get();
        idle();
        ICalendarView calendar = (ICalendarView) screen.findViewById(ViewIds.iCalView);
        WinListView list = (WinListView) screen.findViewById(ViewIds.winListView);
        TextView header = (TextView) screen.findViewById(ViewIds.calHeader);
        TextView month = (TextView) calendar.findViewById(ViewIds.textName);
        String today = DateBase.todayDate();
        // The first eight characters of a date are taken as its year-month prefix with separator,
        // so appending 01 gives the month's 1st.
        String first = today.substring(0, 8) + "01";
        assertEquals(today, list.getAdapter().getItem(0));
        assertEquals(today.substring(0, 7), month.getText().toString());
        assertEquals(first + "~" + calendar.getDateEnd(), header.getText().toString());
        assertEquals(View.GONE, screen.findViewById(ViewIds.calFooter).getVisibility());

        GridView grid = (GridView) calendar.findViewById(ViewIds.gridCalend);
        // The 1st sits at index dayOfWeek minus one. When today is the 1st, pos moves on to the
        // 2nd, so the tap always picks a day other than today. For example, dayOfWeek 4 puts the
        // 1st at index 3, and pos is 3, or 4 if today is the 1st.
        int pos = DateBase.dayOfWeek(first + " 00:00:00") - (today.equals(first) ? 0 : 1);
        String picked = ((CalendarDay) grid.getAdapter().getItem(pos)).getDate();
        assertEquals(today.equals(first) ? today.substring(0, 8) + "02" : first, picked);
        grid.performItemClick(null, pos, 0);
        idle();
        assertEquals(picked, list.getAdapter().getItem(0));

        // After the right arrow, the list's date falls in the next month and the header range
        // starts on that month's 1st.
        calendar.findViewById(ViewIds.btnCalRight).performClick();
        idle();
        GregorianCalendar next = new GregorianCalendar();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        String nextFirst = DateBase.formatDate(next);
        assertEquals(nextFirst.substring(0, 7), month.getText().toString());
        assertEquals(nextFirst.substring(0, 7), ((String) list.getAdapter().getItem(0)).substring(0, 7));
        assertEquals(nextFirst + "~" + calendar.getDateEnd(), header.getText().toString());

        calendar.findViewById(ViewIds.relDate).performClick();
        // setSearchMode is called just once in the whole run, by this tap, with false; setup and
        // the month change never call it.
        assertEquals(Arrays.asList(false), screen.searchModes);
    }
}
