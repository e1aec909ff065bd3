/*
 * Feeds simulated GPS locations through the shadow LocationManager to a LocationTracker subclass
 * and checks what reaches onLocationChanged between startUpdates and stopUpdates. Tracker sets the
 * time and distance conversions and records each location it is given, so the assertions can check
 * bearing and speed.
 */
package com.elvoro.view.lib.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    static class Tracker extends LocationTracker {
        final List<Location> fixes = new ArrayList<Location>();

        Tracker(Context context) {
            super(context);
        }

        /**
         * Seconds become milliseconds, and the minimum distance is 10 m per second.
         */
        @Override public long toMillis(int seconds) { return seconds * 1000L; }
        @Override public float getMinDistance(int seconds) { return seconds * 10f; }
        @Override public void onLocationChanged(Location location) { fixes.add(location); }
    }

    static Location fix(double lat, long time, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(127.0);
        l.setTime(time);
        // Elapsed time moves in step with wall time, in nanoseconds.
        l.setElapsedRealtimeNanos(time * 1000000L);
        // Speed is set only when nonzero, so an argument of 0 leaves the location with no speed.
        if (speed != 0)
            l.setSpeed(speed);
        return l;
    }

    @Test
    public void deliversFixesWithBearingAndSpeedUntilStopped() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowLocationManager device = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        Tracker tracker = new Tracker(app);
        tracker.startUpdates();
        shadowOf(Looper.getMainLooper()).idle();

        // Base time; the three locations come 30 s apart.
        long t0 = 1700000000000L;
        device.simulateLocation(fix(37.5, t0, 0));
        // 0.0009 degrees further north, about 100 m in 30 s.
        device.simulateLocation(fix(37.5009, t0 + 30000, 0));
        device.simulateLocation(fix(37.5018, t0 + 60000, 10));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tracker.fixes.size());
        Location second = tracker.fixes.get(1);
        assertEquals(0, second.getBearing(), 0.5);   // heading north, as it moved
        // The second location has no speed of its own and is expected to get its distance over 30
        // s times 3.6, that is metres per second turned into km/h, about 12.
        assertEquals(second.distanceTo(tracker.fixes.get(0)) * 3.6f / 30, second.getSpeed(), 0.01);
        // The third location's own 10 m/s becomes 36 km/h.
        assertEquals(36, tracker.fixes.get(2).getSpeed(), 0.01);
        assertEquals(37.5018, tracker.getLastLocation().getLatitude(), 0);

        tracker.stopUpdates();
        // After stopUpdates a further location is not delivered, so the count stays 3.
        device.simulateLocation(fix(37.6, t0 + 90000, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tracker.fixes.size());
    }
}
