/*
 * Forwards taps on the crop fragment's image to the fragment's menu click listener, which is read
 * at each click so later setClickListener calls apply.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    ImageClickListener(ImageCropFragment fragment) {
        this.owner = fragment;
    }

    final ImageCropFragment owner;

    @Override
    public void onClick(View src) {
        if (owner.clickListener != null) {
            owner.clickListener.onMenuClick(0, src);
        }
    }

}
