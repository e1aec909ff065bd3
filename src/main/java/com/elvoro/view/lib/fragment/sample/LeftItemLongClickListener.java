package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-click callback for the left grid. Returning true reports the event as consumed.
 */
public interface LeftItemLongClickListener {
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
