/*
 * Forwards a tap on the left arrow area to the calendar's leftListener, when one is set.
 */
package com.elvoro.view.lib.topcalendar;

import android.view.View;

class LeftArrowListener implements View.OnClickListener {
	final CalendarBase owner;

	LeftArrowListener(CalendarBase owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.leftListener != null)
			owner.leftListener.onLeft();
	}
}
