/*
 * Passes the new day grid visibility to the activity's setSearchMode as its open flag.
 */
package com.elvoro.view.lib.topcalendar;

class TopToggleListener implements OnTopListener {
	final BaseCalendarActivity owner;

	TopToggleListener(BaseCalendarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onTopToggle(boolean isOpen) {
		owner.setSearchMode(isOpen);
	}
}
