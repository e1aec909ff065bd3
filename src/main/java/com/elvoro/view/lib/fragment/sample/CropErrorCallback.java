package com.elvoro.view.lib.fragment.sample;

import com.a.a.h;

/**
 * Passed for non-cached loads. a() returns the fragment's animator to child 0.
 */
class CropErrorCallback extends h {

    CropErrorCallback(ImageCropFragment fragment) {
        this.owner = fragment;
    }

    final ImageCropFragment owner;

    @Override
    public void a() {
        owner.animator.setDisplayedChild(0);
    }

}
