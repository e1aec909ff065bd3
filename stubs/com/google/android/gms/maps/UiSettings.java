package com.google.android.gms.maps;

/** Stand-in for Play services maps, whose served versions lack calls the library makes: the map's controls; the stand-in draws none. */
public final class UiSettings {
    private boolean zoomControls = true;

    /** Shows or hides the zoom controls. */
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
