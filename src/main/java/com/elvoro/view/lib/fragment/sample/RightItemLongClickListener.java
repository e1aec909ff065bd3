package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-click callback for the right grid. Returning true reports the event as consumed.
 */
public interface RightItemLongClickListener {
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
