/*
 * Passes a long click in the right grid to DoubleGridFragment's rightItemLongClickListener, which
 * is read when the event arrives. With no listener set, it returns false, so the event counts as
 * not consumed.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

class RightItemLongClickForwarder implements AdapterView.OnItemLongClickListener {
	final DoubleGridFragment owner;

	RightItemLongClickForwarder(DoubleGridFragment doubleGridFragment) {
		owner = doubleGridFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return owner.rightItemLongClickListener != null ? owner.rightItemLongClickListener.onItemLongClick(parent, view, position, id) : false;
	}
}
