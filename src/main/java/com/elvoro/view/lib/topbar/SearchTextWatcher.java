/*
 * Sends the field's whole text to TopBarActivity3.onSearchChanged after every edit. The
 * before-change and during-change callbacks do nothing.
 */
package com.elvoro.view.lib.topbar;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

	final TopBarActivity3 topBar;

	SearchTextWatcher(TopBarActivity3 activity) {
		this.topBar = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// toString gives an immutable String, so later edits to the field cannot change what the
		// activity has already received.
		topBar.onSearchChanged(s.toString());
	}
}
