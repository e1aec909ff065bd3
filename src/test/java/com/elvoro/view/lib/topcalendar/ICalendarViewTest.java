/*
 * Checks the calendar view on its own and the cell that draws a day's circles. The first test
 * checks the month grid's layout and turns day values into circle slices. It then follows today's
 * and a tapped day's highlight, fires the arrow, date and grid listeners, and collapses and
 * reopens the grid. Last, it pages a month forward and back. The second test checks that a cell
 * given its data before layout draws at the size it is laid out to.
 */
package com.elvoro.view.lib.topcalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elvoro.util.DateBase;
import com.elvoro.view.lib.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ICalendarViewTest {

    static int indexOf(ArrayList<CalendarDay> days, String date) {
        for (int i = 0; i < days.size(); i++) if (days.get(i).getDate().equals(date)) return i;
        return -1;
    }

    /**
     * Builds a fresh cell for the position, with no view to reuse, and reads the colour of its day
     * number.
     */
    static int textColor(ListAdapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, null).findViewById(ViewIds.textDay)).getCurrentTextColor();
    }

    @Test
    public void monthCirclesMarkDaysPageAndCollapse() {
        ICalendarView view = new ICalendarView(RuntimeEnvironment.getApplication(), null);
        List<String> events = new ArrayList<String>();
        view.setItemListener(position -> events.add("day " + position));
        view.setLeftListener(() -> events.add("left"));
        view.setRightListener(() -> events.add("right"));
        view.setTopListener(visible -> events.add("top " + visible));
        String today = DateBase.todayDate();
        String first = today.substring(0, 8) + "01";
        ArrayList<CalendarDay> days = view.getCircleList();
        int one = indexOf(days, first);
        int shown = 0;
        // Cells outside the month have empty dates, so counting non-empty dates gives the month's
        // length, and the cells fill whole weeks.
        for (CalendarDay day : days) if (day.getDate().length() > 0) shown++;
        assertEquals(new GregorianCalendar().getActualMaximum(Calendar.DAY_OF_MONTH), shown);
        assertEquals(0, days.size() % 7);
        // The 1st sits at index dayOfWeek minus one, after that many blank cells.
        assertEquals(DateBase.dayOfWeek(first + " 00:00:00"), one + 1);
        days.get(one).setValues(new ArrayList<Integer>(Arrays.asList(1, 3)));
        days.get(one).setColors(new ArrayList<Integer>(Arrays.asList(Color.RED, Color.BLUE)));
        // Values split the circle by their share of the sum, starting at the top. With 1 and 3 out
        // of 4, the first slice starts at -90 and sweeps 90 degrees, and the second starts at 0
        // and sweeps 270.
        assertEquals(Arrays.asList(-90f, 0f), days.get(one).getStartAngles());
        assertEquals(Arrays.asList(90f, 270f), days.get(one).getSweepAngles());
        view.refresh(days);
        TextView header = (TextView) view.findViewById(ViewIds.textName);
        assertEquals(today.substring(0, 7), header.getText().toString());

        GridView grid = (GridView) view.findViewById(ViewIds.gridCalend);
        int todayIndex = indexOf(days, today);
        // Today's number is white while no other day is selected.
        assertEquals(Color.WHITE, textColor(grid.getAdapter(), todayIndex));
        // Picks the 1st, or the 2nd when today is the 1st, so the tapped day always differs from
        // today.
        int pos = todayIndex == one ? one + 1 : one;
        grid.performItemClick(null, pos, 0);
        // The grid click is reported to the item listener. selectDay and refresh then move the
        // white highlight to pos, and today falls back to grey 0xFF585858.
        view.selectDay(pos);
        view.refresh(days);
        assertEquals(days.get(pos).getDate(), view.getDateClick());
        assertEquals(Color.WHITE, textColor(grid.getAdapter(), pos));
        assertEquals(0xFF585858, textColor(grid.getAdapter(), todayIndex));

        // The button or its surrounding area each fire the left or right listener. The first
        // date-row tap hides the grid, puts the clicked date in the header and reports false; the
        // second shows the grid again and reports true.
        view.findViewById(ViewIds.btnCalLeft).performClick();
        view.findViewById(ViewIds.relCalRight).performClick();
        view.findViewById(ViewIds.relDate).performClick();
        assertEquals(View.GONE, view.findViewById(ViewIds.linCalendar).getVisibility());
        assertEquals(view.getDateClick(), header.getText().toString());
        view.findViewById(ViewIds.relDate).performClick();
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.linCalendar).getVisibility());
        assertEquals(Arrays.asList("day " + pos, "left", "right", "top false", "top true"), events);

        GregorianCalendar next = new GregorianCalendar();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // Refreshing with the next month's list makes the range run from that month's 1st to its
        // last day; the previous list then brings the start back to this month's 1st.
        view.refresh(view.getNext_CircleList());
        assertEquals(DateBase.formatDate(next), view.getDateStart());
        assertEquals(DateBase.formatDate(next).substring(0, 7), header.getText().toString());
        next.set(Calendar.DAY_OF_MONTH, next.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(DateBase.formatDate(next), view.getDateEnd());
        view.refresh(view.getPrev_CircleList());
        assertEquals(first, view.getDateStart());
    }

    @Test
    public void cellBoundBeforeItsFirstMeasureDrawsAtItsSize() {
        CircleView cell = new CircleView(RuntimeEnvironment.getApplication());
        cell.setData(new ArrayList<Float>(Arrays.asList(-90f)), new ArrayList<Float>(Arrays.asList(360f)),
                new ArrayList<Integer>(Arrays.asList(Color.RED)), String.valueOf(CircleView.todayColor));
        cell.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        cell.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas();
        cell.draw(canvas);
        // Laid out at 100 by 100, the ring oval is inset 8 on every side, (8,8)-(92,92), and drawn
        // in todayColor. The arc oval is inset 16, (16,16)-(84,84).
        assertEquals(new RectF(8, 8, 92, 92), shadowOf(canvas).getDrawnOval(0).oval);
        assertEquals(CircleView.todayColor, shadowOf(canvas).getDrawnOval(0).paint.getColor());
        assertEquals(new RectF(16, 16, 84, 84), shadowOf(canvas).getDrawnArc(0).oval);
    }
}
