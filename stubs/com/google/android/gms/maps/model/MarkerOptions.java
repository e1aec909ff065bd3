package com.google.android.gms.maps.model;

/** Stand-in for Play services maps, whose served versions lack calls the library makes: what a new marker is made of. */
public final class MarkerOptions {
    LatLng position;
    String title;
    String snippet;
    float anchorU = 0.5f, anchorV = 1f;
    BitmapDescriptor icon;

    /** Position. */
    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    /** Title. */
    public MarkerOptions title(String text) {
        title = text;
        return this;
    }

    /** Snippet, the text under the title in the info window. */
    public MarkerOptions snippet(String text) {
        snippet = text;
        return this;
    }

    /** Anchor point of the icon, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    /** Icon. */
    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }
}
