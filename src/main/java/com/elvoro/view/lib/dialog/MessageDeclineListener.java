/*
 * Handles the negative button of showYesNoDialog. It forwards the click to the owner's
 * cancelListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

class MessageDeclineListener implements DialogInterface.OnClickListener {
    final MessageDialog owner;

    MessageDeclineListener(MessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.cancelListener != null)
            owner.cancelListener.onCancelled(dialog, which);
    }
}
