/*
 * Click listener that forwards taps on the "one" layout area to TopActivity.onOneClick, which
 * subclasses may override.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class OneLayoutClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	OneLayoutClickListener(TopActivity activity) {
		this.activity = activity;
	}

    public void onClick(View v) {
    	activity.onOneClick();
    }
}
