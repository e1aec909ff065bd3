/*
 * Click listener that forwards taps on the "thr" button to TopActivity.onThrClick, which
 * subclasses may override.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class ThrButtonClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	ThrButtonClickListener(TopActivity activity) {
		this.activity = activity;
	}

    public void onClick(View v) {
    	activity.onThrClick();
    }
}
