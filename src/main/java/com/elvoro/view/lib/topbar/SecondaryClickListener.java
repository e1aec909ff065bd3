/*
 * Forwards any click to owner.enterHomeUp; in a TopBarActivity2 owner, that call toggles the side
 * menu.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
	final TopBarActivity owner;

	SecondaryClickListener(TopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.enterHomeUp();
	}
}
