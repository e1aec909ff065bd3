/*
 * Feeds shadowed accelerometer, magnetic and orientation events to the compass, motion and
 * screen-angle trackers and records what their callbacks report. CompassBase reports only changes
 * of its upright flag; CompassTracker calls back on every event and exposes upright and azimuth.
 * MotionTracker pairs an accelerometer reading with a reliable orientation reading.
 * OrientationTracker maps gravity to a screen angle only while started.
 */
package com.elvoro.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorTrackerTest {
    final Application app = RuntimeEnvironment.getApplication();
    final SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    final List<Object> seen = new ArrayList<Object>();

    /**
     * A shadow sensor only gets events once it is added to the SensorManager.
     */
    Sensor sensor(int type) {
        Sensor s = ShadowSensor.newInstance(type);
        shadowOf(sm).addSensor(s);
        return s;
    }

    /**
     * The timestamp is just the value count, so every event carries the same timestamp.
     */
    void send(Sensor s, int accuracy, float... values) {
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s)
                .setValues(values).setAccuracy(accuracy).setTimestamp(values.length).build(), s);
    }

    /** Eleven events, the last one evaluated: a magnetic reading, then gravity (x, 0, z). */
    void tilt(Sensor accel, Sensor magnet, float x, float z) {
        send(magnet, 3, 0, 20, -40);
        for (int i = 0; i < 10; i++) send(accel, 3, x, 0, z);
    }

    @Test
    public void uprightFlagFollowsTheRoll() {
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER), magnet = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompassBase base = new CompassBase(app) {
            public void onUprightChanged(boolean upright) { seen.add(upright); }
        };
        base.start();
        // The first face-up tilt produces no callback, so the starting state counts as upright and
        // only changes are reported.
        tilt(accel, magnet, 0, 9.81f);   // face up: roll 0, still upright
        tilt(accel, magnet, 5, -8);      // face down: roll about -148
        tilt(accel, magnet, 1, 9);       // face up again
        // One callback for turning face down and one for turning back, none for the unchanged
        // first tilt.
        assertEquals("[false, true]", seen.toString());
        base.stop();

        CompassTracker tracker = new CompassTracker(app);
        tracker.setCallback(new CompassCallback() {
            public void onUpdate() { seen.add("update"); }
        });
        // start returns true because both sensors it needs were added above.
        assertTrue(tracker.start());
        tilt(accel, magnet, 5, -8);
        // Two earlier entries plus one update per event, eleven from the tilt, gives 13.
        assertEquals(13, seen.size());
        assertFalse(tracker.upright);
        // After the face-down tilt azimuth is expected within 1 of -148.
        assertEquals(-148, tracker.azimuth, 1);
    }

    @Test
    public void motionSamplesPairReadingsAndScreenAngleFollowsGravity() {
        Sensor accel = sensor(Sensor.TYPE_ACCELEROMETER), orientation = sensor(Sensor.TYPE_ORIENTATION);
        MotionTracker motion = new MotionTracker(app);
        motion.setCallback(new MotionCallback() {
            public void onMotion(MotionSample s) {
                seen.add(s.getAccelX() + "," + s.getAccelZ() + "/" + s.getOrientationX() + "," + s.getOrientationZ());
            }
        });
        // Starts only because accelerometer and orientation sensors were added.
        assertTrue(motion.start());
        send(accel, 3, 1, 2, 3);
        send(orientation, 0, 9, 9, 9);   // unreliable: dropped
        send(orientation, 3, 10, 20, 30);
        // One sample made of the first accelerometer reading and the reliable orientation reading;
        // the accelerometer event alone produced none.
        assertEquals("[1.0,3.0/10.0,30.0]", seen.toString());
        motion.stop();
        seen.clear();

        OrientationTracker screen = new OrientationTracker(app);
        screen.setCallback(new AngleCallback() {
            public void onAngle(int angle) { seen.add(angle); }
        });
        screen.start();
        // Gravity along y gives 0, along x gives 270, along z (lying flat) gives -1.
        send(accel, 3, 0, 9.81f, 0);     // portrait
        send(accel, 3, 9.81f, 0, 0);     // landscape
        screen.stop();
        // Sent while stopped, so it adds no angle.
        send(accel, 3, 0, 9.81f, 0);     // not listening
        screen.start();
        send(accel, 3, 0, 0, 9.81f);     // flat: unknown
        assertEquals("[0, 270, -1]", seen.toString());
    }
}
