/*
 * Relays a row selection in the help panel list of a TopBarActivity2 to onBottomItemSelected,
 * passing only the position.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

class BottomItemListener implements OnItemSelectedListener {
	final TopBarActivity2 owner;

	BottomItemListener(TopBarActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.onBottomItemSelected(position);
	}
}
