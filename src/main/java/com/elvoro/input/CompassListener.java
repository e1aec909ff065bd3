/*
 * Turns accelerometer and magnetic readings into the azimuth and upright fields of a
 * CompassTracker, and calls its callback's onUpdate on every event. The latest raw vectors are
 * copied into the tracker. Only one event in eleven runs the orientation math, and that math needs
 * both vectors to be present.
 */
package com.elvoro.input;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class CompassListener implements SensorEventListener {

    float[] rotationMatrix;
    float[] inclinationMatrix;
    float[] orientationAngles;

    final CompassTracker compass;
    CompassListener(CompassTracker compass) {
        this.compass = compass;

        rotationMatrix = new float[9];
        inclinationMatrix = new float[9];
        orientationAngles = new float[3];
    }

    private int toDegrees(float value) {
        // Truncates toward zero: π/2 gives 90 and -1.0 rad gives -57.
        return (int)(180.0f * value / (float)Math.PI);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // This runs with no null check, so setCallback must be called before CompassTracker.start.
        compass.callback.onUpdate();

        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                compass.gravity = event.values.clone();
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                compass.geomagnetic = event.values.clone();
                break;
        }

        // With SAMPLE_INTERVAL at 10, events one to ten raise the counter from 0 to 10 and return,
        // and the eleventh event resets it and computes.
        if(compass.sampleCounter < CompassTracker.SAMPLE_INTERVAL) {
            compass.sampleCounter ++;
            return;
        }

        compass.sampleCounter = 0;
        if(compass.gravity != null && compass.geomagnetic != null) {
            SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, compass.gravity, compass.geomagnetic);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            // Index 2 of the getOrientation output is the roll angle, and it is stored here in
            // azimuth.
            compass.azimuth = toDegrees(orientationAngles[2]);
            if(compass.azimuth > -90 && compass.azimuth < 90) {
                if(!compass.upright) {
                    compass.upright = true;
                }

            } else {
                if(compass.upright) {
                    compass.upright = false;
                }
            }
        }
    }
}
