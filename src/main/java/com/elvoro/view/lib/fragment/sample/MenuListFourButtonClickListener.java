/*
 * Forwards a tap on row four's button to the fragment's item listener, passing indexFour and the
 * button view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports the same index as the row-four layout, so only src tells the button apart.
 */
class MenuListFourButtonClickListener implements View.OnClickListener {

    MenuListFourButtonClickListener(MenuListFragment fragment) {
        this.owner = fragment;
    }

    final MenuListFragment owner;

    @Override
    public void onClick(View src) {
        // This is checked on every click, because setListener may run after createView has wired
        // this listener.
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexFour, src);
        }
    }

}
