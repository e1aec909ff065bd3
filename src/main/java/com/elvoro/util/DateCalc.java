package com.elvoro.util;

import java.util.GregorianCalendar;

/**
 * 날짜/시간 계산 유틸리티
 *
 * <ul>
 *   <li>날짜/시간 증감 메서드 (addDays, addHoursAtMinute, addMonths 등)와 다음 지정시각 메서드</li>
 *   <li>날짜/시간 값 유효성 검사 메서드 (isValidDay, isValidWeekday 등)</li>
 * </ul>
 *
 * <p><b>datetime 인자(param)는 표준 datetime 형식 문자열("yyyy-MM-dd HH:mm:ss")이어야 함</b></p>
 */
public class DateCalc extends DateBase {

    /**
     * date에 지정한 일 수 증/감
     *
     * @param datetime 기준 날짜 (yyyy-MM-dd 포맷)
     * @param addDays  증감할 일수 (양수: 미래, 음수: 과거)
     * @return 변경된 날짜 (yyyy-MM-dd 포맷)
     */
    public static String addDays(String datetime, int addDays) {
        // Takes a date only; midnight is appended so the datetime parser accepts it, and
        // substring(0, 10) cuts the result back to yyyy-MM-dd.
        GregorianCalendar cal = parseDateTime(datetime + " 00:00:00");
        cal.add(GregorianCalendar.DATE, addDays);

        return formatDateTime(cal).substring(0, 10);
    }

    /**
     * datetime의 분을 지정하고 시간 증/감
     *
     * @param datetime 기준 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     * @param addHours 증감할 시간 (양수: 미래, 음수: 과거)
     * @param minute   설정할 분 (0-59)
     * @return 변경된 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     */
    public static String addHoursAtMinute(String datetime, int addHours, int minute) {
        GregorianCalendar cal = parseDateTime(datetime);
        // The minute is set before hours are added, and seconds are kept, so 10:45:30 with
        // addHours 2 and minute 0 gives 12:00:30.
        cal.set(GregorianCalendar.MINUTE, minute);
        cal.add(GregorianCalendar.HOUR_OF_DAY, addHours);

        return formatDateTime(cal);
    }

    /**
     * datetime 기준 지정 요일/시각 (지정시각이 지났으면 2주 뒤)
     */
    public static String nextWeekdayAt(String datetime,
            int weekday, int hour, int minute) {
        return findWeekdayAt(datetime, weekday, hour, minute, true);
    }

    /**
     * datetime 기준 지정 일/시각 (지정시각이 지났으면 addMonth 개월 뒤)
     */
    public static String nextMonthDayAt(String datetime,
            int addMonth, int day, int hour, int minute) {
        GregorianCalendar cal = parseDateTime(datetime);
        cal.set(GregorianCalendar.HOUR_OF_DAY, hour);
        cal.set(GregorianCalendar.MINUTE, minute);

        // 같은 달 안에서 지정일로 변경
        cal.set(GregorianCalendar.DAY_OF_MONTH, day);
        // Only when isBefore(datetime, candidate) is false is the candidate moved by addMonth
        // months; hour and minute are replaced but seconds come from datetime.
        if (!isBefore(datetime, formatDateTime(cal)))
            cal.add(GregorianCalendar.MONTH, addMonth);

        return formatDateTime(cal);
    }

    /**
     * datetime 기준 지정 월/일/시각 (지정시각이 지났으면 addYear 년 뒤)
     *
     * @param datetime 기준 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     * @param addYear  증감할 연도
     * @param month    설정할 월 (0 based 필드이므로 1이면 2월)
     * @param day      설정할 일 (1-31)
     * @param hour     설정할 시 (0-23)
     * @param minute   설정할 분 (0-59)
     * @return 변경된 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     */
    public static String nextYearDateAt(String datetime,
            int addYear, int month, int day, int hour, int minute) {
        // month is the 0-based Calendar field, so 1 means February, unlike isValidMonth which
        // accepts 1-12.
        GregorianCalendar cal = parseDateTime(datetime);
        cal.set(GregorianCalendar.HOUR_OF_DAY, hour);
        cal.set(GregorianCalendar.MINUTE, minute);

        // 같은 해 안에서 지정일로 변경
        cal.set(GregorianCalendar.DAY_OF_MONTH, day);
        cal.set(GregorianCalendar.MONTH, month);
        if (!isBefore(datetime, formatDateTime(cal)))
            cal.add(GregorianCalendar.YEAR, addYear);

        return formatDateTime(cal);
    }

    // ========== Private Helper Methods ==========

    /**
     * switchToNext 변수는 nextWeekdayAt()과 weekdayAt()에서
     * 1week만큼 추가 변경 여부를 구분하기 위한 임시 변수
     */
    private static String findWeekdayAt(String datetime,
            int weekday, int hour, int minute, boolean switchToNext) {
        // With switchToNext, 7 days are preloaded and the 7 below make 14. If the candidate is
        // still ahead, no days are added even with switchToNext.
        int addWeek = switchToNext ? 7 : 0;

        GregorianCalendar cal = parseDateTime(datetime);
        cal.set(GregorianCalendar.HOUR_OF_DAY, hour);
        cal.set(GregorianCalendar.MINUTE, minute);
        // Reading a field settles the parsed date first; otherwise the week fields left from
        // today's clock pick the week, not datetime's.
        cal.get(GregorianCalendar.DAY_OF_WEEK);

        // 같은 주 안에서 지정요일로 변경, 지났으면 1주(switchToNext이면 2주) 뒤로
        cal.set(GregorianCalendar.DAY_OF_WEEK, weekday);
        // Setting DAY_OF_WEEK stays within the calendar's current week, whose first day follows
        // the locale, so the candidate can fall before datetime. weekday uses Calendar values 1-7.
        if (!isBefore(datetime, formatDateTime(cal))) {
            addWeek += 7;
            cal.add(GregorianCalendar.DATE, addWeek);
        }

        return formatDateTime(cal);
    }

