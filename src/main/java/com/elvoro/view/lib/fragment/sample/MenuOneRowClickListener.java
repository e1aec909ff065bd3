package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Tapping row one reports MenuListFragment.indexOne, read at click time. Does nothing without a
 * listener.
 */
class MenuOneRowClickListener implements View.OnClickListener {

    MenuOneRowClickListener(MenuListFragment fragment) {
        this.owner = fragment;
    }

    final MenuListFragment owner;

    @Override
    public void onClick(View src) {
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexOne, src);
        }
    }
}
