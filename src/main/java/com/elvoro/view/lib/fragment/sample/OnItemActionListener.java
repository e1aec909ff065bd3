package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * 点击回调
 * 
 */
public interface OnItemActionListener {
	/**
	 * 点击按钮回调
	 * 
	 * @param position
	 *            点击按钮
	 * @param view
	 *            被点击的视图
	 */
	void onItemAction(int position, View view);
}
