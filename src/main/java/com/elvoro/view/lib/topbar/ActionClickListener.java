/*
 * Click listener that forwards every click to the given TopBarActivity's enterHomeDown, whichever
 * view was clicked.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final TopBarActivity topBar;
	
	ActionClickListener(TopBarActivity activity) {
		this.topBar = activity;
	}
	
	@Override
	public void onClick(View view) {
		topBar.enterHomeDown();
	}
}
