/*
 * Click listener that ends the TopActivity through close(). TopActivity attaches it to the home
 * layout area.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class HomeLayoutClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	HomeLayoutClickListener(TopActivity activity) {
		this.activity = activity;
	}
    public void onClick(View v) {
    	activity.close();
    }
}
