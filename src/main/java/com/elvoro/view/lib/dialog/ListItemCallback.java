/*
 * Receives the zero-based index of the tapped list item.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

public interface ListItemCallback {
    void onItemSelected(DialogInterface dialog, int item);
}
