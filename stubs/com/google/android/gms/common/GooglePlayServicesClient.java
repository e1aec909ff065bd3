package com.google.android.gms.common;

import android.os.Bundle;

/** Stand-in for Play services, whose served versions lack the client the library uses: the callbacks of a client's connection. */
public interface GooglePlayServicesClient {
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
