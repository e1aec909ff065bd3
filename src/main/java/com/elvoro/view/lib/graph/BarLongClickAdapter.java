/*
 * Forwards a long press on a bar to the pager's long-click listener and returns its result, or
 * false when none is set.
 */
package com.elvoro.view.lib.graph;

class BarLongClickAdapter implements BarLongClickListener {
	final GraphPager pager;

	BarLongClickAdapter(GraphPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onBarLongClick(int position) {
		if (pager.barLongClickListener != null) {
			return pager.barLongClickListener.onBarLongClick(position);
		} else {
			return false;
		}
	}
}
