package com.elvoro.view.lib.fragment.a;

/**
 * Callback that receives the row position when a row's right area or right image is tapped.
 */
public interface PositionClickListener {
	public void onPositionClick(int pos);
}
