/*
 * Checks DateCalc's arithmetic on date and date-time strings, mostly against one Friday morning
 * fixture, with month-end and leap-year edges. The tests need no Android runtime.
 */
package com.elvoro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateCalcTest {

    @Test
    public void addsAndTakesAwayDaysWeeksAndMonths() {
        assertEquals("2024-03-01", DateCalc.addDays("2024-02-27", 3));
        // The previous day crosses the leap day, so February's end is the 29th.
        assertEquals("2024-02-29", DateCalc.addDays("2024-03-01", -1));
        // Adding a month to a 31st gives the last day of the shorter target month; going back two
        // months from a 30th keeps the 30th.
        assertEquals("2024-02-29 10:00:00", DateCalc.addMonths("2024-01-31 10:00:00", 1));
        assertEquals("2023-11-30 10:00:00", DateCalc.addMonths("2024-01-30 10:00:00", -2));
        assertEquals("2025-01-01 00:00:30", DateCalc.addMinutes("2024-12-31 23:59:30", 1));
        assertEquals("2023-12-31 23:59:59", DateCalc.addSeconds("2024-01-01 00:00:00", -1));
        // The hours are added and the minute set to 0, while the seconds stay at 30.
        assertEquals("2024-05-10 12:00:30", DateCalc.addHoursAtMinute("2024-05-10 10:45:30", 2, 0));
        // Only hours and minutes are returned, wrapping past midnight with no date.
        assertEquals("00:30", DateCalc.addHoursTime("2024-05-10 23:30:00", 1));

        // 2024-05-10 is a Friday: a passed time moves on, a coming one stays.
        String friday = "2024-05-10 10:00:00";
        // 09:00 has passed on the fixture's day, so the result is the next day; 11:00 is still
        // ahead, so it stays on the same day.
        assertEquals("2024-05-11 09:00:00", DateCalc.nextDayAt(friday, 1, 9, 0));
        assertEquals("2024-05-10 11:00:00", DateCalc.nextDayAt(friday, 1, 11, 0));
        // weekdayAt gives the Monday that follows in the fixture's week, while nextWeekdayAt skips
        // a week further for Monday and still gives the very next day for Saturday.
        assertEquals("2024-05-13 09:00:00", DateCalc.weekdayAt(friday, Calendar.MONDAY, 9, 0));
        assertEquals("2024-05-20 09:00:00", DateCalc.nextWeekdayAt(friday, Calendar.MONDAY, 9, 0));
        assertEquals("2024-05-11 09:00:00", DateCalc.nextWeekdayAt(friday, Calendar.SATURDAY, 9, 0));
        // A date in another week of the month: the week is datetime's, whatever today is.
        assertEquals("2024-05-25 09:00:00", DateCalc.weekdayAt("2024-05-24 10:00:00", Calendar.SATURDAY, 9, 0));
        // The 1st of the month has passed, so the next month's 1st is returned; the 20th is still
        // ahead, so the current month's is returned.
        assertEquals("2024-06-01 09:00:00", DateCalc.nextMonthDayAt(friday, 1, 1, 9, 0));
        assertEquals("2024-05-20 09:00:00", DateCalc.nextMonthDayAt(friday, 1, 20, 9, 0));
        // The same rule by year: January 1 has passed, December 25 has not.
        assertEquals("2025-01-01 00:00:00", DateCalc.nextYearDateAt(friday, 1, Calendar.JANUARY, 1, 0, 0));
        assertEquals("2024-12-25 08:30:00", DateCalc.nextYearDateAt(friday, 1, Calendar.DECEMBER, 25, 8, 30));
    }

    @Test
    public void comparesAndMeasuresRanges() {
        assertTrue(DateCalc.isBefore("2024-01-01 00:00:00", "2024-01-01 00:00:01"));
        assertFalse(DateCalc.isBefore("2024-01-01 00:00:01", "2024-01-01 00:00:00"));
        // isBefore is strict, so equal times give false.
        assertFalse(DateCalc.isBefore("2024-01-01 00:00:00", "2024-01-01 00:00:00"));
        // One day across the leap day (86400) plus one hour (3600) plus 61 seconds gives 90061.
        assertEquals(90061, DateCalc.secondsBetween("2024-02-28 23:00:00", "2024-03-01 00:01:01"));
        // No clock milliseconds in a parsed time, so whole seconds stay whole.
        assertEquals(0, DateBase.parseCalendar("2024-03-15 10:00:00").get(Calendar.MILLISECOND));
        // The bounds expected: day 31 is valid and 0 is not, month 13 is not, weekday 7 is valid,
        // and hour 24 and minute 60 are out of range.
        assertTrue(DateCalc.isValidDay(31) && !DateCalc.isValidDay(0) && !DateCalc.isValidMonth(13)
                && DateCalc.isValidWeekday(7) && !DateCalc.isValidHour(24) && !DateCalc.isValidMinute(60));
    }
}
