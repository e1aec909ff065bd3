package com.google.android.gms.maps.model;

/** Stand-in for Play services maps, whose served versions lack calls the library makes: a map position. */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
