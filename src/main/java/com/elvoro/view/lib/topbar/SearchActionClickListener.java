/*
 * Click listener that submits the search field's current text to TopBarActivity.onSearchSubmit, or
 * passes null when the activity has no search field.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class SearchActionClickListener implements View.OnClickListener {

	final TopBarActivity topBar;
	
	SearchActionClickListener(TopBarActivity activity) {
		this.topBar = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (topBar.searchEdit != null) {
			topBar.onSearchSubmit(topBar.searchEdit.getText().toString());
		} else {
			topBar.onSearchSubmit(null);
		}
	}
}
