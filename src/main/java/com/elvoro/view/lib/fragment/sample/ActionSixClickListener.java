/*
 * Reports a click on thumbnail slot six to the owning ImageActionFragment's listener as
 * ACTION_SIX, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionSixClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionSixClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_SIX, view);
        }
    }
}
