/*
 * Callback that receives the day grid's visibility after a date row tap toggles it.
 */
package com.elvoro.view.lib.topcalendar;

public interface OnTopListener {
	public void onTopToggle(boolean visible);
}
