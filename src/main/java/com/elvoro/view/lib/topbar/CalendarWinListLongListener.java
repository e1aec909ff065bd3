/*
 * Passes a long press on a list row to onWinListLongClicked and always returns false, so the event
 * is reported as not consumed.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

class CalendarWinListLongListener implements com.elvoro.view.lib.windowview.WinListLongListener {
	final CalendarTopBarActivity owner;

	CalendarWinListLongListener(CalendarTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onWinListLongClicked(position);
		return false;
	}
}
