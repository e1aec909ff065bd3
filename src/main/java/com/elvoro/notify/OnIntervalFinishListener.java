/*
 * TickRunnable calls onTrigger after stopping the timer, once elapsedCount reaches totalCount.
 */
package com.elvoro.notify;

public interface OnIntervalFinishListener {
	public void onTrigger();
}
