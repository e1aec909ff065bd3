package com.google.android.gms.maps.model;

/** Stand-in for Play services maps, which are not served: a marker icon, kept as its drawable resource id. */
public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
