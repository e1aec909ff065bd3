/*
 * Handles the negative button of showNotification. It forwards the click to the owner's
 * cancelListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

class MessageNoListener implements DialogInterface.OnClickListener {
    final MessageDialog owner;

    MessageNoListener(MessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.cancelListener != null)
            owner.cancelListener.onCancelled(dialog, which);
    }
}
