/*
 * Callback for a long press on a bar; BarLongClickAdapter returns its boolean.
 */
package com.elvoro.view.lib.graph;

public interface OnBarLongClickListener {
	boolean onBarLongClick(int position);
}
