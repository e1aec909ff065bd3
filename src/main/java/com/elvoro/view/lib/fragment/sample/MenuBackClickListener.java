/*
 * Reports a back-button click to the MenuFragment's listener, if one is set, with indexFour (3).
 * The home area and the home icon send that same index.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class MenuBackClickListener implements View.OnClickListener {
	final MenuFragment owner;

	MenuBackClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onMenuClick(MenuFragment.indexFour, v);
		}
	}
}
