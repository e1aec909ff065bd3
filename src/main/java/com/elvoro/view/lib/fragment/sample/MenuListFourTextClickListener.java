/*
 * Forwards a tap on row four's label to the fragment's item listener, along with the label view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexFour with the clicked view, and ignores the click while no listener is set.
 */
class MenuListFourTextClickListener implements View.OnClickListener {
    final MenuListFragment owner;

    MenuListFourTextClickListener(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        // owner is fixed at construction, but the listener behind it is looked up again on each
        // tap.
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexFour, view);
        }
    }
}
