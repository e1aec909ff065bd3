/*
 * Click listener that submits the text of TopBarActivity's search field to onSearchSubmit, or null
 * when that field is absent.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class SearchViewClickListener implements View.OnClickListener {

	final TopBarActivity topBar;
	
	SearchViewClickListener(TopBarActivity activity) {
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
