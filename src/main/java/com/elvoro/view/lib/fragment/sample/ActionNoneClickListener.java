/*
 * Reports a click on the background image to the owning ImageActionFragment's listener as
 * ACTION_NONE, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionNoneClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionNoneClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_NONE, view);
        }
    }
}
