package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

import com.elvoro.view.lib.calendar.OnDayItemClickListener;

class CalendarItemListener implements OnDayItemClickListener {
	final CalendarTopBarActivity owner;

	CalendarItemListener(CalendarTopBarActivity owner) {
		this.owner = owner;
	}

	/**
	 * selectedDate is set before scheduleListRefresh, so the delayed rebuild sees the new date.
	 */
	@Override
	public void onDayItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.calendarView.selectItem(position);
		owner.selectedDate = owner.calendarView.getDate(position);
		owner.scheduleListRefresh();
	}
}
