package com.google.android.gms.maps.model;

/** Stand-in for Play services maps, which are not served: a map position, a = latitude, b = longitude. */
public final class LatLng {
    public final double a;
    public final double b;

    public LatLng(double latitude, double longitude) {
        a = latitude;
        b = longitude;
    }
}
