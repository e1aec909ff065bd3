/*
 * Forwards any click on its view to the owner's closeActivity; the view itself is not read.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;

class QuaternaryClickListener implements View.OnClickListener {
	final TopBarActivity owner;

	QuaternaryClickListener(TopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.closeActivity();
	}
}
