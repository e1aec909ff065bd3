/*
 * Handles the Exit button by finishing owner.context as an Activity. The dialog must therefore be
 * built with an Activity context.
 */
package com.elvoro.view.lib.dialog;

import android.app.Activity;
import android.content.DialogInterface;

class PrivacyExitListener implements DialogInterface.OnClickListener {
	final PrivacyPolicyDialog owner;

	PrivacyExitListener(PrivacyPolicyDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((Activity) owner.context).finish();
	}
}
