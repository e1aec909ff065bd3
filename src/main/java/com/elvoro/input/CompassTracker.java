/*
 * Sensor tracker that sends accelerometer and magnetic events at UI rate to a CompassListener.
 * That listener stores the derived azimuth and upright state in this object's package-private
 * fields and calls the callback on every event. Set the callback before start.
 */
package com.elvoro.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class CompassTracker extends Tracker {

	public Context context;
    private SensorManager sensorManager;

    /**
     * Static and non-final, so one value governs every instance, and CompassListener reads it
     * directly.
     */
    static int SAMPLE_INTERVAL = 10;
    int sampleCounter;

    float[] gravity;
    float[] geomagnetic;

    int azimuth;
    boolean upright = true;

    public CompassTracker(Context context) {
		this.context = context;
	}

	private SensorEventListener listener =
            new CompassListener(this);

    CompassCallback callback;
	public void setCallback(CompassCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean start() {
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // The upright flag needs magnetic readings too. Returns the result of registering for
        // accelerometer events at UI rate.
        sensorManager.registerListener(
				listener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_UI);
        return sensorManager.registerListener(
				listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void stop() {
		// Null until start runs, so stop before start does nothing.
		if(sensorManager != null) {
			sensorManager.unregisterListener(listener);
		}
	}
}
