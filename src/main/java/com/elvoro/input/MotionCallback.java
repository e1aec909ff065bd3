/*
 * Receives a MotionSample once both its accelerometer and orientation readings are set.
 */
package com.elvoro.input;

public interface MotionCallback {

	public void onMotion(MotionSample sample);
}
