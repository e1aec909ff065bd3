/*
 * Same as the secondary handler: any click calls owner.enterHomeUp, which TopBarActivity2 maps to
 * toggleSideMenu.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class TertiaryClickListener implements View.OnClickListener {
	final TopBarActivity owner;

	TertiaryClickListener(TopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.enterHomeUp();
	}
}
