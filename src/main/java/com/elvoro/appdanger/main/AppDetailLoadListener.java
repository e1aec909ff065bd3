/*
 * Callback for AppDetailAct's AppLoader: stores the loaded details on the activity and asks it to
 * rebuild its groups.
 */
package com.elvoro.appdanger.main;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.apps.scan.AppDetailListener;

import java.util.ArrayList;

class AppDetailLoadListener implements AppDetailListener {

	final AppDetailAct detailActivity;
	
	AppDetailLoadListener(AppDetailAct activity) {
		this.detailActivity = activity;
	}
	
	@Override
	public void onDetailsLoaded(ArrayList<AppDetail> appDetails) {
		
		// This assignment must come before scheduleRefresh, since the rebuild reads appInfos.
		detailActivity.appInfos = appDetails;
		// rebuild the content with the loaded details
		detailActivity.scheduleRefresh();
	}

}
