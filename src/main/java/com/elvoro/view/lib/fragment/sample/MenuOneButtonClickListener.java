/*
 * Reports a click on the first row's button to the MenuFragment's listener, if one is set, with
 * indexOne (0). That row's container and text send the same index.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class MenuOneButtonClickListener implements View.OnClickListener {
	final MenuFragment owner;

	MenuOneButtonClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onMenuClick(MenuFragment.indexOne, v);
		}
	}
}
