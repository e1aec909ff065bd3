/*
 * Click listener that forwards taps on the "one" text to TopActivity.onOneClick, which subclasses
 * may override.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class OneTextClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	OneTextClickListener(TopActivity activity) {
		this.activity = activity;
	}

    public void onClick(View v) {
    	activity.onOneClick();
    }
}
