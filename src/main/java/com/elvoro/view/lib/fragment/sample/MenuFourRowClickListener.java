package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Tapping the row-four layout reports MenuFragment.indexFour. Does nothing without a listener.
 */
class MenuFourRowClickListener implements View.OnClickListener {

    MenuFourRowClickListener(MenuFragment fragment) {
        this.owner = fragment;
    }

    final MenuFragment owner;

    @Override
    public void onClick(View src) {
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuFragment.indexFour, src);
        }
    }

}