    /**
     * datetime에 지정한 시간 증/감 후 시각만 반환
     *
     * @param datetime 기준 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     * @param addHours 증감할 시간 (양수: 미래, 음수: 과거)
     * @return 변경된 시각 (HH:mm 포맷)
     */
    public static String addHoursTime(String datetime, int addHours) {
        GregorianCalendar cal = parseDateTime(datetime);

        cal.add(GregorianCalendar.HOUR_OF_DAY, addHours);

        // Keeps only HH:mm, so the date change is lost, e.g. 23:30 plus 1 hour gives "00:30".
        return formatDateTime(cal).substring(11, 16);
    }

    /**
     * datetime의 시간/분을 지정하고, 지정시각이 지났으면 지정한 일수만큼 증/감
     *
     * @param datetime 기준 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     * @param addDays  증감할 일수
     * @param hour     설정할 시 (0-23)
     * @param minute   설정할 분 (0-59)
     * @return 변경된 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     */

    public static String nextDayAt(String datetime, int addDays, int hour, int minute) {
        // Only hour and minute are replaced; seconds come from datetime. addDays is applied only
        // when isBefore(datetime, candidate) is false.
        GregorianCalendar cal = parseDateTime(datetime);
        cal.set(GregorianCalendar.HOUR_OF_DAY, hour);
        cal.set(GregorianCalendar.MINUTE, minute);

        // 지정시각이 지났으면 일자 변경
        if (!isBefore(datetime, formatDateTime(cal)))
            cal.add(GregorianCalendar.DAY_OF_MONTH, addDays);

        return formatDateTime(cal);
    }

    /**
     * 일정 시간 증/감 수행 (음수이면 감소)
     *
     * @param datetime 기준 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     * @param addMinute 증감할 분 (양수: 미래, 음수: 과거)
     * @return 변경된 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     */
    public static String addMinutes(String datetime, int addMinute) {
        GregorianCalendar cal = parseDateTime(datetime);
        cal.add(GregorianCalendar.MINUTE, addMinute);

        return formatDateTime(cal);
    }

    /**
     * datetime 기준 지정 요일/시각 (지정시각이 지났으면 1주 뒤)
     */
    public static String weekdayAt(String datetime, int weekday, int hour, int minute) {
        return findWeekdayAt(datetime, weekday, hour, minute, false);
    }

    /**
     * datetime에 지정한 월 수 증/감
     *
     * @param datetime 기준 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     * @param addMonth 증감할 월수 (양수: 미래, 음수: 과거)
     * @return 변경된 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     */
    public static String addMonths(String datetime, int addMonth) {
        GregorianCalendar cal = parseDateTime(datetime);
        // Calendar.add clamps the day to the target month's length, so the 31st plus one month in
        // a 30-day month lands on the 30th.
        cal.add(GregorianCalendar.MONTH, addMonth);

        return formatDateTime(cal);
    }

    /**
     * 지정한 일자가 유효성 검사
     *
     * @param day 검사할 일
     * @return 유효(true) 여부
     */
    public static boolean isValidDay(int day) {
        // Does not check month length; 31 passes for every month.
        return (day >= 1) && (day <= 31);
    }

    /**
     * datetime에 지정한 초 수 증/감
     *
     * @param datetime 기준 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     * @param addSec   증감할 초수 (양수: 미래, 음수: 과거)
     * @return 변경된 날짜시간 (yyyy-MM-dd HH:mm:ss 포맷)
     */
    public static String addSeconds(String datetime, int addSec) {
        GregorianCalendar cal = parseDateTime(datetime);
        cal.add(GregorianCalendar.SECOND, addSec);

        return formatDateTime(cal);
    }

    /**
     * 지정한 요일이 유효성 검사 (1-7)
     *
     * @param dayOfWeek 검사할 요일
     * @return 유효(true) 여부
     */
    public static boolean isValidWeekday(int dayOfWeek) {
        return (dayOfWeek >= 1) && (dayOfWeek <= 7);
    }

    /**
     * 지정한 시가 유효성 검사
     *
     * @param hour 검사할 시간
     * @return 유효(true) 여부
     */
    public static boolean isValidHour(int hour) {
        return (hour >= 0) && (hour <= 23);
    }

    /**
     * 지정한 분이 유효성 검사
     *
     * @param minute 검사할 분
     * @return 유효(true) 여부
     */
    public static boolean isValidMinute(int minute) {
        return (minute >= 0) && (minute <= 59);
    }

    /**
     * 지정한 월이 유효성 검사
     *
     * @param month 검사할 월
     * @return 유효(true) 여부
     */
    public static boolean isValidMonth(int month) {
        // 1-based, whereas nextYearDateAt takes the 0-based Calendar month.
        return (month >= 1) && (month <= 12);
    }


}
