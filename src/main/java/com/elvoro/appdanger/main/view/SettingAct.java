/*
 * Shows the settings screen with a single scan row whose subtitle is the last scan date from
 * StorageFacade.prefs. Selecting that row asks for confirmation. Confirming hands control to
 * SettingDeleteListener, which clears the package record and package permission tables and then
 * starts a fresh load of installed packages.
 */
package com.elvoro.appdanger.main.view;

import android.os.Bundle;

import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.view.lib.dialog.MessageConfirmCallback;
import com.elvoro.view.lib.dialog.MessageDialog;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.topbar.WinGroupTopBarActivity;
import com.elvoro.view.lib.windowview.WinGroup;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

public class SettingAct extends WinGroupTopBarActivity{
    
    
//====== methods ======================================
    
    @Override    
    public ArrayList<WinGroup> initContent() {
        
	ArrayList<WinItem> scan = new ArrayList<WinItem>();
        WinGroup group = new WinGroup(null, null, scan);
        
        // add items
        WinItem item = new WinItem().setIconResource(R.drawable.left_icon_scan, getStringById(R.string.setting_uitable_scan), StorageFacade.prefs.getScanDate(), getStringById(R.string.packageman_scan_finish), WinItem.RIGHT_SWITCH_ON);
        scan.add(item);
        
        ArrayList<WinGroup> groups = new ArrayList<WinGroup>();
        groups.add(group);
        
        return groups;
        
    }//end method
    
    
    @Override
    public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items){

        items.add(new TopBarItem(R.drawable.left_icon_scan, getStringById(R.string.s_25)));
        return items;
                
    }//end method
    
    
    @Override
    public void onGroupItemSelected(int groupRes, int position) {
        
        // Only position 0, the scan row, reacts, and the group argument is not checked; the
        // clearing waits for the confirm callback in SettingDeleteListener.
        if(position == 0){
            
            MessageConfirmCallback buttonListener = new SettingDeleteListener(this);
            MessageDialog dialog = new MessageDialog().setConfirmListener(buttonListener);
            dialog.showNotification(this, getStringById(R.string.s_24));
            
        }//end outer if
        
    }//end method
    
    
    @Override
    public TopBarState applyConfig(TopBarState tbs) {
        
        tbs.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_WIN_GROUP);
        
	// The second id is the native ad unit id, which is null for any package other than the free
	// one.
	tbs.setAdUnitIds(null, StorageFacade.adConfig.getNativeAdUnitId());		
	tbs.attach(this, StorageFacade.adConfig.getLicenseKeySecond());
	
        tbs.setLabel(getStringById(R.string.mcu_setting), R.drawable.icon);
        
        return tbs;
        
    }//end method
    
    
    @Override 
    public void onCreate(Bundle savedInstanceState) {

	// init precedes super.onCreate so prefs and adConfig are set before this screen reads them.
	StorageFacade.init(this);	
	super.onCreate(savedInstanceState);
    
    }//end onCreate()
        
        
}//end class
