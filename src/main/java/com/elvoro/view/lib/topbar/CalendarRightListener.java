/*
 * On a mode change, adopts the calendar view's right list as the current list and calls
 * scheduleRefresh, ignoring the mode.
 */
package com.elvoro.view.lib.topbar;

import com.elvoro.view.lib.calendar.OnModeChangeListener;

class CalendarRightListener implements OnModeChangeListener {
	final CalendarTopBarActivity owner;

	CalendarRightListener(CalendarTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onModeChange(int mode) {
		owner.calendarList = owner.calendarView.getRightCalendarList();
		owner.scheduleRefresh();
	}
}
