/*
 * Click listener that initHome attaches to the home-home button; a click calls exit, which
 * finishes the activity.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class HomeHomeButtonListener implements View.OnClickListener {

	final TopBarActivity3 activity;
	
	HomeHomeButtonListener(TopBarActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.exit();
	}
	
}
