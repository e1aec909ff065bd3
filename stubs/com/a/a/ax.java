package com.a.a;

import android.graphics.Bitmap;

/** Stand-in for the obfuscated image loader the library was built against: it hands the work on to Picasso 2.5.2. A transformation of the loaded image. */
public interface ax {
    /** Transforms the image; the source is recycled by the implementation when it returns another. */
    Bitmap a(Bitmap source);

    /** The key that tells transformations apart in the cache. */
    String a();
}
