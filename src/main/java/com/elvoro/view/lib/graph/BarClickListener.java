package com.elvoro.view.lib.graph;

/**
 * Listener fired when a bar in {@link BarListView} is clicked.
 */
public interface BarClickListener {
	
	/**
	 * position is the row position in the list adapter.
	 */
	public void onBarClick(final int position);

}
