/*
 * Adapts AdapterView item clicks to TopSideView's listener field, passing all four arguments
 * unchanged; the field is read at click time.
 */
package com.elvoro.view.lib.topbar;

import android.view.View;
import android.widget.AdapterView;

class TopSideItemClickListener implements AdapterView.OnItemClickListener {
	final TopSideView owner;

	TopSideItemClickListener(TopSideView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.listener.onItemSelected(parent, view, position, id);
	}
}
