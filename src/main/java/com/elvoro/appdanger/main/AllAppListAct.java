/*
 * Lists every stored package record as a row with its app icon, label and stored date, and opens
 * AppDetailAct for the tapped row. initContent keeps the loaded records in mRecords so
 * onListItemSelected can map a row position back to a record. One row is added per record, in the
 * same order, so position i is mRecords entry i.
 */
package com.elvoro.appdanger.main;

import android.content.Intent;
import android.os.Bundle;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.util.PackageUtils;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.topbar.WinListTopBarActivity;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

public class AllAppListAct extends WinListTopBarActivity {
	
	// model
	private ArrayList<PackageRecord> mRecords;
	
	@Override
	public TopBarState applyConfig(TopBarState state) {
		state.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_WIN_LIST);
		state.setAdUnitIds(null, StorageFacade.adConfig.getBannerAdUnitId());
		state.setLabel(getStringById(R.string.app_name), R.drawable.icon);
		return state;
	}
	
	@Override
	public ArrayList<WinItem> initContent() {
		
		ArrayList<WinItem> items = new ArrayList<WinItem>();
		
		mRecords = StorageFacade.database.listAll();
		for (int i=0; i<mRecords.size(); i++) {
			// Records whose source equals AppDetail.LEVEL_LISTED get the install-yes text on the
			// right and all others get the install-no text; the two rows differ only in that
			// string.
			if (mRecords.get(i).getSource() == AppDetail.LEVEL_LISTED) {
				items.add(new WinItem().setIconDrawable(
						PackageUtils.getAppIcon(this, mRecords.get(i).getPackageName()),
						mRecords.get(i).getLabel(), 
						getStringById(R.string.appdetail_uitable_info_date)+": "+mRecords.get(i).getDate(),
						getStringById(R.string.appdetail_uitable_install_yes_right), 
						WinItem.RIGHT_CHEVRON));
			} else {
				items.add(new WinItem().setIconDrawable(
						PackageUtils.getAppIcon(this, mRecords.get(i).getPackageName()),
						mRecords.get(i).getLabel(), 
						getStringById(R.string.appdetail_uitable_info_date)+": "+mRecords.get(i).getDate(),
						getStringById(R.string.appdetail_uitable_install_no_right), 
						WinItem.RIGHT_CHEVRON));
			}
		}
		return items;
	}
	
	@Override
	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items) {
		// Legend for the right-hand texts used in the rows: each entry pairs the install-yes or
		// install-no string with an explanatory string.
		items.add(new TopBarItem(R.drawable.mcu_dot_red, 
				getStringById(R.string.appdetail_uitable_install_yes_right)+": "+getStringById(R.string.s_3)));
		items.add(new TopBarItem(R.drawable.mcu_dot_sky, 
				getStringById(R.string.appdetail_uitable_install_no_right)+": "+getStringById(R.string.s_4)));
		return items;
	}
	
	@Override
	public void onListItemSelected(int position) {
		Intent intent = new Intent(this, AppDetailAct.class);
		// The record id is passed, not the package name; AppDetailAct looks the record up again
		// with findById.
		intent.putExtra(AppDetailAct.EXTRA_PACKAGE_ID, mRecords.get(position).getId());
		startActivity(intent);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	
		// initialize storage
		StorageFacade.init(this);
		
		// call super.onCreate(...) after storage initialization!
		super.onCreate(savedInstanceState);
	}
}
