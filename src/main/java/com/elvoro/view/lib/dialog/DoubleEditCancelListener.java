/*
 * Handles the Cancel button of the two-field dialog. On click it reads both EditTexts as they are
 * at that moment and passes both texts, unchecked, to the owner's cancelListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

class DoubleEditCancelListener implements DialogInterface.OnClickListener {
    final DoubleEditDialog owner;
    private final EditText input;
    private final EditText secondInput;

    DoubleEditCancelListener(DoubleEditDialog dialog, EditText text, EditText text2) {
        owner = dialog;

        input = text;
        secondInput = text2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.cancelListener != null)
            owner.cancelListener.onTwoTextEntered(dialog, which, input.getText()
                    .toString(), secondInput.getText().toString());
    }
}
