package com.elvoro.view.lib.image2;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.elvoro.view.lib.image.BitmapEffects;
import com.squareup.picasso.Transformation;

public class CircleStrokeTransformation implements Transformation {

    /**
     * The input is recycled only when a different bitmap comes back, so the returned bitmap is
     * never a recycled one.
     */
    @Override
    public Bitmap transform(Bitmap bitmap) {
        Bitmap bitmap2;
        bitmap2 = BitmapEffects.cropCircle(bitmap, BitmapEffects.SIZE_LARGE, Color.WHITE);
        if (bitmap2 != bitmap) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    @Override
    public String key() {
        return "CircleStroke";
    }
}
