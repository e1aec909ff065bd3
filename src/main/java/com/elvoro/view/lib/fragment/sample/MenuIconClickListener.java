/*
 * Reports a click on the home icon button to the MenuFragment's listener, if one is set, with
 * indexFour (3). The home area and back button send the same index.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class MenuIconClickListener implements View.OnClickListener {
	final MenuFragment owner;

	MenuIconClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onMenuClick(MenuFragment.indexFour, v);
		}
	}
}
