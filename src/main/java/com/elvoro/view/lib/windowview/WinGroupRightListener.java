/*
 * Callback for a tap on a WinGroupView row's right-hand area, given the row and group indexes.
 */
package com.elvoro.view.lib.windowview;

public abstract interface WinGroupRightListener {
  public abstract void onGroupRightClick(int itemPosition, int groupPosition);
}
