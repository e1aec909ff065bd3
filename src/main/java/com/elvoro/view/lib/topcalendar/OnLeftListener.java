/*
 * Callback fired by either of the two left controls in the calendar header.
 */
package com.elvoro.view.lib.topcalendar;

public interface OnLeftListener {
	public void onLeft();
}
