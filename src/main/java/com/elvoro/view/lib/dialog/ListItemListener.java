/*
 * Handles item taps in ListDialog. Here which is the tapped item's index, and it is forwarded to
 * itemListener when one is set.
 */
package com.elvoro.view.lib.dialog;

import android.content.DialogInterface;

class ListItemListener implements DialogInterface.OnClickListener {
    final ListDialog owner;

    ListItemListener(ListDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.itemListener != null)
            owner.itemListener.onItemSelected(dialog, which);
    }
}
