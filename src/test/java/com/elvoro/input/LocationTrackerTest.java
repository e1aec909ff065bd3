/*
 * Drives LocationTracker and PollingLocationTracker with simulated GPS fixes on a shadowed
 * LocationManager and a manually advanced main looper. A tracker registers on start, gets fixes
 * through onLocation with distance, stay time, speed and bearing filled in, and drops fixes closer
 * than its distance filter. The poller then checks fetched targets against the fix a few times and
 * reports the ones the device is inside. Each send delivers a fix and idles one second so queued
 * callbacks run.
 */
package com.elvoro.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.elvoro.target.model.LocationTarget;
import com.elvoro.util.DeviceUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    final List<Location> fixes = new ArrayList<Location>();
    final List<List<LocationTarget>> reported = new ArrayList<List<LocationTarget>>();

    @Before
    public void enableGps() {
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * reducedScale is a static flag, so it is reset after every test to keep the next one at
     * normal scale.
     */
    @After
    public void normalScale() {
        DeviceUtils.reducedScale = false;
    }

    /**
     * Runs main-looper tasks due within the given time, which is how delayed polls fire.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void send(double lat, long seconds) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(127.0);
        l.setAccuracy(10);
        // Time and elapsed time both advance by the given seconds, so trackers see the same gap
        // from either clock.
        l.setTime(1700000000000L + seconds * 1000);
        l.setElapsedRealtimeNanos(seconds * 1000000000L);
        shadowOf(lm).simulateLocation(l);
        idle(1);
    }

    static LocationTarget target(double lat, int range) {
        LocationTarget t = new LocationTarget();
        t.setTargetLati(lat);
        t.setTargetLongi(127.0);
        t.setTargetRange(range);
        return t;
    }

    @Test
    public void fixesReachOnLocationWithDistanceAndStayAndNearOnesAreDropped() {
        // Reduced scale: LocationManager filters at 100 m, the tracker at LevelScale's 1000 m.
        DeviceUtils.reducedScale = true;
        LocationTracker tracker = new LocationTracker(app, LocationTracker.PROVIDER_GPS) {
            public void onLocation(Location l) { fixes.add(l); }
            public long getMinTime() { return 60; }
            public float getMinDistance() { return 100; }
        };
        tracker.start();
        send(37.50, 0);
        send(37.52, 60);   // about 2224 m north, a minute later
        send(37.524, 120); // about 445 m on: dropped
        // The first and second fixes pass; the third is about 445 m on, under the 1000 m filter.
        assertEquals(2, fixes.size());
        Location second = fixes.get(1);
        // 0.02 degrees of latitude at roughly 111.2 km per degree is about 2224 m.
        assertEquals(2224, second.getExtras().getInt(LocationTracker.KEY_DISTANCE), 5);
        assertEquals(60, second.getExtras().getInt(LocationTracker.KEY_TIME_STAY));
        // 2224 m over 60 s is about 37.07 m/s, times 3.6 gives about 133.4 km/h.
        assertEquals(133.4, second.getSpeed(), 0.5);  // km/h estimated from distance and stay
        assertEquals(0, second.getBearing(), 1);      // north, the direction of travel

        tracker.stop();
        // After stop the tracker no longer receives fixes, so this far move adds nothing.
        send(37.60, 180);
        assertEquals(2, fixes.size());
    }

    PollingLocationTracker poller(final LocationTarget... targets) {
        return new PollingLocationTracker(app, LocationTracker.PROVIDER_GPS) {
            public long getMinTime() { return 60; } // LevelScale gives 6 s: 3 polls 2 s apart
            public float getMinDistance() { return 100; }
            public ArrayList<LocationTarget> fetchLocations() {
                return new ArrayList<LocationTarget>(Arrays.asList(targets));
            }
            public void onLocations(ArrayList<LocationTarget> list) { reported.add(list); }
        };
    }

    @Test
    public void pollingConfirmsTheTargetsTheDeviceIsAt() {
        // The fix below lies about 11 m from near, inside its 50 m range, and about 11 km from
        // far.
        LocationTarget near = target(37.5, 50), far = target(37.6, 50);
        poller(near, far).start();
        send(37.5001, 0);
        idle(10);
        // The polls run within the ten idle seconds and report one list holding only the near
        // target.
        assertEquals(Arrays.asList(Arrays.asList(near)), reported);
        assertEquals(LocationTarget.STATE_CONFIRMED, near.getState());
        // A target outside range stays pending, not marked otherwise.
        assertEquals(LocationTarget.STATE_PENDING, far.getState());
    }

    @Test
    public void stopEndsThePollingOfEarlierFixesToo() {
        // The 5000 m range covers both fixes, so any poll that ran would report.
        PollingLocationTracker tracker = poller(target(37.5, 5000));
        tracker.start();
        send(37.5001, 0);
        send(37.5201, 60);
        tracker.stop();
        idle(10);
        // Both fixes scheduled polls, and stop must cancel all of them, not only the latest.
        assertTrue(reported.isEmpty());
    }
}
