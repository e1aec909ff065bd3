/*
 * Reports a click on thumbnail slot four to the owning ImageActionFragment's listener as
 * ACTION_FOUR, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionFourClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionFourClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_FOUR, view);
        }
    }
}
