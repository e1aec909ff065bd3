package com.elvoro.view.lib.topbar;

import com.elvoro.view.lib.windowview.WinGroupListener;

class WinGroupItemListener implements WinGroupListener {
	final WinGroupTopBarActivity owner;

	WinGroupItemListener(WinGroupTopBarActivity owner) {
		this.owner = owner;
	}

	/**
	 * Arguments are group, then slot, passed on in that order.
	 */
	@Override
	public void onGroupItemClick(int paramAnonymousInt1, int paramAnonymousInt2) {
		owner.onGroupItemSelected(paramAnonymousInt1, paramAnonymousInt2);
	}
}
