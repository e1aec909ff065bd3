/*
 * CountdownHandler calls onTrigger once per start, on a tick between alertPercent and
 * finishPercent.
 */
package com.elvoro.notify;

public interface OnLevelTwoListener {
	public void onTrigger();
}
