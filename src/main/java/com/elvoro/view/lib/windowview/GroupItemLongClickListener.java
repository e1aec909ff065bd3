/*
 * Forwards a long press on one WinGroupView row to that view's WinGroupLongListener, passing the
 * row index within its group and the group index.
 */
package com.elvoro.view.lib.windowview;

import android.view.View;

public class GroupItemLongClickListener implements View.OnLongClickListener {
	final WinGroupView owner;
	public int itemPosition;
	public int groupPosition;

	public GroupItemLongClickListener(WinGroupView owner, int position,
			int groupPosition) {
		this.owner = owner;
		this.itemPosition = position;
		this.groupPosition = groupPosition;
	}

	/**
	 * The listener's answer becomes the consumed flag; with no listener set it returns false, so
	 * the press is not consumed.
	 */
	public boolean onLongClick(View v) {
		if (this.owner.groupLongListener != null) {
			return this.owner.groupLongListener.onGroupItemLongClick(
					this.itemPosition, this.groupPosition);
		}
		return false;
	}
}
