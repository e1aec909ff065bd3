package com.elvoro.view.lib.fragment.a;

import android.view.View;

/**
 * 右イメージのクリックアクション
 */
class RightImageClickListener implements android.view.View.OnClickListener {

	final WindowListAdapter adapter;
	private final int position;

	RightImageClickListener(WindowListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// This reports the same position as a click on the right area, so both targets act alike.
		if(adapter.fragment.positionListener != null) {
			adapter.fragment.positionListener.onPositionClick(position);
		}
	}

}
