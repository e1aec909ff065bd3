/*
 * Click listener that ends the TopActivity through close(). TopActivity attaches it to the home
 * button.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class HomeButtonClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	HomeButtonClickListener(TopActivity activity) {
		this.activity = activity;
	}
    public void onClick(View v) {
    	activity.close();
    }
}
