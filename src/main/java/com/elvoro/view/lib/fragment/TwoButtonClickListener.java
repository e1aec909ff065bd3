package com.elvoro.view.lib.fragment;

import android.view.View;

/**
 * Area two's button shares onTwoClick with its layout and text.
 */
class TwoButtonClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	TwoButtonClickListener(TopActivity activity) {
		this.activity = activity;
	}

    public void onClick(View v) {
    	activity.onTwoClick();
    }
}
