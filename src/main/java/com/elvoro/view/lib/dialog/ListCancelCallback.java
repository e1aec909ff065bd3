/*
 * Called when the list dialog's Cancel button is clicked.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

public interface ListCancelCallback {
    void onCancelled(DialogInterface dialog, int which);
}
