/*
 * Handles the positive button of showNotification. It forwards the click to the owner's
 * confirmListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

class MessageYesListener implements DialogInterface.OnClickListener {
    final MessageDialog owner;

    MessageYesListener(MessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.confirmListener != null)
            owner.confirmListener.onConfirmed(dialog, which);
    }
}
