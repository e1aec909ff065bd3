/*
 * Passes a tap on row one of MenuFragment to that fragment's listener through onMenuClick,
 * together with the tapped view.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * Reports a tap on row one's container as indexOne. It is a no-op without a listener.
 */
class MenuOneRowClickListener implements View.OnClickListener {
	final MenuFragment owner;

	MenuOneRowClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void onClick(View v) {
		// The owner's listener is read when the click happens, so it may be set after this
		// listener is attached.
		if (owner.listener != null) {
			owner.listener.onMenuClick(MenuFragment.indexOne, v);
		}
	}
}
