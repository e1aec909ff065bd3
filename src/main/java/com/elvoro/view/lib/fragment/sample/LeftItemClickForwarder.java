/*
 * Passes a click in the left grid to DoubleGridFragment's leftItemClickListener, which is read
 * when the event arrives. With no listener set, the click is ignored.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

class LeftItemClickForwarder implements AdapterView.OnItemClickListener {
	final DoubleGridFragment owner;

	LeftItemClickForwarder(DoubleGridFragment doubleGridFragment) {
		owner = doubleGridFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.leftItemClickListener != null) {
			owner.leftItemClickListener.onItemClick(parent, view, position, id);
		}
	}
}
