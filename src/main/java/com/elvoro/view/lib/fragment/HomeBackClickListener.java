/*
 * Click listener that ends the TopActivity through close(). TopActivity attaches it to the home
 * back button.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class HomeBackClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	HomeBackClickListener(TopActivity activity) {
		this.activity = activity;
	}
    public void onClick(View v) {
    	activity.close();
    }
}
