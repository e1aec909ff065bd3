package com.google.android.gms.common;

/** Stand-in for Play services, which are not served: why a client could not connect. */
public final class ConnectionResult {
    /** The location service is missing on this device. */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /** Whether the user can resolve it; the stand-in offers no resolution. */
    public boolean a() {
        return false;
    }

    /** The error code. */
    public int c() {
        return errorCode;
    }
}
