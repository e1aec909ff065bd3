/*
 * Makes and shows a new long toast on each run, leaving UiUtils.toast untouched so any shared
 * toast is not replaced.
 */
package com.elvoro.util;

import android.app.Activity;
import android.widget.Toast;

class ImmediateLongToastRunnable implements Runnable {

	private final Activity mActivity;
	private final String mMessage;

	ImmediateLongToastRunnable(Activity activity, String message) {
		mActivity = activity;
		mMessage = message;
	}

	@Override
	public void run() {
		Toast.makeText(mActivity, mMessage, Toast.LENGTH_LONG).show();
	}
}
