package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexThree, shared with the other F forwarders, so the view must tell them apart.
 */
class FClickForwarderK implements View.OnClickListener {
    final MenuListFragment owner;

    FClickForwarderK(MenuListFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuListFragment.indexThree, view);
        }
    }
}
