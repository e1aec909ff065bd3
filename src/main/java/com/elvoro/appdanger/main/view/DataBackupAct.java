/*
 * Presents the data backup screen as a window-group top-bar activity with one titled group, a
 * bottom bar whose first entry spells out the backup file path, and free-build ad settings read
 * from StorageFacade.adConfig. Item selection and right-clicks both funnel into onItemAction with
 * the same group and position arguments.
 */
package com.elvoro.appdanger.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.util.PackageUtils;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.topbar.WinGroupTopBarActivity;
import com.elvoro.view.lib.windowview.WinGroup;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

public class DataBackupAct extends WinGroupTopBarActivity{
    
    
//==============================================
    
    
    @Override
    public TopBarState applyConfig(TopBarState tbs) {
        
        tbs.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_WIN_GROUP);
        
	// The first ad id is always null here; the banner id is filled in only for the free package,
	// and otherwise it is null too.
	tbs.setAdUnitIds(null, StorageFacade.adConfig.getBannerAdUnitId());
	tbs.attach(this, StorageFacade.adConfig.getLicenseKeySecond());
	
        tbs.setLabel(getStringById(R.string.mcu_data_backup), R.drawable.icon);
        
        return tbs;
        
    }//end method



    @Override
    public ArrayList<WinGroup> initContent() {
        
        ArrayList<WinGroup> groups = new ArrayList<WinGroup>();
        
        //single group
        WinGroup group = new WinGroup(getStringById(R.string.mcu_backup_36), getStringById(R.string.mcu_backup_37), initSearch());
        groups.add(group);
        
        return groups;
        
    }//end method


    
    public ArrayList<WinItem> initSearch() {
        
        ArrayList<WinItem> results = new ArrayList<WinItem>();
        return results;
        
    }//end method
    
    
    
    public ArrayList<WinItem> initSlots() {
        
        ArrayList<WinItem> tracks = new ArrayList<WinItem>();
        
        return tracks;
        
    }//end method
    
    
    
    @Override
    public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items){
        
        // Builds the backup path text. Under the package com.elvoro.appdanger.free the path part
        // reads Mcu_appDanger\Mcu_com.elvoro.appdanger.free.txt, since the escaped "\\" is one
        // backslash.
        items.add(new TopBarItem(R.drawable.window_backup, getStringById(R.string.mcu_backup_55) + " " + getStringById(R.string.mcu_backup_56) + ": " + "Mcu_appDanger" + "\\Mcu_" + PackageUtils.getPackageName2(this) + ".txt"));
        // These four entries follow the path item in a fixed order, using mcu_backup_57 to
        // mcu_backup_60 with the off, on, add and delete icons.
        items.add(new TopBarItem(R.drawable.window_off, getStringById(R.string.mcu_backup_57)));
        items.add(new TopBarItem(R.drawable.window_on, getStringById(R.string.mcu_backup_58)));
        items.add(new TopBarItem(R.drawable.window_add, getStringById(R.string.mcu_backup_59)));
        items.add(new TopBarItem(R.drawable.window_del, getStringById(R.string.mcu_backup_60)));
    
        return items;
        
    }//end method

    
    
    @Override 
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	
    }//end method
    
    
    
    @Override
    public void onGroupItemSelected(int listResource, int position) {
        
        onItemAction(listResource, position);
        
    }//end method
    
    
    @Override
    public void onGroupRightClicked(int listResource, int position) {
        
        // A right-click is handled exactly like a selection, so any change to onItemAction affects
        // both.
        onItemAction(listResource, position);
        
    }//end method
    
    
    private void onItemAction(int groupNumber, int i) {
        
    }//end method


//===== COM LIFE CYCLE ===============================================
    
    
    @Override 
    public void onCreate(Bundle savedInstanceState) {

        // init runs first so StorageFacade.adConfig, which applyConfig dereferences, is already
        // set; init rebuilds the storage objects only when prefs, database or adConfig is null.
        StorageFacade.init(this);
        
        super.onCreate(savedInstanceState);	//wrapper create
        
    }//end onCreate
    
    
}//end class
