/*
 * Formats, parses and compares date-time strings in the fixed "yyyy-MM-dd HH:mm:ss" layout, using
 * Calendar and SimpleDateFormat. Parsing mostly goes through parseCalendar, which reads fixed
 * character offsets. Many formatters cut a substring out of formatCalendar's output, so both
 * depend on a four-digit year and two-digit fields. Every method works on locals only: there is no
 * shared state beyond the constants.
 */
package com.elvoro.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The lint warning concerns SimpleDateFormat built without an explicit Locale; these formats use
 * the default locale and time zone.
 */
@SuppressLint("SimpleDateFormat")
public class DateBase {
	/**
	 * These are positions in the int arrays returned by todayParts, yesterdayParts,
	 * parseHourMinute and currentHourMinute, and only INDEX_0 to INDEX_2 are used in this class.
	 */
	public static final int INDEX_0 = 0;
	public static final int INDEX_1 = 1;
	public static final int INDEX_2 = 2;
	public static final int INDEX_3 = 3;
	public static final int INDEX_4 = 4;
	public static final int INDEX_5 = 5;
	public static final int INDEX_6 = 6;
	public static final int INDEX_7 = 7;

	/**
	 * A fresh SimpleDateFormat per call; the class is not thread-safe, so one shared instance
	 * would need locking.
	 */
	public static String nowString() {
		long now = System.currentTimeMillis();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date(now));
	}

	/**
	 * Both strings go through parseCalendar, so each must hold the full 19-char layout.
	 */
	public static int secondsBetween(String startDate, String endDate) {
		GregorianCalendar start = parseCalendar(startDate);
		GregorianCalendar end = parseCalendar(endDate);
		// The absolute value makes argument order irrelevant; the cast truncates toward zero, so
		// 1999 ms counts as 1 second.
		long delta = start.getTimeInMillis() - end.getTimeInMillis();
		return Math.abs((int) (delta / 1000.0));
	}

	/**
	 * seconds 형식을 hh:mm:ss로 변환
	 */
	public static String formatTimeFromSeconds(int seconds) {
		// Starts at today's midnight, adds the seconds, and keeps the "HH:mm:ss" part: 3725 gives
		// "01:02:05". Whole days are dropped, so 90000 gives "01:00:00", and -60 reads from the
		// day before as "23:59:00".
		GregorianCalendar c = new GregorianCalendar();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.add(Calendar.SECOND, seconds);
		String message = formatCalendar(c);
		// Offsets 11 to 19 of "yyyy-MM-dd HH:mm:ss" are exactly "HH:mm:ss".
		return message.substring(11, 19);
	}

	/**
	 * Same walk as formatTimeFromSeconds, but keeps "HH:mm": 3725 gives "01:02".
	 */
	public static String formatHourMinuteFromSeconds(int seconds) {
		GregorianCalendar c = new GregorianCalendar();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.add(Calendar.SECOND, seconds);
		String message = formatCalendar(c);
		// Offsets 11 to 16 keep "HH:mm". Seconds are cut, not rounded, so 3599 gives "00:59".
		return message.substring(11, 16);
	}

	/**
	 * The first 10 chars of formatCalendar, the "yyyy-MM-dd" part; the time of day is dropped.
	 */
	public static String formatDate(GregorianCalendar c) {
		String message = formatCalendar(c);
		return message.substring(0, 10);
	}

	/**
	 * 9 and 5 give "09:05". Values are not range-checked, so 25 and 70 give "25:70".
	 */
	public static String formatTime(int hour, int minute) {
		return new StringBuilder().append(padTwoDigits(hour)).append(":")
				.append(padTwoDigits(minute)).toString();
	}

	/**
	 * month is 1-based here. The year is not padded, and the fixed substring offsets throughout
	 * this class assume a four-digit year.
	 */
	public static String formatDateTime(int year, int month, int dayOfMonth,
			int hourOfDay, int minute, int second) {
		return new StringBuilder().append(String.valueOf(year)).append("-")
				.append(padTwoDigits(month)).append("-")
				.append(padTwoDigits(dayOfMonth)).append(" ")
				.append(padTwoDigits(hourOfDay)).append(":")
				.append(padTwoDigits(minute)).append(":")
				.append(padTwoDigits(second)).toString();
	}

	/**
	 * Formats in the default time zone, so the same millis give different text in different zones.
	 */
	public static String formatMillis(long millis) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(new Date(millis));
	}

	/**
	 * DateFormat :: yyyy-MM-dd HH:mm:ss
	 */
	public static String formatCalendar(GregorianCalendar c) {
		// Calendar.MONTH is 0-based, hence the + 1.
		return formatDateTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
				c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY),
				c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}

	/**
	 * A new GregorianCalendar already holds the current date and time, so the result keeps the
	 * time of day: it is now, not midnight.
	 */
	public static GregorianCalendar todayCalendar() {
		Calendar now = Calendar.getInstance();
		GregorianCalendar today = new GregorianCalendar();
		today.set(Calendar.YEAR, now.get(Calendar.YEAR));
		today.set(Calendar.MONTH, now.get(Calendar.MONTH));
		today.set(Calendar.DATE, now.get(Calendar.DATE));
		return today;
	}

	/**
	 * DateFormat :: yyyy-MM-dd HH:mm:ss
	 */
	public static GregorianCalendar parseCalendar(String dateString) {
		// Reads fixed positions of "yyyy-MM-dd HH:mm:ss"; a string shorter than 19 chars throws
		// StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
		GregorianCalendar cal = new GregorianCalendar();
		int year = Integer.parseInt(dateString.subSequence(0, 4).toString());
		// Minus 1 turns the 1-based text month into Calendar's 0-based month.
		int month = Integer.parseInt(dateString.subSequence(5, 7).toString()) - 1;
		int day = Integer.parseInt(dateString.subSequence(8, 10).toString());
		int hour = Integer.parseInt(dateString.subSequence(11, 13).toString());
		int minute = Integer
				.parseInt(dateString.subSequence(14, 16).toString());
		int second = Integer
				.parseInt(dateString.subSequence(17, 19).toString());
		// set with six fields leaves MILLISECOND at the value the new calendar took from the
		// current time, which is why the next line clears it. Calendar is lenient by default, so
		// month text "13" rolls into the next year instead of failing.
		cal.set(year, month, day, hour, minute, second);
		cal.set(Calendar.MILLISECOND, 0);
		return cal;
	}

	public static int daysInCurrentMonth() {
		Calendar c = Calendar.getInstance();
		// getActualMaximum follows the current year, so February gives 28 or 29, and other months
		// give 30 or 31.
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * DateFormat :: yyyy-MM-dd HH:mm:ss
	 */
	public static String datePart(String dateTimeString) {
		// Needs at least 10 chars and throws StringIndexOutOfBoundsException on shorter input.
		return dateTimeString.substring(0, 10);
	}
	
	/**
	 * True only when date2 is strictly later than date1; argument order matters.
	 */
	public static boolean isAfter(String date1, String date2) {
		final GregorianCalendar c1 = parseCalendar(date1);
		final GregorianCalendar c2 = parseCalendar(date2);
		long delta = c2.getTimeInMillis() - c1.getTimeInMillis();
		// Equal strings give a delta of 0 and therefore false.
		return delta > 0;
	}

	/**
	 * Calendar's DAY_OF_WEEK: 1 for Sunday through 7 for Saturday.
	 */
	public static int dayOfWeek(String dateString) {
		return parseCalendar(dateString).get(Calendar.DAY_OF_WEEK);
	}

	public static boolean isAfterIgnoringMillis(String date1, String date2) {
		GregorianCalendar c1 = parseCalendar(date1);
		// parseCalendar already zeroes MILLISECOND, so equal strings compare as not after.
		c1.set(Calendar.MILLISECOND, 0);
		GregorianCalendar c2 = parseCalendar(date2);
		c2.set(Calendar.MILLISECOND, 0);
		long delta = c2.getTimeInMillis() - c1.getTimeInMillis();
		return delta > 0;
	}

	/**
	 * Only year, month and day are compared, so the time of day in c is ignored.
	 */
	public static boolean isSameDayAsToday(GregorianCalendar c) {
		GregorianCalendar today = new GregorianCalendar();
		if ((c.get(Calendar.YEAR) == today.get(Calendar.YEAR))
				&& (c.get(Calendar.MONTH) == today.get(Calendar.MONTH))
				&& (c.get(Calendar.DATE) == today.get(Calendar.DATE))) {
			return true;
		}
		return false;
	}

	/**
	 * dateString 값이 null 인경우, 길이가 19가 안될 경우. -1 return 
	 * DateFormat :: yyyy-MM-dd HH:mm:ss
	 */
	public static int parseHour(String dateString) {
		if (dateString != null) {
			if (dateString.length() < 19)
				return -1;
			// The length check only protects the substring: a 19-char string with non-digits at
			// offsets 11 and 12 still throws NumberFormatException.
			return Integer.parseInt(dateString.substring(11, 13));
		}
		return -1;
	}

	/**
	 * dateString 값이 null 인경우, 길이가 19가 안될 경우. -1 return 
	 * DateFormat :: yyyy-MM-dd HH:mm:ss
	 */
	public static int parseMinute(String dateString) {
		if (dateString != null) {
			if (dateString.length() < 19)
				return -1;
			// As in parseHour, non-digits at offsets 14 and 15 throw NumberFormatException.
			return Integer.parseInt(dateString.substring(14, 16));
		}
		return -1;
	}

	public static boolean isTodayDate(String str){
		// "0" means no date and returns false; any other string needs "yyyy-MM-dd" in its first 10
		// chars.
		if(str.equals("0")) return false;
		
		boolean isToday = false;
		
		Calendar calendar = Calendar.getInstance();
		
		int y, m, d;
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH)+1;
		int day = calendar.get(Calendar.DATE);
		
		// The same fixed offsets as parseCalendar, compared against the 1-based month built above.
		y = Integer.parseInt(str.subSequence(0, 4).toString());
		m = Integer.parseInt(str.subSequence(5, 7).toString());
		d = Integer.parseInt(str.subSequence(8, 10).toString());
	
		if ( y==year && m==month && d==day)
			isToday = true;//오늘날짜
		
			return isToday;
		}

	/**
	 * Returns {year, month 1 to 12, day of month}.
	 */
	public static int[] todayParts() {

		final int[] ret = new int[3];

		final Calendar c = Calendar.getInstance();

		ret[INDEX_0] = c.get(Calendar.YEAR);

		ret[INDEX_1] = c.get(Calendar.MONTH) + 1;

		ret[INDEX_2] = c.get(Calendar.DATE);

		return ret;

	}

	public static int[] yesterdayParts() {

		final int[] ret = new int[3];

		final Calendar c = Calendar.getInstance();

		// Rolls across month and year ends: on January 1 this gives December 31 of the year
		// before.
		c.add(Calendar.DATE, -1);
		
		ret[INDEX_0] = c.get(Calendar.YEAR);

		ret[INDEX_1] = c.get(Calendar.MONTH) + 1;

		ret[INDEX_2] = c.get(Calendar.DATE);

		return ret;

	}
	
	/**
	 * Returns {0, 0} for null, empty or colon-free input. "7:5" gives {7, 5}; a part that is not a
	 * number, as in ":30", throws NumberFormatException.
	 */
	public static int[] parseHourMinute(String hourMinuteString) {
		final int[] ret = new int[2];
		if ((hourMinuteString == null) || (hourMinuteString.length() == 0))
			return ret;
		if (!hourMinuteString.contains(":"))
			return ret;
		// split drops trailing empty parts, so "7:" yields one part and parts[1] throws
		// ArrayIndexOutOfBoundsException. "7:5:9" uses only its first two parts.
		String[] parts = hourMinuteString.split(":");
		ret[INDEX_0] = Integer.parseInt(parts[INDEX_0]);
		ret[INDEX_1] = Integer.parseInt(parts[INDEX_1]);
		return ret;
	}
	
	public static String currentTime(){
		// Offsets 11 to 16 of the current date-time, that is "HH:mm".
		return DateBase.formatCalendar(DateBase.todayCalendar()).substring(11, 16);
	}
	
	/**
	 * Chars 5 to 16 of "yyyy-MM-dd HH:mm:ss", that is "MM-dd HH:mm".
	 */
	public static String monthDayTime(String dateString){
		return dateString.substring(5, 16);
	}
	
	public static int[] currentHourMinute() {
	    final int[] ret = new int[2];
	    // "09:41" parses to {9, 41}, and the leading zero is accepted by parseInt.
	    String dateString = DateBase.formatCalendar(DateBase.todayCalendar()).substring(11, 16);
	    ret[INDEX_0] = Integer.parseInt(dateString.substring(0,2));
	    ret[INDEX_1] = Integer.parseInt(dateString.substring(3,5));
	    return ret;
	}
	
	public static long parseMillis(String dateString)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(dateString);
		} catch (ParseException e) {
			// A parse failure returns 0, the same value as the epoch instant, so callers cannot
			// tell the two apart.
			return 0;
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar.getTimeInMillis();
		
	}

	public static String todayDate(){
		// The current day as "yyyy-MM-dd", taken from todayString.
		return DateBase.todayString().substring(0, 10);
	}
	
	public static String todayString(){
		return DateBase.formatCalendar(DateBase.todayCalendar());
	}
	
	/**
	 * 5 gives "05", 12 gives "12"; values of 100 or more keep all their digits.
	 */
	public static String padTwoDigits(int i) {
		if (i < 10)
			return "0" + String.valueOf(i);
		return String.valueOf(i);
	}

	/**
	 * Same as parseCalendar, with the same fixed-offset rules.
	 */
	public static GregorianCalendar parseDateTime(String dateString) {
		return parseCalendar(dateString);
	}

	public static String formatDateTime(GregorianCalendar c) {
		return formatCalendar(c);
	}

	/**
	 * True when date1 is strictly earlier than date2.
	 */
	public static boolean isBefore(String date1, String date2) {
		// The arguments are passed in the same order, because isAfterIgnoringMillis already tests
		// whether date2 is later than date1.
		return isAfterIgnoringMillis(date1, date2);
	}
}
