/*
 * Handles the Agree button. It stores agreement with setAgreed(true), so later showIfNotAgreed
 * calls return without showing the dialog.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

class PrivacyAgreeListener implements DialogInterface.OnClickListener {
	final PrivacyPolicyDialog owner;

	PrivacyAgreeListener(PrivacyPolicyDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.setAgreed(true);
	}
}
