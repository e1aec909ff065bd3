/*
 * Click listener that initHome attaches to the home-down layout; like the button listener, a click
 * calls showHomeUp, setting STATE_CLOSED.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class HomeDownLayoutListener implements View.OnClickListener {

	final TopBarActivity3 activity;
	
	HomeDownLayoutListener(TopBarActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showHomeUp();
	}

}
