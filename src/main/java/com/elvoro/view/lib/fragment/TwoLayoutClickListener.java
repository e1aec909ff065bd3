package com.elvoro.view.lib.fragment;

import android.view.View;

/**
 * A tap on area two's layout is routed to onTwoClick.
 */
class TwoLayoutClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	TwoLayoutClickListener(TopActivity activity) {
		this.activity = activity;
	}

    public void onClick(View v) {
    	activity.onTwoClick();
    }
}
