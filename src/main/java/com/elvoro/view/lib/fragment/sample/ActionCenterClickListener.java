/*
 * Reports a click on the center icon to the owning ImageActionFragment's listener as ACTION_CENTER
 * with the clicked view, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionCenterClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionCenterClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_CENTER, view);
        }
    }
}
