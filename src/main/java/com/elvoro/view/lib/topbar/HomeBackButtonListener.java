/*
 * Click listener that initHome attaches to the home back button; a click calls exit, which
 * finishes the activity.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class HomeBackButtonListener implements View.OnClickListener {

	final TopBarActivity3 activity;
	
	HomeBackButtonListener(TopBarActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.exit();
	}
	
}
