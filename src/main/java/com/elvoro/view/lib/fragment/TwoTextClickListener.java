package com.elvoro.view.lib.fragment;

import android.view.View;

/**
 * Area two's text shares onTwoClick with its layout and button.
 */
class TwoTextClickListener implements android.view.View.OnClickListener {

	final TopActivity activity;

	TwoTextClickListener(TopActivity activity) {
		this.activity = activity;
	}

    public void onClick(View v) {
    	activity.onTwoClick();
    }
}
