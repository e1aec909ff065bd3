package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Receives the menu index of a click and the view that was clicked.
 */
public interface MenuClickListener {
	public void onMenuClick(int index, View v);
}
