/*
 * Reports a click on the left icon to the owning ImageActionFragment's listener as ACTION_LEFT,
 * and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionLeftClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionLeftClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_LEFT, view);
        }
    }
}
