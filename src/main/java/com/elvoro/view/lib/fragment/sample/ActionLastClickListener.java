/*
 * Reports a click on the round URL image to the owning ImageActionFragment's listener as
 * ACTION_LAST, and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionLastClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionLastClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_LAST, view);
        }
    }
}
