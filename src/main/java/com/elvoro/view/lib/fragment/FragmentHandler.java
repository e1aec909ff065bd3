/*
 * Handler that calls refresh() on its wrapped BaseFragment for every message.
 * BaseFragment.scheduleRefresh posts those messages with a 50 ms delay.
 */
package com.elvoro.view.lib.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Viewとは関係ないスレッドからの再表示などに利用する
 */
class FragmentHandler extends Handler {

	final BaseFragment fragment;

	FragmentHandler(BaseFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		fragment.refresh();
		super.handleMessage(msg);
	}
}
