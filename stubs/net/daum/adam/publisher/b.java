package net.daum.adam.publisher;

import android.app.Activity;

/** Stand-in for the ad SDK, which is not served: it keeps the calls the library makes and shows no ads. The full-screen ad never shows. */
public class b {
    public b(Activity activity) {
    }

    /** Sets the client id. */
    public void a(String clientId) {
    }

    /** Sets the close listener. */
    public void a(x listener) {
    }

    /** Sets the error listener. */
    public void a(w listener) {
    }

    /** Loads and shows the ad: nothing happens. */
    public void b() {
    }
}
