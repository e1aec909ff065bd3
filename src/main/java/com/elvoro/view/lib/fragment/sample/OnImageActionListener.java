package com.elvoro.view.lib.fragment.sample;

import android.view.View;

/**
 * 点击回调
 * 
 */
public interface OnImageActionListener {
	/**
	 * 点击按钮回调
	 * 
	 * @param position
	 *            点击按钮
	 * @param view
	 *            被点击的视图
	 */
	void onImageAction(int position, View view);
}
