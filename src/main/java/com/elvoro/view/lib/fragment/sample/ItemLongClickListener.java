package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-click callback. Returning true reports the event as consumed to the AdapterView.
 */
public interface ItemLongClickListener {
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
