/*
 * Reports a click on the third row's button to the MenuFragment's listener, if one is set, with
 * indexThree (2). That row's container and text send the same index.
 */
package com.elvoro.view.lib.fragment.sample;

import android.view.View;

class MenuThreeButtonClickListener implements View.OnClickListener {
	final MenuFragment owner;

	MenuThreeButtonClickListener(MenuFragment menuFragment) {
		owner = menuFragment;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onMenuClick(MenuFragment.indexThree, v);
		}
	}
}
