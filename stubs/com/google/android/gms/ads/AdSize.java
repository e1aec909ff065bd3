package com.google.android.gms.ads;

/** Stand-in for the ad SDK, which is not served: it keeps the calls the library makes and shows no ads. */
public final class AdSize {
    /** The banner size. */
    public static final AdSize h = new AdSize();
}
