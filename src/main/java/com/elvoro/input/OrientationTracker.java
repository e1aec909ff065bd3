/*
 * Wraps an OrientationListener created once at UI sensor rate: start enables it, stop disables it,
 * and angles go to the callback.
 */
package com.elvoro.input;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class OrientationTracker {

	public Context context;
	private OrientationEventListener listener;

    public OrientationTracker(Context context) {
		this.context = context;
		// SENSOR_DELAY_UI is passed as the listener's sampling rate.
		listener = new OrientationListener(this, context,
                SensorManager.SENSOR_DELAY_UI);
    }

    public void start() {
        listener.enable();
    }

    AngleCallback callback;
    public void setCallback(AngleCallback callback) {
		this.callback = callback;
	}

    /**
     * The listener is kept, so start can enable it again after stop.
     */
    public void stop() {
		if(listener != null) {
			listener.disable();
		}
    }
}
