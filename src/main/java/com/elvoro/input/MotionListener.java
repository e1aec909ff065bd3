/*
 * Pairs accelerometer and orientation events into MotionSample objects for a MotionTracker and
 * hands each complete sample to the callback, which must be set before start.
 */
package com.elvoro.input;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class MotionListener implements SensorEventListener {

    final MotionTracker tracker;
    MotionListener(MotionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Unreliable readings are dropped before they can fill either half of the sample.
        if(event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE)
            return;

        float[] value = event.values;
        switch (event.sensor.getType()) {
        case Sensor.TYPE_ACCELEROMETER:
            tracker.sample.setAccelerometer(value[0], value[1], value[2], event.timestamp);
            break;

        case Sensor.TYPE_ORIENTATION:
            tracker.sample.setOrientation(value[0], value[1], value[2], event.timestamp);
            break;
        }

        // A second reading of one type that arrives before the other type overwrites the first,
        // and each fresh sample starts empty.
        if(tracker.sample.isReady()) {
            tracker.callback.onMotion(tracker.sample);
            tracker.sample = new MotionSample(tracker);
        }
    }
}
