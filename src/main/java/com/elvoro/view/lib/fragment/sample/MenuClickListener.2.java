package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Receives the menu index of a click together with the view that was tapped.
 */
public interface MenuClickListener {

	public void onMenuClick(int index, View src);

}
