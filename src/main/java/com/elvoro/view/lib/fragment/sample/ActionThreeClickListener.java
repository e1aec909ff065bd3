/*
 * Reports a click on thumbnail slot three to the owning ImageActionFragment's listener as
 * ACTION_THREE, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionThreeClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionThreeClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_THREE, view);
        }
    }
}
