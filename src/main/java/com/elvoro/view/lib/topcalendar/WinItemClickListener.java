/*
 * Forwards a window list item click to the activity's onItemClick hook, which is empty unless
 * overridden, passing only the position and dropping the parent, view and id.
 */
package com.elvoro.view.lib.topcalendar;

import android.view.View;
import android.widget.AdapterView;

import com.elvoro.view.lib.windowview.WinListListener;

class WinItemClickListener implements WinListListener {
	final BaseCalendarActivity owner;

	WinItemClickListener(BaseCalendarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onItemClick(position);
	}
}
