/*
 * Shows a long toast through the shared UiUtils.toast, making it on first use and replacing its
 * text afterwards so messages do not stack.
 */
package com.elvoro.util;

import android.app.Activity;
import android.widget.Toast;

class LongToastRunnable implements Runnable {

	private final Activity mActivity;
	private final String mMessage;

	LongToastRunnable(Activity activity, String message) {
		mActivity = activity;
		mMessage = message;
	}

	@Override
	public void run() {
		// Reusing the shared toast keeps the duration it was made with, so a toast first made
		// short stays short.
		if (UiUtils.toast == null)
			UiUtils.toast = Toast.makeText(mActivity, mMessage, Toast.LENGTH_LONG);
		else 
			UiUtils.toast.setText(mMessage);
		
		UiUtils.toast.show();
	}
}
