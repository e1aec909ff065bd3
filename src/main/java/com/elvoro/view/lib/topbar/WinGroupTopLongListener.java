/*
 * Swaps the reported (row, group) to (group, row) for onGroupLongClicked and returns its result,
 * which is false by default.
 */
package com.elvoro.view.lib.topbar;

class WinGroupTopLongListener implements com.elvoro.view.lib.windowview.WinGroupLongListener {
	final WinGroupTopBarActivity owner;

	WinGroupTopLongListener(WinGroupTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onGroupItemLongClick(int itemPosition, int groupPosition) {
		return owner.onGroupLongClicked(groupPosition, itemPosition);
	}
}
