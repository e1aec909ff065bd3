/*
 * Click listener that forwards taps on the "thr" layout area to TopActivity.onThrClick, which
 * subclasses may override.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class ThrLayoutClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	ThrLayoutClickListener(TopActivity activity) {
		this.activity = activity;
	}
    public void onClick(View v) {
    	activity.onThrClick();
    }
}
