/*
 * Row tap callback with the standard AdapterView arguments, forwarded from WinListView.
 */
package com.elvoro.view.lib.windowview;

import android.view.View;
import android.widget.AdapterView;

public abstract interface WinListListener {
	public abstract void onItemClick(AdapterView<?> parent, View v,
			int position, long id);
}
