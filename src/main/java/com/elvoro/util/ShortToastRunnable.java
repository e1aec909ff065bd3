/*
 * Shows a short toast through the shared UiUtils.toast, making it on first use and replacing its
 * text afterwards, so the duration set at first creation stays.
 */
package com.elvoro.util;

import android.app.Activity;
import android.widget.Toast;

class ShortToastRunnable implements Runnable {

	private final Activity mActivity;
	private final String mMessage;

	ShortToastRunnable(Activity activity, String message) {
		mActivity = activity;
		mMessage = message;
	}

	@Override
	public void run() {
		if (UiUtils.toast == null)
			UiUtils.toast = Toast.makeText(mActivity, mMessage, Toast.LENGTH_SHORT);
		else
			UiUtils.toast.setText(mMessage);

		UiUtils.toast.show();
	}
}
