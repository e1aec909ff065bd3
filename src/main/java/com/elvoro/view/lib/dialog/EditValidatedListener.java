/*
 * Handles the OK button of the validated single-field dialog. It reads the field and asks the
 * owner's validateInput whether the text is non-empty, and only then passes the text to
 * confirmListener; empty text produces only the owner's toast.
 */
package com.elvoro.view.lib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

class EditValidatedListener implements DialogInterface.OnClickListener {
	final EditDialog owner;
	private final Context context;
	private final EditText input;
	private final String noTextMessage;

	EditValidatedListener(EditDialog dialog, Context ctx, EditText text, String message) {
		owner = dialog;
		context = ctx;
		input = text;
		noTextMessage = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String text = input.getText().toString();
		if (owner.validateInput(context, text, noTextMessage)) {
			if (owner.confirmListener != null)
				owner.confirmListener.onTextEntered(dialog, which, input
						.getText().toString());
		}
	}
}
