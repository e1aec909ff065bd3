/*
 * Callback that receives the grid position of a tapped calendar day.
 */
package com.elvoro.view.lib.topcalendar;

public interface OnDayClickListener {
	public void onDayClick(int position);
}
