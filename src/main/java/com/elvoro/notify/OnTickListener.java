/*
 * CountdownHandler calls onTick on every message with the whole seconds elapsed, before it checks
 * the stages.
 */
package com.elvoro.notify;

public interface OnTickListener {
	public void onTick(int elapsedSeconds);
}
