/*
 * Handles the Cancel button of the validated single-field dialog. It forwards the field's current
 * text, without a check, to the owner's cancelListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

class EditCancelListener implements DialogInterface.OnClickListener {
	final EditDialog owner;
	private final EditText input;

	EditCancelListener(EditDialog dialog, EditText text) {
		owner = dialog;

		input = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.cancelListener != null)
			owner.cancelListener.onTextEntered(dialog, which, input.getText()
					.toString());
	}
}
