/*
 * Click listener that initSearch binds to the search button; a click submits the search field's
 * text to onSearchSubmit, or null when searchEdit is null.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {

	final TopBarActivity3 activity;
	
	SearchButtonClickListener(TopBarActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		if (activity.searchEdit != null) {
			activity.onSearchSubmit(activity.searchEdit.getText().toString());
		} else {
			activity.onSearchSubmit(null);
		}
	}
}
