/*
 * Moves the calendar to the previous month, stores that month's day list in the activity, then
 * calls scheduleRefresh.
 */
package com.elvoro.view.lib.topcalendar;

class PrevMonthListener implements OnLeftListener {
	final BaseCalendarActivity owner;

	PrevMonthListener(BaseCalendarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onLeft() {
		owner.circleList = owner.calendarView.getPrev_CircleList();
		owner.scheduleRefresh();
	}
}
