/*
 * Passes a click in the right grid to DoubleGridFragment's rightItemClickListener, which is read
 * when the event arrives. With no listener set, the click is ignored.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

class RightItemClickForwarder implements AdapterView.OnItemClickListener {
	final DoubleGridFragment owner;

	RightItemClickForwarder(DoubleGridFragment doubleGridFragment) {
		owner = doubleGridFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.rightItemClickListener != null) {
			owner.rightItemClickListener.onItemClick(parent, view, position, id);
		}
	}
}
