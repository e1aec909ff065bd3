/*
 * Forwards a tap on the right arrow area to the calendar's rightListener, when one is set.
 */
package com.elvoro.view.lib.topcalendar;

import android.view.View;

class RightArrowListener implements View.OnClickListener {
	final CalendarBase owner;

	RightArrowListener(CalendarBase owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.rightListener != null)
			owner.rightListener.onRight();
	}
}
