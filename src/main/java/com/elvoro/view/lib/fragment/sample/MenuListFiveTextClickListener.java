/*
 * Forwards a tap on row five's label to MenuListFragment's OnItemActionListener, passing indexFive
 * and the label view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexFive like the other row-five listeners, so the listener tells them apart by the
 * view.
 */
class MenuListFiveTextClickListener implements View.OnClickListener {
    final MenuListFragment owner;

    MenuListFiveTextClickListener(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        // With no listener set, the tap is silently ignored.
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexFive, view);
        }
    }
}
