/*
 * Callback for a tap on a list row's right-hand area, given the row's position.
 */
package com.elvoro.view.lib.windowview;

public abstract interface WinListRightListener {
  public abstract void onRightClick(int position);
}
