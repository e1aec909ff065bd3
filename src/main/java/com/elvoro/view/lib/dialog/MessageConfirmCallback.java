/*
 * Called by each MessageDialog positive button on a two-button dialog.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

public interface MessageConfirmCallback {
    void onConfirmed(DialogInterface dialog, int which);
}
