/*
 * Handles the OK button of the unvalidated single-field dialog. On click it sends the field's
 * current text, even if empty, to the owner's confirmListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

class EditPositiveListener implements DialogInterface.OnClickListener {
	final EditDialog owner;
	private final EditText input;

	EditPositiveListener(EditDialog dialog, EditText text) {
		owner = dialog;
		input = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.confirmListener != null)
			owner.confirmListener.onTextEntered(dialog, which, input.getText()
					.toString());
	}
}
