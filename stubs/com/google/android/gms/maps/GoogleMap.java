package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Stand-in for Play services maps, whose served versions lack calls the library makes, and a map
 * renderer, which is not rebuilt: it draws nothing but keeps its markers, camera, settings and
 * listeners so that the code runs. The listeners are kept for the taps that a rendered map would
 * deliver. The my-location layer reads Android's LocationManager.
 */
public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Context context;
    private final ArrayList<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(Context context) {
        this.context = context;
    }

    /** The camera position. */
    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The newest last known fix of the my-location layer, or null while it is off or has none. */
    public Location getMyLocation() {
        if (!myLocationEnabled)
            return null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location loc = manager.getLastKnownLocation(provider);
            if (loc != null && (best == null || loc.getTime() > best.getTime()))
                best = loc;
        }
        return best;
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        // The zoom is kept as given; a rendered map clamps it to its minimum and maximum zoom
        // levels.
        camera = new CameraPosition(update.target, Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
    }

    /** Turns the my-location layer on or off. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Adds a marker. */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(markers, options);
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }
}
