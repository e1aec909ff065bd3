package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for Play services location, whose served versions lack the client the library uses: receives fixes from a LocationClient. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
