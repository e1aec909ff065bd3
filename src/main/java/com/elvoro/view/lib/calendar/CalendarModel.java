/*
 * Produces a 42-cell day grid for one month at a time. The month shown is held in the shared
 * calendar field. buildMonthGrid fills the grid with trailing days of the previous month, every
 * day of the month and leading days of the next, attaches any holiday name from a hardcoded table,
 * and flags the cell matching selectedDate. getPreviousMonthGrid and getNextMonthGrid move
 * calendar by one month before rebuilding, so the shown month persists between calls and
 * getDisplayYearMonth reports it. The constructor and refresh reset calendar and selectedDate to
 * today.
 */
package com.elvoro.view.lib.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarModel
{
    /**
     * These values equal Calendar.SUNDAY through Calendar.SATURDAY (1 to 7), so they compare
     * directly with DAY_OF_WEEK; buildMonthGrid reads sunday to detect a month starting on Sunday.
     */
    public static int sunday = 1;
    public static int monday = 2;
    public static int tuesday = 3;
    public static int wednesday = 4;
    public static int thursday = 5;
    public static int friday = 6;
    public static int saturday = 7;

    /**
     * holidayDates and holidayNames are parallel lists: entry i of one belongs to entry i of the
     * other. addHoliday appends to both together, which keeps them the same length.
     */
    ArrayList<GregorianCalendar> holidayDates = new ArrayList<GregorianCalendar>();
    ArrayList<String> holidayNames = new ArrayList<String>();

    /**
     * This is the cursor for the month being shown. buildMonthGrid moves it temporarily but always
     * leaves it on day 1 of the same month.
     */
    Calendar calendar = Calendar.getInstance();

    GregorianCalendar selectedDate = new GregorianCalendar();
    int selectedIndex;

    public CalendarModel(boolean withHolidays)
    {
        // Only the date is copied from calendar; selectedDate keeps the time of day at
        // construction, which is harmless because every comparison here uses year, month and day
        // only.
        selectedDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        selectedDate.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        selectedDate.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));

        holidayDates = new ArrayList<GregorianCalendar>();
        holidayNames = new ArrayList<String>();

        loadHolidays(withHolidays);
    }

    private void addHoliday(int y, int m, int d, String name) {
        GregorianCalendar holiday = new GregorianCalendar();
        // Callers pass a 1-based month, and m-1 converts it to Calendar's 0-based month, so
        // addHoliday(2013, 2, 9, …) stores MONTH 1.
        holiday.set(y, m-1 , d);
        holidayDates.add(holiday);
        holidayNames.add(name);
    }

    /**
     * Entries are appended to the existing lists. When withHolidays is false nothing is added, and
     * every lookup then returns the empty string.
     */
    private void loadHolidays(boolean withHolidays) {
        if (withHolidays) {
            addHoliday(2012, 1, 1, "신정");

            addHoliday(2012, 1, 23, "설날");
            addHoliday(2012, 1, 23, "설날");
            addHoliday(2012, 1, 24, "설날");
            addHoliday(2012, 3, 1, "삼일절");
            addHoliday(2012, 5, 5, "어린이날");
            addHoliday(2012, 6, 6, "현충일");
            addHoliday(2012, 5, 28, "석가탄신일");
            addHoliday(2012, 6, 6, "현충일");
            addHoliday(2012, 8, 15, "광복절");
            addHoliday(2012, 9, 29, "추석");
            addHoliday(2012, 9, 30, "추석");
            addHoliday(2012, 10, 1, "추석");
            addHoliday(2012, 10, 3, "개천절");
            addHoliday(2012, 12, 25, "성탄절");

            addHoliday(2013, 1, 1, "신정");
            addHoliday(2013, 2, 9, "설날");
            addHoliday(2013, 2, 10, "설날");
            addHoliday(2013, 2, 11, "설날");
            addHoliday(2013, 3, 1, "삼일절");
            addHoliday(2013, 5, 5, "어린이날");
            addHoliday(2013, 5, 17, "석가탄신일");
            addHoliday(2013, 6, 6, "현충일");
            addHoliday(2013, 8, 15, "광복절");
            addHoliday(2013, 9, 18, "추석");
            addHoliday(2013, 9, 19, "추석");
            addHoliday(2013, 9, 20, "추석");
            addHoliday(2013, 10, 3, "개천절");
            addHoliday(2013, 12, 25, "성탄절");

            addHoliday(2014, 1, 1, "신정");
            addHoliday(2014, 1, 30, "설날");
            addHoliday(2014, 1, 31, "설날");
            addHoliday(2014, 2, 1, "설날");
            addHoliday(2014, 3, 1, "삼일절");
            addHoliday(2014, 5, 5, "어린이날");
            addHoliday(2014, 5, 6, "석가탄신일");
            addHoliday(2014, 6, 6, "현충일");
            addHoliday(2014, 8, 15, "광복절");
            addHoliday(2014, 9, 7, "추석");
            addHoliday(2014, 9, 8, "추석");
            addHoliday(2014, 9, 9, "추석");
            addHoliday(2014, 10, 3, "개천절");
            addHoliday(2014, 12, 25, "성탄절");

            addHoliday(2015, 1, 1, "신정");
            addHoliday(2015, 2, 18, "설날");
            addHoliday(2015, 2, 19, "설날");
            addHoliday(2015, 2, 20, "설날");
            addHoliday(2015, 3, 1, "삼일절");
            addHoliday(2015, 5, 5, "어린이날");
            addHoliday(2015, 5, 25, "석가탄신일");
            addHoliday(2015, 6, 6, "현충일");
            addHoliday(2015, 8, 15, "광복절");
            addHoliday(2015, 9, 26, "추석");
            addHoliday(2015, 9, 27, "추석");
            addHoliday(2015, 9, 28, "추석");
            addHoliday(2015, 10, 3, "개천절");
            addHoliday(2015, 12, 25, "성탄절");

            addHoliday(2016, 1, 1, "신정");
            addHoliday(2016, 2, 7, "설날");
            addHoliday(2016, 2, 8, "설날");
            addHoliday(2016, 2, 9, "설날");
            addHoliday(2016, 3, 1, "삼일절");
            addHoliday(2016, 5, 5, "어린이날");
            addHoliday(2016, 5, 14, "석가탄신일");
            addHoliday(2016, 6, 6, "현충일");
            addHoliday(2016, 8, 15, "광복절");
            addHoliday(2016, 9, 14, "추석");
            addHoliday(2016, 9, 15, "추석");
            addHoliday(2016, 9, 16, "추석");
            addHoliday(2016, 10, 3, "개천절");
            addHoliday(2016, 12, 25, "성탄절");

            addHoliday(2017, 1, 1, "신정");
            addHoliday(2017, 1, 27, "설날");
            addHoliday(2017, 1, 28, "설날");
            addHoliday(2017, 1, 29, "설날");
            addHoliday(2017, 3, 1, "삼일절");
            addHoliday(2017, 5, 5, "어린이날");
            addHoliday(2017, 5, 3, "석가탄신일");
            addHoliday(2017, 6, 6, "현충일");
            addHoliday(2017, 8, 15, "광복절");
            addHoliday(2017, 10, 3, "개천절");
            addHoliday(2017, 10, 4, "추석");
            addHoliday(2017, 10, 5, "추석");
            addHoliday(2017, 12, 25, "성탄절");
        }
    }

    /**
     * month is 0-based, as Calendar.MONTH is. The scan is linear and returns the first matching
     * name, so a date listed twice yields the same name; the empty string means no holiday, which
     * buildMonthGrid tests for.
     */
    private String findHolidayName(int year, int month, int day) {
        for (int i = 0; i < holidayDates.size(); i++) {
            if (holidayDates.get(i).get(Calendar.YEAR) == year)
                if (holidayDates.get(i).get(Calendar.MONTH) == month)
                    if (holidayDates.get(i).get(Calendar.DAY_OF_MONTH) == day) {
                        return holidayNames.get(i);
                    }
        }

        return "";
    }

    /**
     * Fields are read in the default time zone and are not zero-padded, so 5 milliseconds prints
     * as ".5" and 9 hours as "9".
     */
    private String formatTime(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);

        return
                (new StringBuilder())
                        .append(calendar.get(Calendar.HOUR_OF_DAY)).append("시  ")
                        .append(calendar.get(Calendar.MINUTE)).append("분  ")
                        .append(calendar.get(Calendar.SECOND)).append(".")
                        .append(calendar.get(Calendar.MILLISECOND))
                        .append("초").toString();
    }

    /**
     * Compares year, month and day only. The matching cell has its flag set; every other cell has
     * it cleared.
     */
    public ArrayList<CalendarDay> markSelectedDay(ArrayList<CalendarDay> days, GregorianCalendar date){

        // The list is changed in place and the same list is returned. An empty list comes back
        // unchanged.
        for(int i = 0; i < days.size(); i++){

            if( days.get(i).getCalendar().get(Calendar.YEAR) == date.get(Calendar.YEAR)
                && days.get(i).getCalendar().get(Calendar.MONTH) == date.get(Calendar.MONTH)
                && days.get(i).getCalendar().get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)){

                        days.get(i).setDimmed(true);
                    }else{
                        days.get(i).setDimmed(false);
                    }

        }

        return days;
    }
    /**
     * 현재 선택된 date 정보를 가져옴
     */
    public GregorianCalendar getSelectedDate(){

        return selectedDate;
    }

    public void refresh(boolean withHolidays){

        // The cursor and selection restart from the current date, whatever month was being shown
        // before.
        calendar = Calendar.getInstance();

        selectedDate = new GregorianCalendar();
        selectedDate.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        selectedDate.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        selectedDate.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));

        // This appends the holiday table again onto the lists already loaded. Because
        // findHolidayName returns the first match, the names it finds are unchanged.
        loadHolidays(withHolidays);
    }

    /**
     * 선택된 날짜를 마크하고 그 위치를 리턴함
     *
     * @return 선택된 날짜의 인덱스, 없으면 -1
     */
    public int markSelectedIndex(ArrayList<CalendarDay> days, GregorianCalendar date){

        // If several cells match, the last index wins; when none matches, -1 is returned and every
        // cell is cleared. In a grid from buildMonthGrid each date appears at most once.
        int index = -1;

        for(int i = 0; i < days.size(); i++){

            if( days.get(i).getCalendar().get(Calendar.YEAR) == date.get(Calendar.YEAR)
                && days.get(i).getCalendar().get(Calendar.MONTH) == date.get(Calendar.MONTH)
                && days.get(i).getCalendar().get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)){

                        days.get(i).setDimmed(true);
                        index = i;
                    }else{
                        days.get(i).setDimmed(false);
                    }

        }

        return index;
    }
    /**
     * 년월 정보를 담기위해 GregorianCalendar 를 리턴함
     */
    public GregorianCalendar getDisplayYearMonth(){

        // Only YEAR and MONTH carry meaning; the day is set to 1 first so that a current day of
        // 29-31 cannot roll a shorter month over into the next one.
        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));

        return cal;
    }

    public ArrayList<CalendarDay> buildMonthGrid() {
        // The cursor moves to the 1st so that DAY_OF_WEEK gives the weekday of the month's first
        // day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        ArrayList<CalendarDay> month_grid = new ArrayList<CalendarDay>();
        int first_weekday = calendar.get(Calendar.DAY_OF_WEEK);
        int month_days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The cursor steps back one month only to read that month's year, index and length. add
        // rolls January back to December of the previous year, and the next add restores the
        // month.
        calendar.add(Calendar.MONTH, -1);

        int last_year = calendar.get(Calendar.YEAR);
        int last_month = calendar.get(Calendar.MONTH);
        int last_month_days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        calendar.add(Calendar.MONTH, 1);

        // 1일이 일요일이면 이전 달 날짜로 한 주를 채움
        if (first_weekday == sunday) {
            first_weekday += 7;
        }
        // The leading cells run from pre_month_start up to last_month_days. Example: the 1st falls
        // on Wednesday (4) and the previous month has 30 days, so pre_month_days is 2, the start
        // is 28, and cells 28, 29 and 30 are added.
        int pre_month_days = first_weekday - 1 - 1;
        int pre_month_start = last_month_days - pre_month_days;

        for (int i = 0; i < first_weekday - 1; i++) {
            int d = pre_month_start + i;

            String holidayName = findHolidayName(last_year, last_month, d);
            if (holidayName.equals(""))
                month_grid.add(new CalendarDay(last_year, last_month, d, false));
            else
                month_grid.add(new CalendarDay(last_year, last_month, d, false, holidayName));

        }


        // Days of the shown month are built with true, leading and trailing days with false. A
        // holiday name selects the five-argument constructor.
        for (int i = 1; i <= month_days; i++) {
            String holidayName = findHolidayName(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), i);
            if (holidayName.equals(""))
                month_grid.add(new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(
                        Calendar.MONTH), i, true));
            else
                month_grid.add(new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(
                        Calendar.MONTH), i, true, holidayName));

        }

        // The cursor moves to the following month so that the trailing cells take its year and
        // month, including a December to January rollover.
        calendar.add(Calendar.MONTH, 1);

        // The trailing loop adds next_month_days-1 cells, which fills the grid to exactly 42.
        // Example: 3 leading cells and 31 days give 9 here and cells 1 to 8, for 3+31+8=42. There
        // are at least 42-7-31=4 trailing cells.
        int next_month_days = 42 - (first_weekday - 1 + month_days) + 1;

        for (int i = 1; i < next_month_days; i++) {
            String holidayName = findHolidayName(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), i);
            if (holidayName.equals(""))
                month_grid.add(new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(
                        Calendar.MONTH), i, false));
            else
                month_grid.add(new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(
                        Calendar.MONTH), i, false, holidayName));

        }

        // The cursor returns to day 1 of the shown month, which later navigation and
        // getDisplayYearMonth rely on.
        calendar.add(Calendar.MONTH, -1);

        // 현재 선택된 날짜를 마크함
        return markSelectedDay(month_grid,selectedDate);
    }

    /**
     * 이전 달 월 경계 데이터 리턴
     */
    public ArrayList<CalendarDay> getPreviousMonthGrid(){

        // The cursor is anchored on the 1st of the shown month and then moved back one month. Any
        // day in January 2014, for example, becomes 1 December 2013, and the change persists.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);

        calendar.add(Calendar.MONTH, -1);

        return buildMonthGrid();
    }
    /**
     * 다음 달 월 경계 데이터 리턴
     */
    public ArrayList<CalendarDay> getNextMonthGrid(){

        // The cursor is anchored on the 1st and moved forward one month, so December 2013 becomes
        // 1 January 2014 and later calls continue from there.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);

        calendar.add(Calendar.MONTH, 1);

        return buildMonthGrid();
    }

}
