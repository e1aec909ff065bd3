/*
 * Turns a grid cell click into onDayClick with the same position, and drops clicks while no day
 * listener is set.
 */
package com.elvoro.view.lib.topcalendar;

import android.view.View;
import android.widget.AdapterView;

class GridItemListener implements AdapterView.OnItemClickListener {
	final CalendarBase owner;

	GridItemListener(CalendarBase owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.itemListener != null)
			owner.itemListener.onDayClick(position);
	}
}
