package com.google.android.gms.maps.model;

/** Stand-in for Play services maps, which are not served: makes marker icons. */
public final class BitmapDescriptorFactory {
    /** The icon of a drawable resource. */
    public static BitmapDescriptor a(int resId) {
        return new BitmapDescriptor(resId);
    }
}
