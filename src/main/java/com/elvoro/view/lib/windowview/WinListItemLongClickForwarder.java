/*
 * Adapts the ListView long-press callback to the WinListLongListener stored on WinListView. The
 * listener's boolean tells the ListView whether the press was consumed.
 */
package com.elvoro.view.lib.windowview;

import android.view.View;
import android.widget.AdapterView;

class WinListItemLongClickForwarder implements
		android.widget.AdapterView.OnItemLongClickListener {

	final WinListView listView;

	WinListItemLongClickForwarder(WinListView view) {
		listView = view;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View v,
			int position, long id) {
		return listView.longClickListener.onItemLongClick(parent, v, position,
				id);
	}
}
