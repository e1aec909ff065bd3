/*
 * Forwards a tap on a window list row to CalendarTopBarActivity.onWinListItemSelected with only
 * the position; the base hook is empty unless a subclass overrides it.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

import com.elvoro.view.lib.windowview.WinListListener;

class CalendarWinListItemListener implements WinListListener {
	final CalendarTopBarActivity owner;

	CalendarWinListItemListener(CalendarTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onWinListItemSelected(position);
	}
}
