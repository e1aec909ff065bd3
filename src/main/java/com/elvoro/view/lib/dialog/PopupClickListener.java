/*
 * Forwards a click on the popup's root view to FloatingPopup.onPopupClick.
 */
package com.elvoro.view.lib.dialog;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
	final FloatingPopup owner;

	PopupClickListener(FloatingPopup popup) {
		owner = popup;
	}

	@Override
	public void onClick(View v) {
		owner.onPopupClick();
	}
}
