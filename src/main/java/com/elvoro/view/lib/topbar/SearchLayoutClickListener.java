/*
 * Click listener that initSearch binds to the search container, so a tap around the field submits
 * its text to onSearchSubmit, or null when there is no field.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class SearchLayoutClickListener implements View.OnClickListener {

	final TopBarActivity3 activity;
	
	SearchLayoutClickListener(TopBarActivity3 activity) {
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
