package com.google.android.gms.maps.model;

/** Stand-in for Play services maps, whose served versions lack calls the library makes: makes marker icons. */
public final class BitmapDescriptorFactory {
    /** The icon of a drawable resource. */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
