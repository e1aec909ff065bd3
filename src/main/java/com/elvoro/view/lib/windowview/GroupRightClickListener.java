/*
 * Forwards a tap on a row's right-hand area to the WinGroupView's WinGroupRightListener, passing
 * the row index inside its group and the group index.
 */
package com.elvoro.view.lib.windowview;

import android.view.View;

public class GroupRightClickListener implements View.OnClickListener {
  final WinGroupView owner;
  public int itemPosition;
  public int groupPosition;

  public GroupRightClickListener(WinGroupView owner, int position, int groupPosition) {
    this.owner = owner;
    this.itemPosition = position;
    this.groupPosition = groupPosition;
  }

  /**
   * Nothing happens when no right listener is set.
   */
  public void onClick(View v) {
    if (this.owner.groupRightListener != null)
      this.owner.groupRightListener.onGroupRightClick(this.itemPosition, this.groupPosition);

  }
}
