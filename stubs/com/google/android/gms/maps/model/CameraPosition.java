package com.google.android.gms.maps.model;

/** Stand-in for Play services maps, which are not served: where the camera looks, a = target, b = zoom. */
public final class CameraPosition {
    public final LatLng a;
    public final float b;

    public CameraPosition(LatLng target, float zoom) {
        a = target;
        b = zoom;
    }
}
