package com.google.android.gms.maps;

/** Stand-in for Play services maps, which are not served: the map's controls; the stand-in draws none. */
public final class UiSettings {
    private boolean zoomControls = true;

    /** Shows or hides the zoom controls. */
    public void c(boolean enabled) {
        zoomControls = enabled;
    }
}
