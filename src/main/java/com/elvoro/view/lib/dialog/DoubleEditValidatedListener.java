/*
 * Handles the OK button of the two-field dialog. It checks only the first field through the
 * owner's validateInput, and only if that passes does it send both texts to confirmListener.
 */
package com.elvoro.view.lib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

class DoubleEditValidatedListener implements DialogInterface.OnClickListener {
    final DoubleEditDialog owner;
    private final Context context;
    private final EditText input;
    private final EditText secondInput;
    private final String noTextMessage;

    DoubleEditValidatedListener(DoubleEditDialog dialog, Context ctx, EditText text,
                                String message, EditText text2) {
        owner = dialog;
        context = ctx;
        input = text;
        noTextMessage = message;
        secondInput = text2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = input.getText().toString();
        // The second field is never checked. For example, a first field of "a" and an empty second
        // field forward ("a", "").
        if (owner.validateInput(context, text, noTextMessage)) {
            if (owner.confirmListener != null)
                owner.confirmListener.onTwoTextEntered(dialog, which, input
                        .getText().toString(), secondInput.getText().toString());
        }
    }
}
