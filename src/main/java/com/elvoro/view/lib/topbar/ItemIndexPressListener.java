/*
 * Click listener holding one slot index set at construction; each click reports that index to
 * TopBarActivity.onSlotClick, ignoring the clicked view.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class ItemIndexPressListener implements View.OnClickListener {

	final TopBarActivity topBar;
	private final int index;
	
	ItemIndexPressListener(TopBarActivity activity, int index) {
		this.topBar = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View view) {
		topBar.onSlotClick(index);
	}
}
