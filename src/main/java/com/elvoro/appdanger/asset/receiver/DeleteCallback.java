/*
 * Handles the details an AppLoader returns after PackageReceiver has deleted a changed package's
 * rows. It saves them with saveItems and calls checkAndNotify for the same package only when that
 * save reports success. A failed save logs nothing and notifies nobody.
 */
package com.elvoro.appdanger.asset.receiver;

import android.content.Context;

import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.apps.scan.AppDetail;
import com.elvoro.apps.scan.AppDetailListener;

import java.util.ArrayList;

class DeleteCallback implements AppDetailListener {
    
    final PackageReceiver receiver;
    
    private final Context context;
    
    private final String packageName;
    
    DeleteCallback(PackageReceiver receiver,Context context,String packageName){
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
