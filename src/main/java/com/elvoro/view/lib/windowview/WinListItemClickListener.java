/*
 * Reports a tap on a list row's right-hand area to the owning WinListView's WinListRightListener
 * with the row's position. Nothing happens when no listener is set.
 */
package com.elvoro.view.lib.windowview;

import android.view.View;

public class WinListItemClickListener implements View.OnClickListener {
  final WinListAdapter owner;
  public int position;

  public WinListItemClickListener(WinListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  public void onClick(View v) {
    if (this.owner.listView.getListener() != null)
      this.owner.listView.getListener().onRightClick(this.position);
  }
}
