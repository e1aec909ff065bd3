/*
 * Passes the position of a long press to onListLongClicked and always returns false, reporting the
 * event to the list as not consumed.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

class WinListTopLongListener implements com.elvoro.view.lib.windowview.WinListLongListener {
	final WinListTopBarActivity owner;

	WinListTopLongListener(WinListTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onListLongClicked(position);
		return false;
	}
}
