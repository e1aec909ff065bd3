package com.elvoro.view.lib.fragment.a;

import android.view.View;
import android.widget.ListView;

/**
 * Row-tap callback that WindowListFragment.onListItemClick forwards to when one is set.
 */
public interface ListItemClickListener {
	public void onItemClick(ListView l, View v, int position, long id);
}
