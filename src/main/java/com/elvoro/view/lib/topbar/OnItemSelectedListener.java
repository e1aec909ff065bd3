/*
 * Receives a list row click with the same arguments as AdapterView's click callback.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

public abstract interface OnItemSelectedListener {
	public abstract void onItemSelected(AdapterView<?> parent, View view, int position, long id);
}
