/*
 * Reports a click on the second row's text to the MenuFragment's listener, if one is set, with
 * indexTwo (1). That row's container and button send the same index.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class MenuTwoTextClickListener implements View.OnClickListener {
	final MenuFragment owner;

	MenuTwoTextClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onMenuClick(MenuFragment.indexTwo, v);
		}
	}
}
