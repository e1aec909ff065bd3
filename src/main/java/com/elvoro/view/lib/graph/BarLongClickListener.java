package com.elvoro.view.lib.graph;

/**
 * Listener fired when a bar in {@link BarListView} is long-clicked.
 */
public interface BarLongClickListener {

	/**
	 * Return true to mark the long click as consumed by the list.
	 */
	public boolean onBarLongClick(final int position);

}
