package com.elvoro.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Decodes and scales the bitmaps of the library. Data that does not decode gives null, and a
 * null bitmap scales to a null drawable.
 */
public final class BitmapUtils {

    public static Bitmap decode(InputStream is) {
        return decodeStream(is);
    }

    public static Bitmap decodeStream(InputStream is) {
        return BitmapFactory.decodeStream(is);
    }

    public static Bitmap decodeBytes(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Drawable scaleToDrawable(Bitmap bitmap, int width, int height) {
        return toScaledDrawable(bitmap, width, height);
    }

    /**
     * The bitmap scaled to width by height, as a drawable.
     */
    public static Drawable toScaledDrawable(Bitmap bitmap, int width, int height) {
        if (bitmap == null)
            return null;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return new BitmapDrawable(Resources.getSystem(), scaled);
    }
}
