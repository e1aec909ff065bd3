/*
 * Relays a tap in the help panel list to DualPanelActivity.onBottomItemSelected, passing on only
 * the position.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

class DualPanelBottomListener implements OnItemSelectedListener {
	final DualPanelActivity owner;

	DualPanelBottomListener(DualPanelActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.onBottomItemSelected(position);
	}
}
