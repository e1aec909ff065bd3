/*
 * Receives an orientation angle from OrientationListener, in degrees.
 */
package com.elvoro.input;

public interface AngleCallback {

	public void onAngle(int angle);
}
