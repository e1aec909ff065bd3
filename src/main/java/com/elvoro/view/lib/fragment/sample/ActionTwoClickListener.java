/*
 * Reports a click on thumbnail slot two to the owning ImageActionFragment's listener as
 * ACTION_TWO, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionTwoClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionTwoClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_TWO, view);
        }
    }
}
