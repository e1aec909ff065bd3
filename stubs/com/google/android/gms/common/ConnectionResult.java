package com.google.android.gms.common;

/** Stand-in for Play services, whose served versions lack the client the library uses: why a client could not connect. */
public final class ConnectionResult {
    /** The location service is missing on this device. */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /** Whether the user can resolve it; the stand-in offers no resolution. */
    public boolean hasResolution() {
        // Always false here; Play services returns true when the result carries a resolution
        // intent.
        return false;
    }

    /** The error code. */
    public int getErrorCode() {
        return errorCode;
    }
}
