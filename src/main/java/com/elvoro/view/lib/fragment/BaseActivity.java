/*
 * Subclasses supply refresh, and scheduleRefresh posts an empty message to the handler 50 ms
 * later. onResume always schedules one, so the view is redrawn each time the activity returns.
 */
package com.elvoro.view.lib.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

/**
 * Host activity of the fragments: refreshes on the UI thread through ActivityHandler.
 */
public abstract class BaseActivity extends FragmentActivity {

	/**
	 * UIスレッドに表示を戻すためのハンドラ
	 */
	protected Handler handler = new ActivityHandler(this);

	/**
	 * Handlerによる再描画処理(Viewの更新)
	 */
	public abstract void refresh();

	/**
	 * 再描画メッセージをハンドラに送ります
	 */
	public void scheduleRefresh() {
		// Each call queues its own message, and repeated calls are not merged into one.
		handler.sendMessageDelayed(Message.obtain(), 50);
	}

	@Override
	protected void onResume() {
		super.onResume();
		scheduleRefresh();
	}
}
