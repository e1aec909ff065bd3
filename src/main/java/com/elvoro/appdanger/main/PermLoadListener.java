/*
 * Callback for AppDetailPermAct's AppLoader: stores the loaded details on the activity, then
 * triggers a rebuild so initContent can list the permissions.
 */
package com.elvoro.appdanger.main;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.apps.scan.AppDetailListener;

import java.util.ArrayList;

class PermLoadListener implements AppDetailListener {

	final AppDetailPermAct permActivity;
	
	PermLoadListener(AppDetailPermAct activity) {
		this.permActivity = activity;
	}
	
	@Override
	public void onDetailsLoaded(ArrayList<AppDetail> appDetails) {
		permActivity.permInfos = appDetails;
		// rebuild the content with the loaded details
		permActivity.scheduleRefresh();
	}

}
