package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for Play services location, which is not served: receives fixes from a LocationClient. */
public interface LocationListener {
    void onLocationChanged(Location location);
}
