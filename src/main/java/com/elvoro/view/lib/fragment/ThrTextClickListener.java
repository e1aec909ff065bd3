/*
 * Click listener that forwards taps on the "thr" text to TopActivity.onThrClick, which subclasses
 * may override.
 */
package com.elvoro.view.lib.fragment;

import android.view.View;

class ThrTextClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	ThrTextClickListener(TopActivity activity) {
		this.activity = activity;
	}
    public void onClick(View v) {
    	activity.onThrClick();
    }
}
