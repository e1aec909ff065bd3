package com.elvoro.appdanger.main.view;

import android.content.DialogInterface;

import com.elvoro.apps.scan.AppLoader;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.util.PackageUtils;
import com.elvoro.util.UiUtils;
import com.elvoro.view.lib.dialog.MessageConfirmCallback;

import java.util.ArrayList;

/**
 * Runs on confirmation from SettingAct: it wipes the stored scan and starts a fresh load of
 * installed packages.
 */
class SettingDeleteListener implements MessageConfirmCallback {
    
    //the main act instance
    final SettingAct settingAct;

    
    //construct
    SettingDeleteListener(SettingAct activity) {
        
        settingAct = activity;
        
    }//end constructor
    
    
    @Override
    public void onConfirmed(DialogInterface dialog, int which) {

        //notify
        UiUtils.showLongToast(settingAct, settingAct.getStringById(R.string.s_23) + "\n" + settingAct.getStringById(R.string.s_15));
        
        //clear db, the permissions only when the records were cleared
        // Records are cleared first. Permission rows are cleared only when that succeeds, and
        // loading starts only when both do.
        boolean success = StorageFacade.database.clearAll();
        boolean otherSuccess = false;
        if(success)
            otherSuccess = StorageFacade.database.clearTags();
        if(success && otherSuccess){
            
            //start loading process
            ArrayList<String> packages = PackageUtils.getInstalledPackageNames(settingAct, false);
            // When loading finishes, RescanCompleteListener saves the details and stamps the scan
            // date.
            AppLoader loader = new AppLoader(settingAct, packages).setListener(new RescanCompleteListener(this));
            
            loader.startLoading(true, true, false, false);
            
        }//end if
        else {
            
            //notify of failure
            UiUtils.cancelDialog(settingAct);
            // On failure nothing is reloaded. If clearAll succeeded but clearTags failed, the
            // records are gone while the permission rows remain.
            UiUtils.showShortToast(settingAct, settingAct.getStringById(R.string.mcu_delete_fail));
            
        }
        
    }//end method
    
    
}//end class
