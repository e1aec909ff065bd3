/*
 * Forwards a tap on row two's label to the fragment's item listener, passing indexTwo and the
 * label view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexTwo, shared with the other row-two listeners, so the view must tell them apart.
 */
class MenuListTwoTextClickListener implements View.OnClickListener {
    final MenuListFragment owner;

    MenuListTwoTextClickListener(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        // Taps are dropped until setListener supplies a listener.
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexTwo, view);
        }
    }
}
