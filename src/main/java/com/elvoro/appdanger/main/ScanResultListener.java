/*
 * Finishes the first scan: saves all loaded details, cancels the dialog, records the scan date and
 * rebuilds MainAct's content.
 */
package com.elvoro.appdanger.main;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.apps.scan.AppDetailListener;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.util.DateBase;
import com.elvoro.util.UiUtils;

import java.util.ArrayList;

class ScanResultListener implements AppDetailListener {
	
	final ScanConfirmListener confirmListener;
	
	ScanResultListener(ScanConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}
	
	@Override
	public void onDetailsLoaded(ArrayList<AppDetail> appDetails) {
		
		// store the scan results
		StorageFacade.database.saveItems(appDetails);
		
		UiUtils.cancelDialog(confirmListener.mainActivity);
		
		// set scan date
		StorageFacade.prefs.setScanDate(DateBase.nowString());
        
		// The refresh comes after saving, so initContent counts the newly stored records.
		confirmListener.mainActivity.scheduleRefresh();
	}
}
