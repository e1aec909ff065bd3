/*
 * Handles the Cancel button of the unvalidated single-field dialog. On click it sends the field's
 * current text to the owner's cancelListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

class EditNegativeListener implements DialogInterface.OnClickListener {
	final EditDialog owner;
	private final EditText input;

	EditNegativeListener(EditDialog dialog, EditText text) {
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
