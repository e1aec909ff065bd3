/*
 * Runs a timer that reports progress ticks and then completion, both through
 * TimedLocationTracker's callbacks and through RepeatingTimer directly. The simulated main-looper
 * clock is advanced instead of sleeping. Each progress entry records the tick total first and the
 * zero-based tick index second.
 */
package com.elvoro.view.lib.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimedLocationTrackerTest {

    final List<String> events = new ArrayList<String>();

    /**
     * Runs every main-looper task that falls due within the given span of simulated time.
     */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ticksThroughTheWindowThenFinishes() {
        TimedLocationTracker tracker = new TimedLocationTracker(RuntimeEnvironment.getApplication()) {
            @Override public void onProgress(int total, int tick) { events.add(total + ":" + tick); }
            @Override public void onTimerFinished() { events.add("done"); }
            // Real seconds-to-milliseconds conversion, so that the simulated spans below line up
            // with the timer's window.
            @Override public long toMillis(int seconds) { return seconds * 1000L; }
            @Override public float getMinDistance(int seconds) { return 0; }
            @Override public void onLocationChanged(Location location) { }
        };
        tracker.startTimer();
        wait(9000);
        // All five ticks arrive within 9 s, but completion comes only once the clock passes 10 s.
        assertEquals("[5:0, 5:1, 5:2, 5:3, 5:4]", events.toString());
        wait(1100);
        assertEquals("done", events.get(5));
    }

    @Test
    public void aRestartedTimerRunsItsFullWindow() {
        RepeatingTimer timer = new RepeatingTimer(4, 2)
                .setProgressListener((total, tick) -> events.add(total + ":" + tick))
                .setCompletionListener(() -> events.add("done"));
        timer.start();
        wait(5000);
        assertEquals("[2:0, 2:1, done]", events.toString());
        events.clear();
        // A second start after completion begins a fresh run. At 3 s only its two ticks have
        // arrived, and done comes only by 5 s, so none of the earlier run's elapsed time is
        // carried over.
        timer.start();
        wait(3000);
        assertEquals("[2:0, 2:1]", events.toString());
        wait(2000);
        assertEquals("[2:0, 2:1, done]", events.toString());
    }
}
