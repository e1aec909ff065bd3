package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click callback for the right grid, taking the same arguments as AdapterView.OnItemClickListener.
 */
public interface RightItemClickListener {
	public void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
