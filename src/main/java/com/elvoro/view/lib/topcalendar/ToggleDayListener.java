/*
 * On a date row tap, flips the day grid first, then gives topListener, if set, the new visibility.
 */
package com.elvoro.view.lib.topcalendar;

import android.view.View;

class ToggleDayListener implements View.OnClickListener {
	final CalendarBase owner;

	ToggleDayListener(CalendarBase owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.setDayVisible(!owner.dayVisible);
		if (owner.topListener != null)
			owner.topListener.onTopToggle(owner.dayVisible);
	}
}
