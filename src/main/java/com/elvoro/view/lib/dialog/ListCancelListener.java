/*
 * Handles the Cancel button of ListDialog. It forwards the dialog and button index to the owner's
 * cancelListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

class ListCancelListener implements DialogInterface.OnClickListener {
    final ListDialog owner;

    ListCancelListener(ListDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.cancelListener != null)
            owner.cancelListener.onCancelled(dialog, which);
    }
}
