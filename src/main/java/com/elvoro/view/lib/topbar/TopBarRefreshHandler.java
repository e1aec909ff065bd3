/*
 * On each message, calls contentLoader.showFullAd if both an activity and a tag were attached,
 * then onTopBarReady before onTopBarHidden so data loads before views show it, then
 * setHomeMode(false).
 */
package com.elvoro.view.lib.topbar;

import android.os.Handler;
import android.os.Message;

class TopBarRefreshHandler extends Handler {
	final TopBarActivity owner;

	TopBarRefreshHandler(TopBarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		if ((owner.config.getActivity() != null) && (owner.config.getTag() != null)) {
			owner.contentLoader.showFullAd(owner.config.getActivity(), owner.config.getTag());
		}
		owner.onTopBarReady();
		owner.onTopBarHidden();

		owner.setHomeMode(false);
		super.handleMessage(message);
	}
}
