package com.elvoro.view.lib.fragment.a;

import android.view.View;

/**
 * 右領域のクリックアクション
 */
class RightLayoutClickListener implements android.view.View.OnClickListener {

	final WindowListAdapter adapter;
	private final int position;

	RightLayoutClickListener(WindowListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position is fixed at bind time; without a listener the click is ignored.
		if(adapter.fragment.positionListener != null) {
			adapter.fragment.positionListener.onPositionClick(position);
		}
	}
}
