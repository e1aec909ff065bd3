/*
 * Start and stop contract in which start reports success as a boolean.
 */
package com.elvoro.input;

public abstract class Tracker {

	public abstract boolean start();
	public abstract void stop();
}
