/*
 * Drives a LocationSearchActivity subclass through its map fragment and Android's Geocoder: the
 * initial location, a map tap that looks up an address, repeated searches that step through
 * results, and the saves. Picker answers lookups through the Geocoder, whose Robolectric shadow
 * returns the list the test sets, and records what each save callback received. Marker fields and
 * the map's click listener are read by field name through reflection.
 */
package com.elvoro.view.lib.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elvoro.view.lib.StringIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.topbar.TopBarState;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationSearchActivityTest {

    /** A caller's picker: Android's Geocoder looks places up, saves are recorded. */
    public static class Picker extends LocationSearchActivity {
        Geocoder geocoder;
        String saved;

        @Override
        public TopBarState applyConfig(TopBarState config) {
            config.setModeAndLayout(TopBarState.MODE_RIGHT, TopBarState.TYPE_GOOGLE_MAP);
            config.enable();
            return config;
        }

        @Override
        public boolean initContent() {
            geocoder = new Geocoder(this, Locale.KOREAN);
            // Name "Home" at 37.5, 127.0 with zoom 15; the first assertions check the marker,
            // camera zoom and search text against these values.
            setInitialLocation(false, "Home", 37.5, 127.0, 15);
            return true;
        }

        @Override
        public String reverseGeocode(double lat, double lng) {
            try {
                // Asks for one match and uses its first address line; an empty result or an
                // IOException gives null.
                List<Address> found = geocoder.getFromLocation(lat, lng, 1);
                return found.isEmpty() ? null : found.get(0).getAddressLine(0);
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public Address geocode(String text, final int attempt) {
            final Address[] result = new Address[1];
            // Asks for attempt+1 results and keeps the one at index attempt, so the first search
            // takes result 0 and the next result 1; fewer results leave null.
            geocoder.getFromLocationName(text, attempt + 1, found -> {
                if (found.size() > attempt)
                    result[0] = found.get(attempt);
            });
            // Read right after the call, so the listener has to have run already by this point.
            return result[0];
        }

        @Override
        public void onSave(String name, String address, double lat, double lng, int zoom) {
            // Records only a marker string, so the test can tell this path from onSaveWithAddress.
            saved = "edit";
        }

        @Override
        public void onSaveWithAddress(String name, String keyword, String address, double lat, double lng, int zoom) {
            // Joins every field with "|", the format the saved assertions compare against.
            saved = name + "|" + keyword + "|" + address + "|" + lat + "|" + lng + "|" + zoom;
        }
    }

    static Address place(String line, double lat, double lng) {
        Address a = new Address(Locale.KOREAN);
        a.setAddressLine(0, line);
        a.setLatitude(lat);
        a.setLongitude(lng);
        return a;
    }

    static Object get(Object o, String field) {
        return ReflectionHelpers.getField(o, field);
    }

    @Test
    public void picksAPlaceByTapAndBySearchAndSavesIt() {
        Picker p = Robolectric.buildActivity(Picker.class).setup().get();
        List<Address> places = Arrays.asList(place("Seoul City Hall", 37.5663, 126.9779), place("Seoul Station", 37.5547, 126.9707));
        shadowOf(p.geocoder).setFromLocation(places);
        // Idling lets the activity's first address lookup finish against these places, so the
        // marker's snippet becomes the first address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GoogleMap map = ((SupportMapFragment) p.getSupportFragmentManager().findFragmentById(ViewIds.googleMap)).c();
        List<Marker> markers = (List<Marker>) get(map, "markers");
        assertEquals(1, markers.size());
        assertEquals(37.5, ((LatLng) get(markers.get(0), "position")).latitude, 0);
        assertEquals("Seoul City Hall", get(markers.get(0), "snippet"));
        assertEquals(15f, map.getCameraPosition().zoom, 0);
        EditText search = (EditText) p.findViewById(ViewIds.editSearch);
        assertEquals("Home", search.getText().toString());

        // The tap looks up the tapped point against this new list.
        shadowOf(p.geocoder).setFromLocation(Arrays.asList(place("Jongno 1-ga", 37.57, 126.98)));
        ((GoogleMap.OnMapClickListener) get(map, "mapClickListener")).onMapClick(new LatLng(37.57, 126.98));
        assertEquals("Jongno 1-ga", get(markers.get(0), "snippet"));
        assertEquals(true, get(markers.get(0), "visible"));
        p.findViewById(ViewIds.btnOne).performClick();
        // The keyword field is empty because no search has run yet; the name stays "Home" and the
        // zoom 15.
        assertEquals("Home||Jongno 1-ga|37.57|126.98|15", p.saved);

        shadowOf(p.geocoder).setFromLocation(places);
        search.setText("Seoul");
        // Each search action on the same text fetches the next result, City Hall and then Station,
        // and moves the single marker instead of adding one.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(37.5663, map.getCameraPosition().target.latitude, 0);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(37.5547, map.getCameraPosition().target.latitude, 0);
        assertEquals(1, markers.size());
        // There are only two results, so the third search gets null and shows the
        // no-more-locations toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(p.getString(StringIds.location_no_more_loc), ShadowToast.getTextOfLatestToast());
        p.findViewById(ViewIds.btnOne).performClick();
        // After a search the save carries the keyword "Seoul", the current result's address and
        // the zoom of 18 left by the search.
        assertEquals("Home|Seoul|Seoul Station|37.5547|126.9707|18", p.saved);
    }
}
