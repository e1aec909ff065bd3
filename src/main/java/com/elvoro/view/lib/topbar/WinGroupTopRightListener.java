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
	public void onGroupRightClick(int paramInt1, int paramInt2) {
		owner.onGroupRightClicked(paramInt2, paramInt1);
	}
}
