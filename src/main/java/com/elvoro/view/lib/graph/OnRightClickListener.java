/*
 * Callback run when the pager's right button or right area is clicked.
 */
package com.elvoro.view.lib.graph;

public interface OnRightClickListener {
    void onRightClick();
}
