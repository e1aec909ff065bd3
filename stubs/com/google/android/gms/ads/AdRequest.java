package com.google.android.gms.ads;

/** Stand-in for the ad SDK, which is not served: it keeps the calls the library makes and shows no ads. */
public final class AdRequest {
    public static class Builder {
        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
