/*
 * Moves the calendar to the next month, stores that month's day list in the activity, then calls
 * scheduleRefresh.
 */
package com.elvoro.view.lib.topcalendar;

class NextMonthListener implements OnRightListener {
	final BaseCalendarActivity owner;

	NextMonthListener(BaseCalendarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRight() {
		owner.circleList = owner.calendarView.getNext_CircleList();
		owner.scheduleRefresh();
	}
}
