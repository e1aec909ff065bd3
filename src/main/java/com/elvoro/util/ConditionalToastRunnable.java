/*
 * Shows a short toast with one of two messages picked by a flag, reusing the single toast held in
 * UiUtils.toast so the new text replaces the one already shown.
 */
package com.elvoro.util;

import android.app.Activity;
import android.widget.Toast;

class ConditionalToastRunnable implements Runnable {

	private final boolean mShowTrue;
	private final Activity mActivity;
	private final String mMessageTrue;
	private final String mMessageFalse;

	ConditionalToastRunnable(boolean xShowTrue, String xMessageTrue,
			String xMessageFalse, Activity activity) {
		mShowTrue = xShowTrue;
		mMessageTrue = xMessageTrue;
		mMessageFalse = xMessageFalse;
		mActivity = activity;
	}

	@Override
	public void run() {
		String lMsg = "";

		if (mShowTrue) {
			lMsg = mMessageTrue;
		} else {
			lMsg = mMessageFalse;
		}

		// Any later message is shown with the duration chosen when the shared toast was first
		// made, because setText changes only the text.
		if (UiUtils.toast == null)
			UiUtils.toast = Toast.makeText(mActivity, lMsg, Toast.LENGTH_SHORT);
		else
			UiUtils.toast.setText(lMsg);

		UiUtils.toast.show();
	}
}
