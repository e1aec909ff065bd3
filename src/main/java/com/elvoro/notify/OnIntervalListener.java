/*
 * TickRunnable calls onInterval each tick, passing elapsedCount before it is incremented.
 */
package com.elvoro.notify;

public interface OnIntervalListener {
	public void onInterval(int totalCount, int elapsedCount);
}
