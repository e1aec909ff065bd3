/*
 * Holds one CompassTracker reference for other code in the package.
 */
package com.elvoro.input;

public class CompassHolder {

	final CompassTracker compass;

	public CompassHolder(CompassTracker compass) {
		this.compass = compass;
	}
}
