package com.google.android.gms.location;

/** Stand-in for Play services location, which is not served: how often and how precisely fixes are wanted. */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000;
    long fastestInterval = 600000;
    float smallestDisplacement;
    int priority = 102;

    /** A new request. */
    public static LocationRequest a() {
        return new LocationRequest();
    }

    /** Interval between fixes, in ms. */
    public LocationRequest a(long millis) {
        interval = millis;
        return this;
    }

    /** Smallest move between fixes, in metres. */
    public LocationRequest a(float metres) {
        smallestDisplacement = metres;
        return this;
    }

    /** Priority; 102, balanced power, when none is set. */
    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    /** Shortest interval between fixes, in ms. */
    public LocationRequest b(long millis) {
        fastestInterval = millis;
        return this;
    }
}
