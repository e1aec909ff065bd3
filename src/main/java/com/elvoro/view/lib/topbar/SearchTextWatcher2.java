/*
 * Sends the field's whole text to TopBarActivity.onSearch after each edit. Only afterTextChanged
 * does any work.
 */
package com.elvoro.view.lib.topbar;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher2 implements TextWatcher {

	final TopBarActivity topBar;

	SearchTextWatcher2(TopBarActivity activity) {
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
		// The String passed on is a snapshot, so it stays fixed while the field keeps changing.
		topBar.onSearch(s.toString());
	}
}
