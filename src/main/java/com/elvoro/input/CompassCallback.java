/*
 * Notified on every compass sensor event, before any sampling or filtering.
 */
package com.elvoro.input;

public interface CompassCallback {

	public void onUpdate();
}
