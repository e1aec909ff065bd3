/*
 * Adapts the ListView item-click callback to the WinListListener stored on WinListView, passing
 * all four arguments through unchanged.
 */
package com.elvoro.view.lib.windowview;

import android.view.View;
import android.widget.AdapterView;

class WinListItemClickForwarder implements android.widget.AdapterView.OnItemClickListener {

	final WinListView listView;

	WinListItemClickForwarder(WinListView view) {
		listView = view;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// The field is read at each tap; WinListView installs this forwarder in the same call that
		// sets the field.
		listView.itemClickListener.onItemClick(parent, v, position, id);
	}
}
