/*
 * Receives both texts when the two-field dialog's OK button passes validation.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

public interface DoubleTextInputCallback {
    void onTwoTextEntered(DialogInterface dialog, int which,
                          String text, String text2);
}
