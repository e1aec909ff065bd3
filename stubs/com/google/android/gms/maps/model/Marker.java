package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Play services maps, whose served versions lack calls the library makes: a marker of
 * the stand-in map. Nothing is drawn; it keeps its position, texts, visibility and whether its info window is open.
 */
public final class Marker {
    private final List<Marker> map;
    private LatLng position;
    private final String title;
    private String snippet;
    private final BitmapDescriptor icon;
    private boolean visible = true;
    private boolean infoWindowShown;

    /** Adds a marker made of the options to the markers of a map. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        map.add(this);
    }

    /** Removes it from its map. */
    public void remove() {
        map.remove(this);
        infoWindowShown = false;
    }

    /** Moves it. */
    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    /** Sets the snippet. */
    public void setSnippet(String text) {
        snippet = text;
    }

    /** Shows or hides it; a hidden marker shows no info window. */
    public void setVisible(boolean show) {
        visible = show;
        infoWindowShown &= show;
    }

    /** Opens its info window, which a map shows for one marker at a time. */
    public void showInfoWindow() {
        for (Marker other : map)
            other.infoWindowShown = false;
        infoWindowShown = visible && map.contains(this);
    }
}
