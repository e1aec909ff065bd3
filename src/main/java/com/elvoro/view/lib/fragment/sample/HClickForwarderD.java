package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexFive like the other H forwarders, so the listener tells them apart by the view.
 */
class HClickForwarderD implements View.OnClickListener {
    final MenuListFragment owner;

    HClickForwarderD(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexFive, view);
        }
    }
}
