/*
 * Forwards a right click position from the window list to
 * WinListTopBarActivity.onListRightClicked, which does nothing unless overridden.
 */
package com.elvoro.view.lib.topbar;

import com.elvoro.view.lib.windowview.WinListRightListener;

class WinListTopRightListener implements WinListRightListener {
	final WinListTopBarActivity owner;

	WinListTopRightListener(WinListTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onRightClick(int position) {
		owner.onListRightClicked(position);
	}
}
