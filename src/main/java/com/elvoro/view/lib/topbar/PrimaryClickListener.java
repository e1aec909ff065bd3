/*
 * Forwards any click to the owner's enterHomeDown, which a TopBarActivity2 owner turns into
 * toggleSideMenu.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
	final TopBarActivity owner;

	PrimaryClickListener(TopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.enterHomeDown();
	}
}
