package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play services location client, which no served version holds: it hands the
 * work on to Android's LocationManager. High accuracy asks the GPS provider, any other priority the network
 * provider; the request's interval and smallest displacement become the manager's minimum time and
 * distance (the manager's minimum time also keeps fixes apart, as the fastest interval would).
 * Callbacks run on the main looper.
 */
public class LocationClient {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<LocationListener, android.location.LocationListener> requests =
            new HashMap<LocationListener, android.location.LocationListener>();
    private LocationManager manager;

    public LocationClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    /** Connects: onConnected follows, or onConnectionFailed when the device has no location service. */
    public void d() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (manager != null)
                    callbacks.onConnected(null);
                else
                    failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
            }
        });
    }

    /** Disconnects, ending every request. */
    public void a_() {
        for (LocationListener listener : requests.keySet().toArray(new LocationListener[0]))
            a(listener);
        manager = null;
    }

    /** Starts fixes for the listener, replacing an earlier request of it. */
    public void a(LocationRequest request, final LocationListener listener) {
        if (manager == null)
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        a(listener);
        // Fixes always arrive on the main looper; Play services delivers them on the looper of the
        // thread that made the request.
        android.location.LocationListener relay = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // fastestInterval goes unused; with Play services, fixes that other apps request can reach
        // this listener as often as it allows, sooner than interval.
        manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, relay, Looper.getMainLooper());
        requests.put(listener, relay);
    }

    /** Stops fixes for the listener; one without a request is left as it is. */
    public void a(LocationListener listener) {
        android.location.LocationListener relay = requests.remove(listener);
        if (relay != null && manager != null)
            manager.removeUpdates(relay);
    }

    /** The newest last known fix of the enabled providers, or null. */
    public Location e() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location loc = manager.getLastKnownLocation(provider);
            if (loc != null && (best == null || loc.getTime() > best.getTime()))
                best = loc;
        }
        return best;
    }
}
