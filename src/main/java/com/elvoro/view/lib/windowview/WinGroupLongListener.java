/*
 * Callback for a long press on a WinGroupView row; returning true consumes the press.
 */
package com.elvoro.view.lib.windowview;

public abstract interface WinGroupLongListener {
	public abstract boolean onGroupItemLongClick(int itemPosition, int groupPosition);
}
