/*
 * Shows an alert dialog listing the given strings, plus a Cancel button. Tapping an item passes
 * its index to itemListener, and Cancel calls cancelListener. Both listeners are read at click
 * time, and either may be null.
 */
package com.elvoro.view.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.elvoro.view.lib.StringIds;

public class ListDialog {
    public ListDialog() {
    }

    ListItemCallback itemListener;
    ListCancelCallback cancelListener;

    public ListDialog setCancelListener(ListCancelCallback listener) {
        this.cancelListener = listener;
        return this;
    }

    public ListDialog setItemListener(ListItemCallback listener) {
        this.itemListener = listener;
        return this;
    }

    /**
     * Item indexes match positions in itemString. For example, a tap on the second entry of
     * {"A","B"} delivers 1.
     */
    public void showListDialog(Context context, String[] itemString, String title) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(itemString,
                            new ListItemListener(this))
                    .setNegativeButton(context.getResources().getString(StringIds.mcu_cancel),
                            new ListCancelListener(this))
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * As in the edit dialogs, null or empty text shows noTextMessage as a short toast and returns
     * false.
     */
    public boolean validateInput(Context context,
                                 String text, String noTextMessage) {
        if (text != null && text.length() != 0) {
            return true;
        }
        Toast.makeText(context, noTextMessage, Toast.LENGTH_SHORT).show();
        return false;
    }
}
