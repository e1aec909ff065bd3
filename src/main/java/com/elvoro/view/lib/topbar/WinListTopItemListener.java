/*
 * Relays a row tap in the window list to WinListTopBarActivity.onListItemSelected with only the
 * position; parent, view and id are dropped.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

import com.elvoro.view.lib.windowview.WinListListener;

class WinListTopItemListener implements WinListListener {
	final WinListTopBarActivity owner;

	WinListTopItemListener(WinListTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onListItemSelected(position);
	}
}
