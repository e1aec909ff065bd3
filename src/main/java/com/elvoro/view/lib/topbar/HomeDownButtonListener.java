/*
 * Click listener that initHome attaches to the home-down button; a click calls showHomeUp, which
 * sets the panel to STATE_CLOSED.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class HomeDownButtonListener implements View.OnClickListener {

	final TopBarActivity3 activity;
	
	HomeDownButtonListener(TopBarActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showHomeUp();
	}

}
