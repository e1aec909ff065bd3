/*
 * Keeps the package rows in StorageFacade.database in step with app installs, updates and
 * removals. It posts a notification when a new or updated app belongs to a permission group whose
 * primary entry is in DEFAULT_KIND state. Add and change each build a one-package AppLoader whose
 * callback saves the loaded details and only then calls checkAndNotify, because that method finds
 * the app by name in the stored rows. Change deletes the old rows first, and remove only deletes.
 * Each handler calls StorageFacade.init before it touches the database.
 */
package com.elvoro.appdanger.asset.receiver;

import android.content.Context;
import android.content.Intent;

import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.AppDetailAct;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.appdanger.model.PrivatePermission;
import com.elvoro.notify.IntentNotifier;
import com.elvoro.sms.receiver.PackageChangeReceiver;
import com.elvoro.apps.scan.AppLoader;

import java.util.ArrayList;

public class PackageReceiver extends PackageChangeReceiver{
	
    /**
     * Tapping the notification opens AppDetailAct with recordId as EXTRA_PACKAGE_ID, and the same
     * recordId is passed as the notification id. Priority is default when hasAds is true and high
     * otherwise.
     */
    private void showNotification(Context context,int recordId)  {
    	String tickerText = context.getResources().getString(R.string.s_1);
        String title = context.getResources().getString(R.string.app_name);
        String content = context.getResources().getString(R.string.s_2);
        Intent mIntent = new Intent(context, AppDetailAct.class);
        mIntent.putExtra(AppDetailAct.EXTRA_PACKAGE_ID,recordId);
        IntentNotifier mNoti = new IntentNotifier(context,
               R.drawable.icon_noti,mIntent,tickerText,title,content);
        if(StorageFacade.adConfig.hasAds()){
            mNoti.configureFlags(IntentNotifier.MODE_ALERT, IntentNotifier.PRIORITY_DEFAULT);
        } else{
        	 mNoti.configureFlags(IntentNotifier.MODE_ALERT, IntentNotifier.PRIORITY_HIGH);
        }
        mNoti.notifyWithId(IntentNotifier.SOUND_DEFAULT,recordId);
    }
    
    /**
     * Linear search on getId that stops at the first match; a null or empty list yields false.
     */
    private boolean containsAppId(ArrayList<PackageRecord> records,int id){
    	boolean hasId = false;
    	if(records != null){
    		for(int i=0;i<records.size();i++){
    			if(id == records.get(i).getId()) { hasId = true; break; }
    		}
    	}
    	return hasId;
    }
    
    /**
     * Uses only the first record that findByName returns, and does nothing if that list is null or
     * empty. For each PRIMARY_KIND permission whose state equals DEFAULT_KIND, it expands the
     * group and fetches the records that use it. showNotification runs once for each such group
     * that contains the app, so an app in two groups triggers two calls with the same id.
     */
    final void checkAndNotify(Context context,String packageName){
    	ArrayList<PackageRecord> packageRecords = StorageFacade.database.findByName(packageName);
    	if(packageRecords != null && packageRecords.size() > 0){
    		//查询调用过的权限集合
        	ArrayList<PrivatePermission> primary = StorageFacade.database.findByScan(PrivatePermission.PRIMARY_KIND);
        	if(primary != null){
        		for(int i=0;i<primary.size();i++){
        			if(primary.get(i).getState() == PrivatePermission.DEFAULT_KIND){
        				ArrayList<PrivatePermission> groupPermissions = StorageFacade.database.findItemsByScan(primary.get(i).getTitleId());
        				//查询包含此权限调用全集
        				ArrayList<PackageRecord> records = StorageFacade.database.listByItems(groupPermissions);
        				//集合的全集是否包含该应用
        				if(containsAppId(records,packageRecords.get(0).getId())) {showNotification(context,packageRecords.get(0).getId());}
        			}
        		}
        	}
    	}
    }
	
	@Override
	public void onPackageAdded(Context context, String packageName) {
		StorageFacade.init(context);
		if(packageName != null){
			final ArrayList<String> packages = new ArrayList<String>();
			packages.add(packageName);
			AppLoader loader = new AppLoader(context,packages);
			loader.setListener(new InsertCallback(this,context,packageName))
			   .startLoading(true, true, false, false);
		}
	}

	@Override
	public void onPackageChanged(Context context, String packageName) {
		StorageFacade.init(context);
		if(packageName != null){
			// Old rows go before the rescan, so the callback rebuilds them from fresh details.
			if(StorageFacade.database.deleteByName(packageName)){
				StorageFacade.logInfo("Mcu","packate delete ok");
			}
			final ArrayList<String> packages = new ArrayList<String>();
			packages.add(packageName);
			AppLoader loader = new AppLoader(context,packages);
			loader.setListener(new DeleteCallback(this,context,packageName))
			   .startLoading(true, true, false, false);
		}
	}
	
	@Override
	public void onPackageRemoved(Context context, String packageName) {
		StorageFacade.init(context);
		if(StorageFacade.database.deleteByName(packageName)){
			StorageFacade.logInfo("Mcu","packate delete ok");
		}
	}

}
