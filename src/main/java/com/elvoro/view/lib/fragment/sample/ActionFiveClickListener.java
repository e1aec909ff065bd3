/*
 * Reports a click on thumbnail slot five to the owning ImageActionFragment's listener as
 * ACTION_FIVE, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionFiveClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionFiveClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_FIVE, view);
        }
    }
}
