/*
 * Keeps one GregorianCalendar as a date cursor and derives from it the date strings and day lists
 * that a calendar view shows. The constructor and every previous and next method move the cursor,
 * then refresh recomputes today, the Sunday-to-Saturday week, the padded month grid and the year
 * bounds. Each of those steps puts the cursor back where it found it. Every refresh also resets
 * currentDate to the cursor's date, so a selected day, or any value set through a setter, lasts
 * only until the next move.
 */
package com.elvoro.view.lib.a;

import java.util.ArrayList;
import com.elvoro.util.DateBase;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MonthCalendar {
	private GregorianCalendar calendar;
	private String initialDate;
	
	private String currentDate;
	private String today;

	private String weekStart;
	private String weekEnd;
	private ArrayList<String> weekDates;
	private ArrayList<Integer> weekDays;

	private String monthStart;
	private String monthEnd;
	private ArrayList<String> monthDates;
	private ArrayList<Integer> monthDays;

	private String yearStart;
	private String yearEnd;

	public MonthCalendar() {
		calendar = DateBase.todayCalendar();
		
		initialDate = DateBase.todayDate();
		currentDate = initialDate;
		refresh();
	}

	private void refresh() {
		updateToday();
		updateWeek();
		updateMonth();
		updateYear();
	}

	private void updateToday(){
		// today follows the cursor, not the clock: after nextDay it holds tomorrow's date.
		today = DateBase.formatDate(calendar);
		currentDate = today;
	}
	
	private void updateWeek() {
		int day = calendar.get(Calendar.DATE);
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);

		currentDate = DateBase.formatDate(calendar);
		
		// DAY_OF_WEEK counts Sunday as 1, so this is the number of days back to Sunday. For a
		// Thursday (5) the cursor steps back 4 days.
		int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		calendar.add(Calendar.DAY_OF_MONTH, -weekday);
		weekStart = DateBase.formatDate(calendar);
		
		weekDates = new ArrayList<String>();
		weekDays = new ArrayList<Integer>();
		// The lists hold Sunday through Saturday, and weekEnd is that Saturday.
		for ( int i=0; i<7; i++ ) {
			weekDates.add(DateBase.formatDate(calendar));
			weekDays.add(calendar.get(Calendar.DATE));
			calendar.add(Calendar.DATE, 1);
		}
		weekEnd = weekDates.get(6);
		
		// The loop left the cursor on the Sunday after this week, possibly in another month or
		// year. All three saved fields are restored before the next update reads the cursor.
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);
	}
	
	private void updateMonth() {
		int day = calendar.get(Calendar.DATE);
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);

		currentDate = DateBase.formatDate(calendar);
		
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
		monthStart = DateBase.formatDate(calendar);
		// This is the number of blank cells before day 1, so the grid starts on Sunday. A month
		// whose first day is a Wednesday (DAY_OF_WEEK 4) gets 3.
		int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		monthEnd = DateBase.formatDate(calendar);
		// Blank cells after the last day complete its Saturday row; a month ending on Friday (6)
		// gets 1. So a 31-day month starting on Wednesday yields 3 + 31 + 1 = 35 entries, and the
		// grid length is always a multiple of 7.
		int after = 7 - calendar.get(Calendar.DAY_OF_WEEK);
		
		monthDates = new ArrayList<String>();
		monthDays = new ArrayList<Integer>();
		// Leading blanks get day -1 and trailing blanks get -2. Both are below 1, which lets
		// selectDay reject them.
		for ( int i=0; i<weekday; i++ ) {
			monthDates.add("");
			monthDays.add(-1);//empty
		}
		for ( int i=0; i<calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++ ) {//월달 최대값으로 루프 돌수있게 셋팅.
			calendar.set(Calendar.DAY_OF_MONTH, i+1);
			monthDates.add(DateBase.formatDate(calendar));
			monthDays.add(calendar.get(Calendar.DATE));
		}
		for ( int i=0; i<after; i++ ) {
			monthDates.add("");
			monthDays.add(-2);//empty
		}

		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);
	}

	private void updateYear() {
		int day = calendar.get(Calendar.DATE);
		int month = calendar.get(Calendar.MONTH);//index 값.
		int year = calendar.get(Calendar.YEAR);

		currentDate = DateBase.formatDate(calendar);
		
		calendar.set(Calendar.MONTH, calendar.getActualMinimum(Calendar.MONTH));//0.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));//1.
		yearStart = DateBase.formatDate(calendar);//현재년 1월 1일
		
		calendar.set(Calendar.MONTH, calendar.getActualMaximum(Calendar.MONTH));//11.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));//31.
		yearEnd = DateBase.formatDate(calendar);//현재년 12월 31일
		
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.YEAR, year);
	}

	public void nextDay() {
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		refresh();
	}
	
	public void setInitialDate(String ymd) {
		initialDate = ymd;
	}
	
	public boolean selectDay(int position) {
		// position indexes the padded grid from getMonthDates, not a day of the month. Only
		// positions holding a real date (a day above 0) are accepted.
		if ( monthDates!=null && monthDates.size()>position &&
			 monthDays!=null && monthDays.size()>position && 
			 monthDays.get(position)>0 ) {
				currentDate = monthDates.get(position);
				return true;
		}
		return false;
	}
	
	public void nextWeek() {
		// Adding one WEEK_OF_MONTH moves the cursor seven days, crossing month and year boundaries
		// as needed.
		calendar.add(Calendar.WEEK_OF_MONTH, 1);
		refresh();
	}
	
	public void setCurrentDate(String ymd) {
		currentDate = ymd;
	}
	
	public boolean selectWeekDay(int position) {
		if ( weekDates!=null && weekDates.size()>position &&
			 weekDays!=null && weekDays.size()>position && 
			 weekDays.get(position)>0 ) {
				currentDate = weekDates.get(position);
				return true;
		}
		return false;
	}
	
	public void nextMonth() {
		// Month arithmetic keeps the day of the month where possible and otherwise pins it to the
		// month's last day, so January 31 becomes the last day of February.
		calendar.add(Calendar.MONTH, 1);
		refresh();
	}
	
	public void setYearStart(String ymd) {
		yearStart = ymd;
	}
	
	/**
	 * 년 축 새팅
	 */
	public void nextYear() {
		calendar.add(Calendar.YEAR, 1);
		refresh();
	}
	/**
	 * 년 축 새팅
	 */
	public void setYearEnd(String ymd) {
		yearEnd = ymd;
	}	
	
	public void previousDay() {
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		refresh();
	}
	
	public void previousWeek() {
		calendar.add(Calendar.WEEK_OF_MONTH, -1);
		refresh();
	}
	
	public void previousMonth() {
		calendar.add(Calendar.MONTH, -1);
		refresh();
	}
	
	/**
	 * 년 축 새팅
	 */
	public void previousYear() {
		calendar.add(Calendar.YEAR, -1);
		refresh();
	}	

	public String getInitialDate() {
		return initialDate;
	}
	
	public String getCurrentDate() {
		// currentDate is null only after setCurrentDate(null), because the constructor's refresh
		// always sets it; in that case initialDate is returned instead.
		if ( currentDate==null ) return initialDate;
		return currentDate;
	}
	
	public ArrayList<String> getMonthDates() {
		return monthDates;
	}
	
	public ArrayList<Integer> getMonthDays() {
		return monthDays;
	}
	
	public String getToday() {
		return today;
	}	
	
	public String getWeekStart() {
		return weekStart;
	}
	
	public String getWeekEnd() {
		return weekEnd;
	}
	
	public ArrayList<String> getWeekDates() {
		return weekDates;
	}
	
	public ArrayList<Integer> getWeekDays() {
		return weekDays;
	}

	
	public String getMonthStart() {
		return monthStart;
	}
	
	public String getMonthEnd() {
		return monthEnd;
	}
	
	/**
	 * 년 축 새팅
	 */
	public String getYearStart() {
		return yearStart;
	}
	
	public String getYearEnd() {
		return yearEnd;
	}	
}
