package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexOne, the same as DClickForwarderF, so the listener must check the view.
 */
class DClickForwarderE implements View.OnClickListener {
    final MenuListFragment owner;

    DClickForwarderE(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexOne, view);
        }
    }
}
