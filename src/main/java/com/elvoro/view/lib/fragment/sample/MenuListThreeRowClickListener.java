/*
 * Forwards a tap on row three's container layout to the fragment's item listener, passing
 * indexThree and the container view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexThree, shared with the other row-three listeners, so the view must tell them apart.
 */
class MenuListThreeRowClickListener implements View.OnClickListener {
    final MenuListFragment owner;

    MenuListThreeRowClickListener(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        // With no listener set, nothing happens.
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexThree, view);
        }
    }
}
