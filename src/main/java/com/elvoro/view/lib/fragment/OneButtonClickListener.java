/*
 * Click listener that forwards taps on the "one" button to TopActivity.onOneClick, which
 * subclasses may override.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class OneButtonClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	OneButtonClickListener(TopActivity activity) {
		this.activity = activity;
	}

    public void onClick(View v) {
    	activity.onOneClick();
    }
}
