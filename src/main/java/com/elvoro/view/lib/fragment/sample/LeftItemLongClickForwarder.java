/*
 * Passes a long click in the left grid to DoubleGridFragment's leftItemLongClickListener, which is
 * read when the event arrives. With no listener set, it returns false, so the event counts as not
 * consumed.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

class LeftItemLongClickForwarder implements AdapterView.OnItemLongClickListener {
	final DoubleGridFragment owner;

	LeftItemLongClickForwarder(DoubleGridFragment doubleGridFragment) {
		owner = doubleGridFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return owner.leftItemLongClickListener != null ? owner.leftItemLongClickListener.onItemLongClick(parent, view, position, id) : false;
	}
}
