/*
 * Click listener that keeps a slot index fixed at construction and passes it to
 * TopBarActivity.onSlotClick on every click, whatever view fires.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class ItemIndexClickListener implements View.OnClickListener {

	final TopBarActivity topBar;
	private final int index;
	
	ItemIndexClickListener(TopBarActivity activity, int index) {
		this.topBar = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View view) {
		topBar.onSlotClick(index);
	}
}
