/*
 * Forwards a grid day tap to the calendar view's selectDay, then calls the activity's
 * scheduleRefresh.
 */
package com.elvoro.view.lib.topcalendar;

class DayItemListener implements OnDayClickListener {
	final BaseCalendarActivity owner;

	DayItemListener(BaseCalendarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onDayClick(int position) {
		owner.calendarView.selectDay(position);
		owner.scheduleRefresh();
	}
}
