/*
 * Receives the field's text when the edit dialog's OK button is accepted.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

public interface TextInputCallback {
    void onTextEntered(DialogInterface dialog, int which, String text);
}
