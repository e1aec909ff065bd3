/*
 * Forwards a tap on row one's button to MenuListFragment's item listener as indexOne, together
 * with the button view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexOne, the same as MenuListOneTextClickListener, so the listener must check the view.
 */
class MenuListOneButtonClickListener implements View.OnClickListener {
    final MenuListFragment owner;

    MenuListOneButtonClickListener(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        // A null listener makes the tap a no-op.
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexOne, view);
        }
    }
}
