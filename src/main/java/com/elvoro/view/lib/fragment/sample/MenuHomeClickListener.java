/*
 * Reports a click on the fragment's menuLayout to its listener, if one is set, with indexFour (3).
 * The back button and home icon send the same index.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class MenuHomeClickListener implements View.OnClickListener {
	final MenuFragment owner;

	MenuHomeClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onMenuClick(MenuFragment.indexFour, v);
		}
	}
}
