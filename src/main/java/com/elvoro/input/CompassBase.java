/*
 * Abstract compass that registers one CompassSensorListener for accelerometer and magnetic-field
 * events at normal rate. That listener writes gravity, geomagnetic, sampleCounter, azimuth and
 * upright straight into this object, and it calls onUprightChanged only when upright flips.
 * sensorManager is set only by start, so stop does nothing before start.
 */
package com.elvoro.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public abstract class CompassBase extends Lifecycle {

    public Context context;
    private SensorManager sensorManager;

    static int SAMPLE_INTERVAL = 10;
    int sampleCounter;

    float[] gravity;
    float[] geomagnetic;

    int azimuth;
    /**
     * Starts true, so the first notification comes only when the angle leaves the open range from
     * -90 to 90.
     */
    boolean upright = true;

    public CompassBase(Context context) {
        this.context = context;
    }

    SensorEventListener listener =
            new CompassSensorListener(this);

    @Override
    public void stop() {
        if(sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
    }

    @Override
    public void start() {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(
                listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        sensorManager.registerListener(
                listener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public abstract void onUprightChanged(boolean upright);
}
