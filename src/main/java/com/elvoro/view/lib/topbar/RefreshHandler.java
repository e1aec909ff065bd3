/*
 * Handler that carries out the delayed refresh for TopBarActivity3: it shows a full-screen ad when
 * config has both an activity and a tag, then runs the data and refresh hooks.
 */
package com.elvoro.view.lib.topbar;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

	final TopBarActivity3 activity;
	
	RefreshHandler(TopBarActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (activity.config.getActivity() != null
				&& activity.config.getTag() != null) {
			activity.contentManager.showFullAd(activity.config.getActivity(),
					activity.config.getTag());
		}
		activity.onDataLoaded();
		activity.onRefresh();
		// Ends the loading state that onCreate set and shows the home slot for the current panel
		// state.
		activity.updateHomeLayout(false);
		super.handleMessage(msg);
	}
}
