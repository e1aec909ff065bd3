/*
 * Relays a tap in the side menu list to DualPanelActivity.onTopItemSelected, passing only the
 * position.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

class DualPanelTopListener implements OnItemSelectedListener {
	final DualPanelActivity owner;

	DualPanelTopListener(DualPanelActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.onTopItemSelected(position);
	}
}
