/*
 * Forwards a long click on a window list item to the activity's onWinLongClick hook by position.
 */
package com.elvoro.view.lib.topcalendar;

import android.view.View;
import android.widget.AdapterView;

import com.elvoro.view.lib.windowview.WinListLongListener;

class WinItemLongListener implements WinListLongListener {
	final BaseCalendarActivity owner;

	WinItemLongListener(BaseCalendarActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onWinLongClick(position);
		// Returns false whatever the hook does.
		return false;
	}
}
