/*
 * On navigation, adopts the calendar view's left list as the current calendar list and calls the
 * owner's scheduleRefresh, ignoring direction.
 */
package com.elvoro.view.lib.topbar;

import com.elvoro.view.lib.calendar.OnNavigateListener;

class CalendarLeftListener implements OnNavigateListener {
	final CalendarTopBarActivity owner;

	CalendarLeftListener(CalendarTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onNavigate(int direction) {
		owner.calendarList = owner.calendarView.getLeftCalendarList();
		owner.scheduleRefresh();
	}
}
