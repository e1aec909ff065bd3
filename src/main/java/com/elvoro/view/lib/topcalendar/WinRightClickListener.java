/*
 * Forwards a right click on a window list item to the activity's onWinRightClick hook, which is
 * empty unless overridden.
 */
package com.elvoro.view.lib.topcalendar;

import com.elvoro.view.lib.windowview.WinListRightListener;

class WinRightClickListener implements WinListRightListener {
	final BaseCalendarActivity owner;

	WinRightClickListener(BaseCalendarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRightClick(int position) {
		owner.onWinRightClick(position);
	}
}
