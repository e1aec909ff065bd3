/*
 * Holds one paired reading: setAccelerometer and setOrientation each fill three axes and mark
 * their half as present, and isReady becomes true once both have been called. The flags are never
 * cleared, so each new pair needs a new instance.
 */
package com.elvoro.input;

public class MotionSample {
    private boolean hasAccel;
    private float accelX;
    private float accelY;
    private float accelZ;

    private boolean hasOrientation;
    private float orientationX;
    private float orientationY;
    private float orientationZ;

    /**
     * Set by whichever setter ran last, so it holds the time of the later of the two readings.
     */
    private long timestamp;

    final MotionTracker tracker;
    public MotionSample(MotionTracker tracker) {
        this.tracker = tracker;
    }

    public void setAccelerometer(float x, float y, float z, long timestamp) {
    	this.hasAccel = true;

    	this.accelX = x;
    	this.accelY = y;
    	this.accelZ = z;
    	this.timestamp = timestamp;
    }

    public boolean isReady() {
    	return hasAccel && hasOrientation;
    }

    public float getAccelX() {
    	return accelX;
    }

    public void setOrientation(float x, float y, float z, long timestamp) {
    	this.hasOrientation = true;

    	this.orientationX = x;
    	this.orientationY = y;
    	this.orientationZ = z;
    	this.timestamp = timestamp;
    }

    public float getAccelY() {
    	return accelY;
    }

    public float getAccelZ() {
    	return accelZ;
    }

    public float getOrientationX() {
    	return orientationX;
    }

    public float getOrientationY() {
    	return orientationY;
    }

    public float getOrientationZ() {
    	return orientationZ;
    }

    public long getTimestamp() {
    	return timestamp;
    }
}
