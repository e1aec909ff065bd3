/*
 * Applies the same sampling as CompassListener to a CompassBase: raw vectors are copied into the
 * tracker, one event in eleven computes orientation, and onUprightChanged fires only when the
 * upright flag changes.
 */
package com.elvoro.input;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class CompassSensorListener implements SensorEventListener {

    float[] rotationMatrix;
    float[] inclinationMatrix;
    float[] orientationAngles;

    final CompassBase tracker;
    CompassSensorListener(CompassBase tracker) {
        this.tracker = tracker;

        rotationMatrix = new float[9];
        inclinationMatrix = new float[9];
        orientationAngles = new float[3];
    }

    /**
     * Converts radians to whole degrees, truncated toward zero, so -1.0 rad gives -57.
     */
    private int toDegrees(float value) {
        return (int)(180.0f * value / (float)Math.PI);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                tracker.gravity = event.values.clone();
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                tracker.geomagnetic = event.values.clone();
                break;
        }

        // Both sensor types share one counter, and with SAMPLE_INTERVAL at 10 the eleventh event
        // computes and resets it to 0.
        if(tracker.sampleCounter < CompassBase.SAMPLE_INTERVAL) {
            tracker.sampleCounter ++;
            return;
        }

        tracker.sampleCounter = 0;
        // Until each sensor has reported once, one vector is null and nothing is computed, though
        // the counter still resets.
        if(tracker.gravity != null && tracker.geomagnetic != null) {
            SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, tracker.gravity, tracker.geomagnetic);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            tracker.azimuth = toDegrees(orientationAngles[2]);
            // The bounds are exclusive, so a roll of exactly 90 or -90 degrees counts as not
            // upright.
            if(tracker.azimuth > -90 && tracker.azimuth < 90) {
                if(!tracker.upright) {
                    tracker.upright = true;
                    tracker.onUprightChanged(tracker.upright);
                }

            } else {
                if(tracker.upright) {
                    tracker.upright = false;
                    tracker.onUprightChanged(tracker.upright);
                }
            }
        }
    }
}
