/*
 * Checks that a marker-map screen puts one marker on the map per loaded point and opens with the
 * camera on the last point. It also checks that the two top-bar buttons step the selection through
 * the points and wrap at both ends. Browser supplies three points of rising latitude, so the
 * selected point can be read from the camera latitude alone. Empty and NoMap reuse Browser's
 * buttons, one with no points and one with no map. The map's markers and tap listener are read by
 * reflection from its private fields.
 */
package com.elvoro.view.lib.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvoro.view.lib.DrawableIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.topbar.TopBarState;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MarkerMapActivityTest {

    /**
     * Smallest concrete screen: the map layout in right-hand mode, content setup reported as done,
     * and points A, B and C at latitudes 37.1, 37.2 and 37.3, in that order.
     */
    public static class Browser extends MarkerMapActivity {
        @Override
        public TopBarState applyConfig(TopBarState config) {
            config.setModeAndLayout(TopBarState.MODE_RIGHT, TopBarState.TYPE_GOOGLE_MAP);
            return config;
        }

        @Override
        public boolean initContent() {
            return true;
        }

        @Override
        public ArrayList<MapPoint> loadPoints(ArrayList<MapPoint> points) {
            points.add(new MapPoint(DrawableIds.btn_location, "A", 37.1, 127.1));
            points.add(new MapPoint(DrawableIds.btn_location, "B", 37.2, 127.2));
            points.add(new MapPoint(DrawableIds.btn_location, "C", 37.3, 127.3));
            return points;
        }
    }

    /**
     * Keeps the map layout but adds no points, so the step buttons have nothing to move to.
     */
    public static class Empty extends Browser {
        @Override
        public ArrayList<MapPoint> loadPoints(ArrayList<MapPoint> points) {
            return points;
        }
    }

    /**
     * Keeps Browser's points but swaps in the window-list layout, so the buttons are tapped on a
     * screen without a map.
     */
    public static class NoMap extends Browser {
        @Override
        public TopBarState applyConfig(TopBarState config) {
            config.setModeAndLayout(TopBarState.MODE_RIGHT, TopBarState.TYPE_WIN_LIST);
            return config;
        }
    }

    @Test
    public void nextPrevAndMarkerTapsMoveTheSelectionRound() {
        Browser b = Robolectric.buildActivity(Browser.class).setup().get();
        // Points are not in place right after setup. Idling one simulated second lets them load
        // and the markers be placed before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GoogleMap map = ((SupportMapFragment) b.getSupportFragmentManager().findFragmentById(ViewIds.googleMap)).c();
        List<Marker> markers = ReflectionHelpers.getField(map, "markers");
        assertEquals(3, markers.size());
        assertEquals("B", ReflectionHelpers.getField(markers.get(1), "title"));
        // The camera starts on the last point added, C at 37.3, at zoom 13.
        assertEquals(37.3, map.getCameraPosition().target.latitude, 0);
        assertEquals(13f, map.getCameraPosition().zoom, 0);

        // btnOne steps forward and wraps: from C at index 2 it goes to A at index 0 (37.1) and
        // opens A's info window. btnTwo then steps back from index 0 and wraps to C at index 2
        // (37.3).
        b.findViewById(ViewIds.btnOne).performClick();
        assertEquals(37.1, map.getCameraPosition().target.latitude, 0);
        assertEquals(true, ReflectionHelpers.getField(markers.get(0), "infoWindowShown"));
        b.findViewById(ViewIds.btnTwo).performClick();
        assertEquals(37.3, map.getCameraPosition().target.latitude, 0);

        // A marker tap must make that marker the current selection. After tapping A at index 0,
        // btnOne lands on B at 37.2 rather than stepping on from C. Returning false lets the map
        // also run its default marker-tap handling.
        GoogleMap.OnMarkerClickListener tap = ReflectionHelpers.getField(map, "markerClickListener");
        assertFalse(tap.onMarkerClick(markers.get(0)));
        b.findViewById(ViewIds.btnOne).performClick();
        assertEquals(37.2, map.getCameraPosition().target.latitude, 0);
    }

    @Test
    public void nextAndPrevWaitForPointsAndAMap() {
        // tapped before the points have loaded, with no points, and with no map
        Browser early = Robolectric.buildActivity(Browser.class).setup().get();
        // Tapped right after setup, before any idling, so the points have not loaded yet. The tap
        // must neither fail nor change the starting selection.
        early.findViewById(ViewIds.btnOne).performClick();
        for (Class<? extends Browser> kind : Arrays.asList(Empty.class, NoMap.class)) {
            Browser b = Robolectric.buildActivity(kind).setup().get();
            // All the screens share the one main looper, so each idle here also lets the early
            // screen finish loading.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            b.findViewById(ViewIds.btnOne).performClick();
            b.findViewById(ViewIds.btnTwo).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GoogleMap map = ((SupportMapFragment) early.getSupportFragmentManager().findFragmentById(ViewIds.googleMap)).c();
        // The early tap left no trace: once loaded, the early screen still opens on C at 37.3.
        assertEquals(37.3, map.getCameraPosition().target.latitude, 0);
    }
}
