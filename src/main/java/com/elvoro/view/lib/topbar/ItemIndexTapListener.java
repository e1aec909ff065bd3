/*
 * Click listener that stores a fixed slot index and hands it to TopBarActivity.onSlotClick on each
 * click, regardless of which view was tapped.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class ItemIndexTapListener implements View.OnClickListener {

	final TopBarActivity topBar;
	private final int index;
	
	ItemIndexTapListener(TopBarActivity activity, int index) {
		this.topBar = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View view) {
		topBar.onSlotClick(index);
	}
}
