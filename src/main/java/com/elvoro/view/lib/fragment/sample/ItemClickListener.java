/*
 * Click callback that takes the same arguments as AdapterView.OnItemClickListener.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

public interface ItemClickListener {
	public void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
