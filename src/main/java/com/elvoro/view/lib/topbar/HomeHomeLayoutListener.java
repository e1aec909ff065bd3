/*
 * Click listener that initHome attaches to the home-home layout; a click calls exit, so tapping
 * anywhere in that slot finishes the activity.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class HomeHomeLayoutListener implements View.OnClickListener {

	final TopBarActivity3 activity;
	
	HomeHomeLayoutListener(TopBarActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.exit();
	}
	
}
