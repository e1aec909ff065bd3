package com.google.android.gms.location;

/** Stand-in for Play services location, whose served versions lack the client the library uses: how often and how precisely fixes are wanted. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000;
    long fastestInterval = 600000;
    float smallestDisplacement;
    int priority = 102;

    /** A new request. */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Interval between fixes, in ms. */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** Smallest move between fixes, in metres. */
    public LocationRequest setSmallestDisplacement(float metres) {
        smallestDisplacement = metres;
        return this;
    }

    /** Priority; 102, balanced power, when none is set. */
    public LocationRequest setPriority(int priority) {
        // Any value is kept; Play services throws IllegalArgumentException for a priority it does
        // not define.
        this.priority = priority;
        return this;
    }

    /** Shortest interval between fixes, in ms. */
    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }
}
