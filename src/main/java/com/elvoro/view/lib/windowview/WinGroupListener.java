/*
 * Callback for a tap on a WinGroupView row, given the row and group indexes.
 */
package com.elvoro.view.lib.windowview;

public abstract interface WinGroupListener {
  public abstract void onGroupItemClick(int itemPosition, int groupPosition);
}
