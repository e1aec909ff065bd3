/*
 * Click listener that initHome attaches to the home-up button; a click calls showHomeDown, which
 * sets STATE_OPENING and redraws the home slots.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class HomeUpButtonListener implements View.OnClickListener {

	final TopBarActivity3 activity;
	
	HomeUpButtonListener(TopBarActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showHomeDown();
		
	}
	
}
