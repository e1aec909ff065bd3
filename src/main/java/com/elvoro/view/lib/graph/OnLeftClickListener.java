/*
 * Callback run when the pager's left button or left area is clicked.
 */
package com.elvoro.view.lib.graph;

public interface OnLeftClickListener {
    void onLeftClick();
}
