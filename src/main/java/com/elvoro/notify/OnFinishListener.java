package com.elvoro.notify;

/**
 * Listener for timer finish stage.
 * 
 *
 */
public interface OnFinishListener {
	/**
	 * Called once when percent reaches finishPercent, before the timer stops.
	 */
	public void onTrigger();
}
