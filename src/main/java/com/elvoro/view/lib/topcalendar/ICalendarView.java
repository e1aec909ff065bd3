package com.elvoro.view.lib.topcalendar;

import android.content.Context;
import android.util.AttributeSet;

import com.elvoro.view.lib.a.MonthCalendar;

import java.util.ArrayList;

/**
 * Calendar view backed by one MonthCalendar. The month navigation methods move that calendar in
 * place and then rebuild the day list.
 */
public class ICalendarView extends CalendarBase {

	// Use the calendar class to manage the date
	private MonthCalendar calendar = new MonthCalendar();
	private CalendarAdapter adapter;

	public ICalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Initialize adapter
		adapter = new CalendarAdapter(context, calendar,
				getCircleList());
		gridView.setAdapter(adapter);
	}

	// Select the specified day and update the current date
	public void selectDay(int position) {
		// currentDate changes only when the calendar accepts the position. The header is not
		// redrawn here; refresh does that.
		if (calendar.selectDay(position))
			currentDate = calendar.getCurrentDate();
	}

	// Update the month calendar data into the adapter
	public void refresh(ArrayList<CalendarDay> circleList) {
		// Copied before updateHeader so the header shows the calendar's current date.
		currentDate = calendar.getCurrentDate();
		updateHeader();
		adapter.update(calendar, circleList);
		adapter.notifyDataSetChanged();
	}

	// Get the current month calendar list
	public ArrayList<CalendarDay> getCircleList() {
		ArrayList<CalendarDay> list = new ArrayList<CalendarDay>();
		ArrayList<String> dates = calendar.getMonthDates();
		// getMonthDays must be at least as long as getMonthDates; each entry is unboxed to an int.
		for (int i = 0; i < dates.size(); i++)
			list.add(new CalendarDay(dates.get(i),
					calendar.getMonthDays().get(i)));
		return list;
	}

	// Return the currently selected date
	public String getDateClick() {
		return calendar.getCurrentDate();
	}

	// Return the month end date
	public String getDateEnd() {
		return calendar.getMonthEnd();
	}

	// Get the month starting date
	public String getDateStart() {
		return calendar.getMonthStart();
	}

	// Get the next month calendar list
	public ArrayList<CalendarDay> getNext_CircleList() {
		// The month moves before the list is built. The grid keeps showing the old month until
		// refresh.
		calendar.nextMonth();
		return getCircleList();
	}

	// Get the previous month calendar list
	public ArrayList<CalendarDay> getPrev_CircleList() {
		calendar.previousMonth();
		return getCircleList();
	}
}
