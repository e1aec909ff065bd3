package com.elvoro.view.lib.fragment.sample;

import com.a.a.h;

/**
 * Passed for cached loads. a() returns the fragment's animator to child 0.
 */
class CropLoadCallback extends h {

    CropLoadCallback(ImageCropFragment fragment) {
        this.owner = fragment;
    }

    final ImageCropFragment owner;

    @Override
    public void a() {
        owner.animator.setDisplayedChild(0);
    }

}
