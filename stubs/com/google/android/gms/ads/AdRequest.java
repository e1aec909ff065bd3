package com.google.android.gms.ads;

/** Stand-in for the ad SDK, an ad service that is not run here: it keeps the calls the library makes and shows no ads. */
public final class AdRequest {
    public static class Builder {
        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
