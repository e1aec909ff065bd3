/*
 * Reports a click on the right icon to the owning ImageActionFragment's listener as ACTION_RIGHT,
 * and does nothing while that listener is null.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ActionRightClickListener implements View.OnClickListener {
    final ImageActionFragment owner;

    ActionRightClickListener(ImageActionFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onImageAction(ImageActionFragment.ACTION_RIGHT, view);
        }
    }
}
