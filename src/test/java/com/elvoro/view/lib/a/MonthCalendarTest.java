/*
 * Checks MonthCalendar's cursor and selection against dates computed with java.time from the real
 * current day, so the expected values change from run to run. Weeks start on Sunday, and the month
 * grid pads leading cells before the 1st.
 */
package com.elvoro.view.lib.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MonthCalendarTest {

    private static void assertAt(LocalDate day, MonthCalendar cal) {
        assertEquals(day.toString(), cal.getToday());
        // ISO Monday is 1 and Sunday is 7, so value % 7 is the number of days back to Sunday; a
        // Wednesday (3) steps back 3.
        LocalDate sunday = day.minusDays(day.getDayOfWeek().getValue() % 7);
        List<String> week = new ArrayList<String>();
        for (int i = 0; i < 7; i++) week.add(sunday.plusDays(i).toString());
        assertEquals(week, cal.getWeekDates());
        assertEquals(sunday.plusDays(6).getDayOfMonth(), (int) cal.getWeekDays().get(6));
        assertEquals(week.get(0), cal.getWeekStart());
        assertEquals(week.get(6), cal.getWeekEnd());

        LocalDate first = day.withDayOfMonth(1);
        // Blank cells before the 1st: a month starting on a Tuesday (2) has two.
        int blanks = first.getDayOfWeek().getValue() % 7;
        assertEquals(first.toString(), cal.getMonthStart());
        assertEquals(first.plusMonths(1).minusDays(1).toString(), cal.getMonthEnd());
        assertEquals(0, cal.getMonthDates().size() % 7);
        assertEquals(first.toString(), cal.getMonthDates().get(blanks));
        // The last real cell, at blanks + length - 1, must hold the month's last day number.
        assertEquals(first.lengthOfMonth(), (int) cal.getMonthDays().get(blanks + first.lengthOfMonth() - 1));
        assertEquals(day.getYear() + "-01-01", cal.getYearStart());
        assertEquals(day.getYear() + "-12-31", cal.getYearEnd());
    }

    @Test
    public void cursorMovesByDayWeekMonthAndYear() {
        MonthCalendar cal = new MonthCalendar();
        LocalDate day = LocalDate.now();
        assertAt(day, cal);
        cal.nextDay();
        assertAt(day = day.plusDays(1), cal);
        cal.nextWeek();
        assertAt(day = day.plusWeeks(1), cal);
        cal.nextMonth();
        // plusMonths clamps to a shorter month's last day, so the calendar must move the same way
        // whatever date today is.
        assertAt(day = day.plusMonths(1), cal);
        cal.nextYear();
        assertAt(day = day.plusYears(1), cal);
        cal.previousYear();
        assertAt(day = day.minusYears(1), cal);
        cal.previousMonth();
        assertAt(day = day.minusMonths(1), cal);
        cal.previousWeek();
        assertAt(day = day.minusWeeks(1), cal);
        cal.previousDay();
        assertAt(day = day.minusDays(1), cal);
    }

    @Test
    public void selectionPicksRealDaysOnly() {
        MonthCalendar cal = new MonthCalendar();
        // Index 6 of the Sunday-based week is Saturday, the week's end.
        assertTrue(cal.selectWeekDay(6));
        assertEquals(cal.getWeekEnd(), cal.getCurrentDate());
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        int blanks = first.getDayOfWeek().getValue() % 7;
        assertTrue(cal.selectDay(blanks));
        assertEquals(first.toString(), cal.getCurrentDate());
        // An index equal to the grid size is past the end, and index 0 is a blank whenever the
        // month does not start on Sunday; both are refused and leave the current date unchanged.
        assertFalse(cal.selectDay(cal.getMonthDates().size()));
        if (blanks > 0) assertFalse(cal.selectDay(0));
        assertEquals(first.toString(), cal.getCurrentDate());
    }
}
