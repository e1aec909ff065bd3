/*
 * Picasso transformation that crops the bitmap to a circle through BitmapEffects, using the large
 * size and white as the color argument. It recycles the input only when a different bitmap comes
 * back.
 */
package com.elvoro.view.lib.image2;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.elvoro.view.lib.image.BitmapEffects;
import com.squareup.picasso.Transformation;

public class CircleStrokeTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap bitmap) {
        Bitmap result = BitmapEffects.cropCircle(bitmap, BitmapEffects.SIZE_LARGE, Color.WHITE);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "CircleStroke";
    }
}
