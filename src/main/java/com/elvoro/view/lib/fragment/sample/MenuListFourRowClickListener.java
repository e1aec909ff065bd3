/*
 * createView attaches this to row four's RelativeLayout, so taps on the row container reach the
 * fragment's item listener with the container as the view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Tapping the row-four layout reports MenuListFragment.indexFour. Does nothing without a listener.
 */
class MenuListFourRowClickListener implements View.OnClickListener {

    MenuListFourRowClickListener(MenuListFragment fragment) {
        this.owner = fragment;
    }

    final MenuListFragment owner;

    @Override
    public void onClick(View src) {
        if (owner.listener != null) {
            // The index is read from the static field when the click happens, not copied at
            // construction.
            owner.listener.onItemAction(MenuListFragment.indexFour, src);
        }
    }

}
