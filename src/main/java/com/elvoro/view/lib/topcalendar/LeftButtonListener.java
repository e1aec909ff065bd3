/*
 * Forwards a left button tap to the same leftListener that the left arrow area reaches.
 */
package com.elvoro.view.lib.topcalendar;

import android.view.View;

class LeftButtonListener implements View.OnClickListener {
	final CalendarBase owner;

	LeftButtonListener(CalendarBase owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.leftListener != null)
			owner.leftListener.onLeft();
	}
}
