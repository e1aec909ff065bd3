/*
 * Holds its ImageCropFragment, and whichever way the non-cached load ends, shows child 0 of that
 * fragment's animator.
 */
package com.elvoro.view.lib.fragment.sample;

import com.squareup.picasso.Callback;

/**
 * Passed for non-cached loads. Success and error alike return the fragment's animator to child 0.
 */
class CropUncachedLoadCallback implements Callback {

    CropUncachedLoadCallback(ImageCropFragment fragment) {
        this.owner = fragment;
    }

    final ImageCropFragment owner;

    @Override
    public void onSuccess() {
        // Picasso calls back on the main thread, so the view is changed directly.
        owner.animator.setDisplayedChild(0);
    }

    @Override
    public void onError() {
        owner.animator.setDisplayedChild(0);
    }

}
