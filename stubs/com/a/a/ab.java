package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

/** Stand-in for the obfuscated image loader the library was built against: it hands the work on to Picasso 2.5.2. The loader. */
public class ab {
    private static ab instance;
    final Picasso picasso;

    private ab(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The shared loader. */
    public static synchronized ab a(Context context) {
        if (instance == null) instance = new ab(Picasso.with(context));
        return instance;
    }

    /** Starts a request for the file. */
    public Request a(File file) {
        return new Request(picasso.load(file));
    }

    /** Starts a request for the address (a web or file: URL). */
    public Request a(String url) {
        return new Request(picasso.load(url));
    }

    /** Cancels the view's request. */
    public void a(ImageView view) {
        picasso.cancelRequest(view);
    }
}
