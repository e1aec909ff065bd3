/*
 * Passes spinner selections from MenuFragment's title spinner to its spinnerListener, which is
 * read when each event arrives. With no listener set, selections are ignored.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemSelectedForwarder implements AdapterView.OnItemSelectedListener {
	final MenuFragment owner;

	SpinnerItemSelectedForwarder(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (owner.spinnerListener != null) {
			owner.spinnerListener.onItemSelected(parent, view, position, id);
		}
	}

	/**
	 * Losing the selection is not passed on, because SpinnerItemSelectedListener has no method for
	 * that case.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
