/*
 * Row long-press callback; returning true marks the press as consumed.
 */
package com.elvoro.view.lib.windowview;

import android.view.View;
import android.widget.AdapterView;

public abstract interface WinListLongListener {
	public abstract boolean onItemLongClick(AdapterView<?> parent, View v,
			int position, long id);
}
