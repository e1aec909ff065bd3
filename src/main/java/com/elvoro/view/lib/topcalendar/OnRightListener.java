/*
 * Callback fired by either of the two right controls in the calendar header.
 */
package com.elvoro.view.lib.topcalendar;

public interface OnRightListener {
	public void onRight();
}
