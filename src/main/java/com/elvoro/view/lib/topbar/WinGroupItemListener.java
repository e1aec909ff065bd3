package com.elvoro.view.lib.topbar;

import com.elvoro.view.lib.windowview.WinGroupListener;

class WinGroupItemListener implements WinGroupListener {
	final WinGroupTopBarActivity owner;

	WinGroupItemListener(WinGroupTopBarActivity owner) {
		this.owner = owner;
	}

	/**
	 * The group view reports the row, then the group; the screen takes group, then slot.
	 */
	@Override
	public void onGroupItemClick(int itemPosition, int groupPosition) {
		owner.onGroupItemSelected(groupPosition, itemPosition);
	}
}
