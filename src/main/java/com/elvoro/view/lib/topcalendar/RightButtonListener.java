/*
 * Forwards a right button tap to the same rightListener that the right arrow area reaches.
 */
package com.elvoro.view.lib.topcalendar;

import android.view.View;

class RightButtonListener implements View.OnClickListener {
	final CalendarBase owner;

	RightButtonListener(CalendarBase owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.rightListener != null)
			owner.rightListener.onRight();
	}
}
