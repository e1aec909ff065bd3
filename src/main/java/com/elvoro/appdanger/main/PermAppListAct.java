/*
 * Lists the stored apps belonging to one permission group, identified by a string resource id
 * passed in the intent, and opens AppDetailAct for a tapped app. applyConfig reads the id and uses
 * it as the screen label. initContent then uses the same id to fetch the group's items and their
 * records. Rows follow the record order, so a tapped position indexes apps directly.
 */
package com.elvoro.appdanger.main;

import android.content.Intent;
import android.os.Bundle;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.appdanger.model.PrivatePermission;
import com.elvoro.util.PackageUtils;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.topbar.WinListTopBarActivity;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

public class PermAppListAct extends WinListTopBarActivity {

	// intent extras
	public static String EXTRA_TITLE_ID = "titleId";
	
	// model
	private int titleId;
	private ArrayList<PackageRecord> apps;
	
	@Override
	public TopBarState applyConfig(TopBarState state) {
		// The extra is read here rather than in onCreate, so initContent depends on applyConfig
		// having run first; a missing extra leaves 0.
		titleId = getIntent().getIntExtra(EXTRA_TITLE_ID, 0);
		state.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_WIN_LIST);
		state.setAdUnitIds(null, StorageFacade.adConfig.getBannerAdUnitId());
		state.setLabel(getStringById(titleId), R.drawable.icon);
		return state;
	}
	
	@Override
	public ArrayList<WinItem> initContent() {
		
		ArrayList<WinItem> items = new ArrayList<WinItem>();
		ArrayList<PrivatePermission> list = StorageFacade.database.findItemsByScan(titleId);
		
		apps = StorageFacade.database.listByItems(list);
		for (int i=0; i<apps.size(); i++) {
			// Same right-hand text rule as AllAppListAct: a LEVEL_LISTED source gets install-yes,
			// and everything else gets install-no.
			if (apps.get(i).getSource() == AppDetail.LEVEL_LISTED) {
				items.add(new WinItem().setIconDrawable(
						PackageUtils.getAppIcon(this, apps.get(i).getPackageName()), 
						apps.get(i).getLabel(), 
						getStringById(R.string.appdetail_uitable_info_date)+": "+apps.get(i).getDate(),
						getStringById(R.string.appdetail_uitable_install_yes_right), 
						WinItem.RIGHT_CHEVRON));
			} else {
				items.add(new WinItem().setIconDrawable(
						PackageUtils.getAppIcon(this, apps.get(i).getPackageName()), 
						apps.get(i).getLabel(), 
						getStringById(R.string.appdetail_uitable_info_date)+": "+apps.get(i).getDate(),
						getStringById(R.string.appdetail_uitable_install_no_right), 
						WinItem.RIGHT_CHEVRON));
			}

		}	
		return items;
	}
	
	@Override
	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items) {
		items.add(new TopBarItem(R.drawable.mcu_dot_red, 
				getStringById(R.string.appdetail_uitable_install_yes_right)+": "+getStringById(R.string.s_21)));
		items.add(new TopBarItem(R.drawable.mcu_dot_sky, 
				getStringById(R.string.appdetail_uitable_install_no_right)+": "+getStringById(R.string.s_22)));
		return items;
	}
	
	@Override
	public void onListItemSelected(int position) {
		Intent intent = new Intent(this, AppDetailAct.class);
		// Passes the record id, which AppDetailAct resolves with findById.
		intent.putExtra(AppDetailAct.EXTRA_PACKAGE_ID, apps.get(position).getId());
		startActivity(intent);
	}
	
	@Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
    	
		// initialize storage
		StorageFacade.init(this);
		
		// call super.onCreate(...) after storage initialization!
		super.onCreate(savedInstanceState);
		
	}
}
