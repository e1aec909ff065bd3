package com.google.android.gms.maps.model;

/** Stand-in for Play services maps, whose served versions lack calls the library makes: a marker icon, kept as its drawable resource id. */
public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
