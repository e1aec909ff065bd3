/*
 * Registers one MotionListener for accelerometer and orientation events at UI rate. The listener
 * builds the shared sample and passes each complete one to the callback, which must be set before
 * start.
 */
package com.elvoro.input;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class MotionTracker {

	public Context context;
	private SensorManager sensorManager;
    MotionSample sample;
    
    public MotionTracker(Context context) {
        this.context = context;

        this.sensorManager = (SensorManager)this.context.getSystemService(Context.SENSOR_SERVICE);
        sample = new MotionSample(this);
    }
    
    private SensorEventListener listener =
            new MotionListener(this);
    
    MotionCallback callback;
    public void setCallback(MotionCallback callback) {
    	this.callback = callback;
    }

    public boolean start() {
    	// The && short-circuits: if accelerometer registration fails, orientation is not
    	// registered. A false result can still leave the accelerometer registered until stop.
    	return sensorManager.registerListener(
    			listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
							SensorManager.SENSOR_DELAY_UI) &&
    	
                sensorManager.registerListener(
                        listener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
		if(sensorManager != null) {
                    sensorManager.unregisterListener(listener);
        }
    }
}
