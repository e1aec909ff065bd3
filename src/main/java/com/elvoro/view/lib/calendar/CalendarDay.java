package com.elvoro.view.lib.calendar;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Holds a segment of data for the month calendar, and essentially
 * correlates to a date.
 */
public class CalendarDay implements Serializable {

	private String name;
	public static int TYPE_NAMED = 0;
	public static int TYPE_PLAIN = 1;

	private String subtitle;
	
	private static final long serialVersionUID = 1L;

	private boolean dimmed;
	private boolean highlighted;

	private TimeRingData pieData;
	
	private int type;
	
	private GregorianCalendar calendar;
	
	/**
	 * Instantiates a new day.
	 * 
	 * @param year the year
	 * @param month the month
	 * @param day the day
	 * @param highlight the highlight
	 */
	public CalendarDay(int year, int month, int day, boolean highlight) {
		// The new calendar holds the current time. set() changes only the date, and month is
		// zero-based.
		calendar = new GregorianCalendar();
		calendar.set(year, month, day);
		
		this.highlighted = highlight;
		
		this.type = CalendarDay.TYPE_PLAIN;
	}
	
	public CalendarDay(int year, int month, int day, boolean highlight, String title) {
		calendar = new GregorianCalendar();
		calendar.set(year, month, day);
		
		this.highlighted = highlight;
		
		this.name = title;
		
		this.type = CalendarDay.TYPE_NAMED;
	}
	
	/**
	 * Gets the start time.
	 * 
	 * @return the start time
	 */
	public String getStartTime() {
		// Mutates the shared calendar to midnight, so later reads see that time.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		
		return formatCalendar(calendar);
	}
	
	public String pad(int value) {
		if (value < 10) {
			return "0" + String.valueOf(value);
		} else {
			return String.valueOf(value);
		}
	}
	
	/**
	 * Produces "yyyy-MM-dd HH:mm:ss" with month, day, hour, minute and second padded to two
	 * digits. The year is not padded.
	 */
	public String formatDateTime(int year, int month, int day, int hour, int minute, int second) {
		StringBuilder ret = new StringBuilder();
		ret.append(String.valueOf(year));
		ret.append("-");
		ret.append(pad(month));
		ret.append("-");
		ret.append(pad(day));
		
		ret.append(" ");
		
		ret.append(pad(hour));
		ret.append(":");
		ret.append(pad(minute));
		ret.append(":");
		ret.append(pad(second));
		
		return ret.toString();
	}
	
	public String formatCalendar(GregorianCalendar calendar) {
		return formatDateTime(calendar.get(Calendar.YEAR),
		calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE),
		calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
		calendar.get(Calendar.SECOND));
	}

	/**
	 * Inits the pie data.
	 */
	public void initPieData(int leftCount, int rightCount, int centerCount) {
		pieData = new TimeRingData(leftCount, rightCount, centerCount);
	}
	
	public void initPieData(TimeRangeData timeRanges) {
		pieData = new TimeRingData(timeRanges);
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public void setDimmed(boolean dimmed) {
		this.dimmed = dimmed;
	}
	
	/**
	 * Check date.
	 * 
	 * @param startDate the date to compare, as year-month-day
	 * @param endDate unused
	 * @param startTime unused
	 * @param endTime unused
	 * 
	 * @return true, if the day matches startDate
	 */
	public boolean matchesDate(String startDate, String endDate, String startTime, String endTime) {
		boolean mark = false;
		
		// startDate needs at least three numeric "-"-separated fields. Otherwise parsing or
		// indexing throws. The month field is 1-based.
		String dateFields[] = startDate.split("-");
		
		/*
		 * Only year, month, and day are compared.
		 */
		if (calendar.get(Calendar.YEAR) != Integer.parseInt(dateFields[0])
			|| calendar.get(Calendar.MONTH) + 1 != Integer.parseInt(dateFields[1])
			|| calendar.get(Calendar.DATE) != Integer.parseInt(dateFields[2])) {
			mark = false;
		} else {
			mark = true;
		}
		
		return mark;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public String[] getRange() {
		String vals[] = new String[2];
		
		// Must come before the end-of-day set below. Afterwards the calendar stays at
		// 23:59:59.999.
		vals[0] = getStartTime();
		
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		
		vals[1] = formatCalendar(calendar);
		
		return vals;
	}
	
	/**
	 * Gets the date string.
	 * 
	 * @return the date string
	 */
	public String getDateString() {
		// The first ten characters are the date part, yyyy-MM-dd.
		return formatCalendar(calendar).substring(0, 10);
	}

	/**
	 * Gets the year.
	 * 
	 * @return the year
	 */
	public String getYear() {
		return String.valueOf(calendar.get(Calendar.YEAR));
	}

	/**
	 * Gets the month.
	 * 
	 * @return the month
	 */
	public String getMonth() {
		// Zero-based, unlike the month in formatCalendar.
		return String.valueOf(calendar.get(Calendar.MONTH));
	}

	/**
	 * Gets the day.
	 * 
	 * @return the day
	 */
	public String getDay() {
		return String.valueOf(calendar.get(Calendar.DATE));
	}
	
	public String getName() {
		return name;
	}
	
	public int getType() {
		return type;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public GregorianCalendar getCalendar() {
		return calendar;
	}
	
	public boolean isDimmed() {
		return dimmed;
	}

	public TimeRingData getPieData() {
		// Lazily creates empty count-mode data. Flags are copied on every call so the ring
		// reflects this day's current state.
		if (pieData == null) {
			pieData = new TimeRingData(0, 0, 0);
		}
		
		pieData.setDimmed(dimmed);
		pieData.setHighlighted(highlighted);
		
		return pieData;
	}
}
