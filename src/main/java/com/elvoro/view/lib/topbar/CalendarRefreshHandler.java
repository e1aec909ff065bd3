/*
 * Runs the delayed rebuild queued by scheduleListRefresh: items are re-read through initContent
 * first, so refreshWinList then pushes the new rows to the list.
 */
package com.elvoro.view.lib.topbar;

import android.os.Handler;
import android.os.Message;

// 当选择不同的日期时，刷新列表便有了时间延迟。
class CalendarRefreshHandler extends Handler {
	final CalendarTopBarActivity owner;

	CalendarRefreshHandler(CalendarTopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		owner.updateWinListItems();
		owner.refreshWinList();
		super.handleMessage(message);
	}
}
