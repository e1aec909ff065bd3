package com.google.android.gms.ads;

/** Stand-in for the ad SDK, an ad service that is not run here: it keeps the calls the library makes and shows no ads. */
public final class AdSize {
    /** The banner size. */
    public static final AdSize BANNER = new AdSize();
}
