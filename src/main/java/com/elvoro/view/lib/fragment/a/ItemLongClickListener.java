package com.elvoro.view.lib.fragment.a;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-press callback for WindowListFragment rows. The boolean it returns goes back to the
 * ListView unchanged.
 */
public interface ItemLongClickListener {
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
