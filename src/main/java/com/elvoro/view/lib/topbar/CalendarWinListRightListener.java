/*
 * Forwards the position of a right click in the window list to
 * CalendarTopBarActivity.onWinListRightClicked.
 */
package com.elvoro.view.lib.topbar;

class CalendarWinListRightListener implements com.elvoro.view.lib.windowview.WinListRightListener {
	final CalendarTopBarActivity owner;

	CalendarWinListRightListener(CalendarTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRightClick(int position) {
		owner.onWinListRightClicked(position);
	}
}
