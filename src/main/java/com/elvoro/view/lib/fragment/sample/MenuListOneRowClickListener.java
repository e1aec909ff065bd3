/*
 * createView attaches this to row one's container, so taps there reach the fragment's item
 * listener with the container as the view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Tapping row one reports MenuListFragment.indexOne, read at click time. Does nothing without a
 * listener.
 */
class MenuListOneRowClickListener implements View.OnClickListener {

    MenuListOneRowClickListener(MenuListFragment fragment) {
        this.owner = fragment;
    }

    final MenuListFragment owner;

    @Override
    public void onClick(View src) {
        // owner.listener is read fresh each time, so this follows any later setListener call.
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexOne, src);
        }
    }
}
