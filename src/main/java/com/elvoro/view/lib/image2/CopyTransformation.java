/*
 * Picasso transformation that returns a full-size copy of the bitmap. createBitmap may hand back
 * the source itself, so the source is recycled only when a new bitmap is returned.
 */
package com.elvoro.view.lib.image2;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class CopyTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap bitmap) {
        Bitmap copy = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (copy != bitmap) {
            bitmap.recycle();
        }
        return copy;
    }

    @Override
    public String key() {
        return "Copy";
    }
}
