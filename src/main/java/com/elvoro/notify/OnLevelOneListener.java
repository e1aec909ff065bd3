/*
 * CountdownHandler calls onTrigger once per start, on a tick between warningPercent and
 * alertPercent.
 */
package com.elvoro.notify;

public interface OnLevelOneListener {
	public void onTrigger();
}
