/*
 * Reports a click on thumbnail slot one to the owning ImageActionFragment's listener as
 * ACTION_ONE, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionOneClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionOneClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_ONE, view);
        }
    }
}
