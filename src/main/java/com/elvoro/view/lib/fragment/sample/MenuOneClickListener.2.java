package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Tapping row one reports MenuFragment.indexOne, read at click time. Does nothing without a
 * listener.
 */
class MenuOneClickListener implements View.OnClickListener {

    MenuOneClickListener(MenuFragment fragment) {
        this.owner = fragment;
    }

    final MenuFragment owner;

    @Override
    public void onClick(View src) {
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuFragment.indexOne, src);
        }
    }
}
