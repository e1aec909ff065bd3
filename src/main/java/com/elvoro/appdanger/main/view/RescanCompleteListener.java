/*
 * When the app details finish loading, this saves them through StorageFacade.database, closes the
 * dialog on the parent's settings activity, records the current time as the scan date and asks
 * that activity to refresh. It shares no state of its own: everything goes through
 * parent.settingAct, which must be set by the time loading ends.
 */
package com.elvoro.appdanger.main.view;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.apps.scan.AppDetailListener;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.util.DateBase;
import com.elvoro.util.UiUtils;

import java.util.ArrayList;

/**
 * Finishes the rescan that SettingDeleteListener started, reaching the activity through
 * parent.settingAct.
 */
class RescanCompleteListener implements AppDetailListener {

    
    //the confirm listener that started loading
    final SettingDeleteListener parent;

    
    //constructor
    RescanCompleteListener(SettingDeleteListener boss) {
        
        parent = boss;
        
    }//end constructor
    

    /**
     * The stored date comes from DateBase.nowString, a "yyyy-MM-dd HH:mm:ss" string in the default
     * time zone.
     */
    @Override
    public void onDetailsLoaded(ArrayList<AppDetail> items) {

        // The result of saveItems is ignored. The dialog is closed and the date updated even if
        // saving failed.
        StorageFacade.database.saveItems(items);
        
        //cancel notification
        UiUtils.cancelDialog(parent.settingAct);
        
        //save and refresh
        StorageFacade.prefs.setScanDate(DateBase.nowString());
        // The date is stored before the refresh is scheduled, so a rebuilt settings row reads the
        // new value.
        parent.settingAct.scheduleRefresh();
        
    }//end method
    
    
}//end class
