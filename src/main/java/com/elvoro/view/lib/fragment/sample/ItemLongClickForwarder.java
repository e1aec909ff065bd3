/*
 * Passes a long click on a grid item to the owning GridFragment's itemLongClickListener, which is
 * read when the event arrives. With no listener set, it returns false, so the long click counts as
 * not consumed.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickForwarder implements AdapterView.OnItemLongClickListener {
	final GridFragment owner;

	ItemLongClickForwarder(GridFragment gridFragment) {
		owner = gridFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return owner.itemLongClickListener != null ? owner.itemLongClickListener.onItemLongClick(parent, view, position, id) : false;
	}
}
