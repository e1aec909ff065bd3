package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexTwo, shared with the other E forwarders, so the view must tell them apart.
 */
class EClickForwarderH implements View.OnClickListener {
    final MenuListFragment owner;

    EClickForwarderH(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexTwo, view);
        }
    }
}
