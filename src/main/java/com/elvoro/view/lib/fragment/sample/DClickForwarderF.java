package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports indexOne, the same as DClickForwarderE, so the listener must check the view.
 */
class DClickForwarderF implements View.OnClickListener {
    final MenuFragment owner;

    DClickForwarderF(MenuFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemAction(MenuFragment.indexOne, view);
        }
    }
}
