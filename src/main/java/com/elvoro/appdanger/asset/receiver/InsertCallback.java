/*
 * Handles the details an AppLoader returns for a newly added package. saveItems stores them, and
 * only when it reports success does checkAndNotify run for that package, so the lookup by name
 * sees the fresh rows. A failed save ends quietly.
 */
package com.elvoro.appdanger.asset.receiver;

import android.content.Context;

import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.apps.scan.AppDetail;
import com.elvoro.apps.scan.AppDetailListener;

import java.util.ArrayList;

class InsertCallback implements AppDetailListener{
    
    final PackageReceiver receiver;
    
    private final Context context;
    
    private final String packageName;
    
    InsertCallback(PackageReceiver receiver,Context context,String packageName){
    	this.receiver = receiver;
    	this.context = context;
    	this.packageName = packageName;
    }
    
    @Override
	public void onDetailsLoaded(ArrayList<AppDetail> details) {
    	if(StorageFacade.database.saveItems(details)){
			StorageFacade.logInfo("Mcu","packate insert ok");
			receiver.checkAndNotify(context,packageName);
		}
	}

}
