package com.elvoro.view.lib.image2;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class CopyTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap bitmap) {
        // createBitmap can return the source itself for a full-size copy, so the identity check
        // keeps the returned bitmap from being recycled.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (bitmap2 != bitmap) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    @Override
    public String key() {
        return "Copy";
    }
}
