/*
 * Callback for a click on the bar at the given position.
 */
package com.elvoro.view.lib.graph;

public interface OnBarClickListener {
    void onBarClick(int position);
}
