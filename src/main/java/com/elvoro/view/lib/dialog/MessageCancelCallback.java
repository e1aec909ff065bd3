/*
 * Called by each MessageDialog negative button: No, Cancel or decline.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

public interface MessageCancelCallback {
    void onCancelled(DialogInterface dialog, int which);
}
