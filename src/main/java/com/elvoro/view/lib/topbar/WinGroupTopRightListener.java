package com.elvoro.view.lib.topbar;

class WinGroupTopRightListener implements com.elvoro.view.lib.windowview.WinGroupRightListener {
	final WinGroupTopBarActivity owner;

	WinGroupTopRightListener(WinGroupTopBarActivity owner) {
		this.owner = owner;
	}

	/**
	 * Forwards group and slot (reported as row, group) to onGroupRightClicked.
	 */
	@Override
	public void onGroupRightClick(int itemPosition, int groupPosition) {
		owner.onGroupRightClicked(groupPosition, itemPosition);
	}
}
