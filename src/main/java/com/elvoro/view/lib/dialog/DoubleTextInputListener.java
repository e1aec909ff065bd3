/*
 * Receives both texts, unchecked, when the two-field dialog's Cancel button is clicked.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

public interface DoubleTextInputListener {
    void onTwoTextEntered(DialogInterface dialog, int which,
                          String text, String text2);
}
