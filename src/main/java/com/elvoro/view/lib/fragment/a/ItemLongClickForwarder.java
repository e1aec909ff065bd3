package com.elvoro.view.lib.fragment.a;

import android.view.View;
import android.widget.AdapterView;

/**
 * Adapts the framework's long-click listener to WindowListFragment's longClickListener. The field
 * is read on each event, so a later setLongClickListener call changes the target without a new
 * forwarder being needed.
 */
class ItemLongClickForwarder implements android.widget.AdapterView.OnItemLongClickListener {

	final WindowListFragment fragment;

	ItemLongClickForwarder(WindowListFragment fragment) {
		this.fragment = fragment;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return fragment.longClickListener.onItemLongClick(parent, view, position, id);
	}
}
