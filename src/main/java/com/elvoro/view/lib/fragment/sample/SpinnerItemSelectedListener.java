package com.elvoro.view.lib.fragment.sample;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selection callback for the title spinner, taking the same arguments as
 * AdapterView.OnItemSelectedListener.onItemSelected.
 */
public interface SpinnerItemSelectedListener {
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id);
}
