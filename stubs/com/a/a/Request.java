package com.a.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/** Stand-in for the obfuscated image loader the library was built against: it hands the work on to Picasso 2.5.2. A request: each call hands on to Picasso's RequestCreator. */
public class Request {
    private final RequestCreator creator;
    private int width;
    private int height;
    private boolean resized;

    Request(RequestCreator creator) {
        this.creator = creator;
    }

    /** Fits the image to the view. */
    public Request a() {
        creator.fit();
        return this;
    }

    /** Shows the image without the fade-in. */
    public Request e() {
        creator.noFade();
        return this;
    }

    /** The target width, used when no size is given with b(int, int). */
    public Request a(int width) {
        this.width = width;
        return this;
    }

    /** The target height, used when no size is given with b(int, int). */
    public Request b(int height) {
        this.height = height;
        return this;
    }

    /** Resizes the image. */
    public Request b(int width, int height) {
        creator.resize(width, height);
        resized = true;
        return this;
    }

    /** Transforms the image. */
    public Request a(final ax transformation) {
        creator.transform(new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                return transformation.a(source);
            }

            @Override
            public String key() {
                return transformation.a();
            }
        });
        return this;
    }

    /** Loads into the view. */
    public void a(ImageView view) {
        a(view, null);
    }

    /** Loads into the view and tells the callback when the load ends. */
    public void a(ImageView view, final h callback) {
        if (!resized && width > 0 && height > 0) creator.resize(width, height);
        creator.into(view, callback == null ? null : new Callback() {
            @Override
            public void onSuccess() {
                callback.a();
            }

            @Override
            public void onError() {
                callback.a();
            }
        });
    }
}
