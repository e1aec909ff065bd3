/*
 * Static way to create a PrivacyPolicyDialog, whose constructor is package-private.
 */
package com.elvoro.view.lib.dialog;

import android.content.Context;

public class PrivacyDialogFactory {
	private PrivacyDialogFactory() {
	}

	public static PrivacyPolicyDialog create(Context context) {
		return new PrivacyPolicyDialog(context);
	}
}
