/*
 * Forwards a tap on one WinGroupView row to that view's WinGroupListener, passing the row's index
 * within its group and the group's index.
 */
package com.elvoro.view.lib.windowview;

import android.view.View;

public class GroupItemClickListener implements View.OnClickListener {
  final WinGroupView owner;
  public int itemPosition;
  public int groupPosition;

  public GroupItemClickListener(WinGroupView owner, int position, int groupPosition) {
    this.owner = owner;
    this.itemPosition = position;
    this.groupPosition = groupPosition;
  }

  /**
   * The listener is read when the tap happens, so one set after the rows were built still receives
   * it; with none set the tap is ignored.
   */
  public void onClick(View v) {
    if (this.owner.groupListener != null)
      this.owner.groupListener.onGroupItemClick(this.itemPosition, this.groupPosition);

  }
}
