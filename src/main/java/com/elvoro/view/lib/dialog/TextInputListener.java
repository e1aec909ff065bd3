/*
 * Receives the field's text, unchecked, when the edit dialog's Cancel button is clicked.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

public interface TextInputListener {
    void onTextEntered(DialogInterface dialog, int which, String text);
}
