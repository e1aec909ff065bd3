/*
 * Main screen: a single group listing each primary permission group with the number of stored apps
 * it holds and a switch for its state. Tapping a row opens PermAppListAct for that group; tapping
 * the switch flips the stored state and rebuilds. onCreate initializes storage, offers a first
 * scan when no records exist, and shows the privacy dialog when it has not been agreed to. The
 * groups field holds the list from the last initContent, and row positions index into it.
 */
package com.elvoro.appdanger.main;

import android.content.Intent;
import android.os.Bundle;

import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.main.view.CompanyAct;
import com.elvoro.appdanger.main.view.HelpAct;
import com.elvoro.appdanger.main.view.SettingAct;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.appdanger.model.PrivatePermission;
import com.elvoro.util.UiUtils;
import com.elvoro.view.lib.dialog.MessageDialog;
import com.elvoro.view.lib.dialog.PrivacyDialogFactory;
import com.elvoro.view.lib.dialog.PrivacyPolicyDialog;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.topbar.WinGroupTopBarActivity;
import com.elvoro.view.lib.windowview.WinGroup;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

public class MainAct extends WinGroupTopBarActivity {
	
	// model

	private ArrayList<PrivatePermission> groups;
	
	@Override
	public TopBarState applyConfig(TopBarState state) {
		state.setModeAndLayout(TopBarState.MODE_RIGHT, TopBarState.TYPE_WIN_GROUP);
		state.setAdUnitIds(null, StorageFacade.adConfig.getBannerAdUnitId());
		state.setLabel(getStringById(R.string.app_name), R.drawable.icon);
		return state;
	}
	
	@Override
	public ArrayList<WinGroup> initContent() {
		// This local list of WinGroups shadows the field, which is why the field is reached
		// through this.
		ArrayList<WinGroup> groups = new ArrayList<WinGroup>();
		ArrayList<WinItem> items = new ArrayList<WinItem>();
		
		this.groups = StorageFacade.database.findByScan(PrivatePermission.PRIMARY_KIND);
		for (int i=0; i<this.groups.size(); i++) {
			// The count is the size of the app list for the group's title id, or 0 when
			// listByItems returns null; for instance, three matching apps show "(3)".
			ArrayList<PrivatePermission> list = StorageFacade.database.findItemsByScan(this.groups.get(i).getTitleId());
			ArrayList<PackageRecord> records = StorageFacade.database.listByItems(list);
			int count = 0;
			if (records != null) count = records.size(); 
			// ALTERNATE_KIND shows the switch off, and any other state shows it on.
			if (this.groups.get(i).getState() == PrivatePermission.ALTERNATE_KIND) {
				items.add(new WinItem().setIconResource(this.groups.get(i).getIconId(), 
						getStringById(this.groups.get(i).getTitleId()), 
						getStringById(this.groups.get(i).getSubTitleId()), 
						"("+count+")", 
						WinItem.RIGHT_SWITCH_OFF));
			} else {
				items.add(new WinItem().setIconResource(this.groups.get(i).getIconId(), 
						getStringById(this.groups.get(i).getTitleId()), 
						getStringById(this.groups.get(i).getSubTitleId()), 
						"("+count+")", 
						WinItem.RIGHT_SWITCH_ON));
			}
		}
		
		groups.add(new WinGroup(getStringById(R.string.layout_group),
				getStringById(R.string.appgroup_footer)+"\n\n"+getStringById(R.string.mcu_menu_key_help), 
				items));
		return groups;
	}
	
	@Override
	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items) {
		items.add(new TopBarItem(R.drawable.mcu_dot_red, getStringById(R.string.s_18)));
		items.add(new TopBarItem(R.drawable.window_on, getStringById(R.string.s_19)));
		items.add(new TopBarItem(R.drawable.window_off, getStringById(R.string.s_20)));
		return items;
	}
	
	@Override
	public void onGroupItemSelected(int groupPosition, int childPosition) {
		Intent intent = new Intent(this, PermAppListAct.class);
		// The group's title id is the key PermAppListAct uses both for its title and for its
		// database query.
		intent.putExtra(PermAppListAct.EXTRA_TITLE_ID, groups.get(childPosition).getTitleId());
		startActivity(intent);
	}
	
	@Override
	public void onTopItemSelected(int position) {
		// Positions follow the order in which provideTopItems adds its four items.
		if (position == 0) {
			startActivity(new Intent(this, CompanyAct.class));
		} else if (position == 1) {
			startActivity(new Intent(this, HelpAct.class));
		} else if (position == 2) {
			startActivity(new Intent(this, SettingAct.class));
		} else if (position == 3) {
			startActivity(new Intent(this, AllAppListAct.class));
		}
	}
	
	@Override
	public void onGroupRightClicked(int groupPosition, int childPosition) {
		// Switch toggle: an ALTERNATE_KIND group is written back as DEFAULT_KIND, and any other
		// state becomes ALTERNATE_KIND. The toast reports success or failure, and the refresh
		// rereads the states so the switch shows what was saved.
		if (groups.get(childPosition).getState() == PrivatePermission.ALTERNATE_KIND) {
			
			boolean success = StorageFacade.database.updateRecord(
						groups.get(childPosition).getTitleId(), PrivatePermission.DEFAULT_KIND);
			
			UiUtils.showConditionalToast(success, this, 
					getStringById(groups.get(childPosition).getTitleId())+" "+getStringById(R.string.s_16),
					getStringById(R.string.mcu_save_fail));
			
		} else {
			
			boolean success = StorageFacade.database.updateRecord(
					groups.get(childPosition).getTitleId(), PrivatePermission.ALTERNATE_KIND);

			UiUtils.showConditionalToast(success, this, 
					getStringById(groups.get(childPosition).getTitleId())+" "+getStringById(R.string.s_17),
					getStringById(R.string.mcu_save_fail));
		}
		scheduleRefresh();
	}
	
	@Override
	public ArrayList<TopBarItem> provideTopItems(ArrayList<TopBarItem> items) {
		items.add(new TopBarItem(R.drawable.mcu_menu_key, getStringById(R.string.mcu_blog)));
		items.add(new TopBarItem(R.drawable.mcu_menu_question, getStringById(R.string.mcu_help)));
		items.add(new TopBarItem(R.drawable.mcu_menu_setting, getStringById(R.string.mcu_setting)));
		items.add(new TopBarItem(R.drawable.side_app_all, getStringById(R.string.perminfo_etc_app_all)));
		return super.provideTopItems(items);
	}
	
	@Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
    	
		// initialize storage
		StorageFacade.init(this);
		
		// call super.onCreate(...) after storage initialization!
		super.onCreate(savedInstanceState);
		
		// nothing stored yet: offer a scan
		int count = StorageFacade.database.countRecords();    
		// The confirm listener runs the scan; cancelling leaves the store empty, so the prompt
		// appears again on the next onCreate.
		if (count == 0) {
			new MessageDialog()
				.setConfirmListener(new ScanConfirmListener(this))
				.showConfirmDialog(this, 
					getStringById(R.string.mcu_notification), 
					getStringById(R.string.s_14), 
					getStringById(R.string.mcu_ok),
					getStringById(R.string.mcu_cancel)				
					);
		} 
		
		// Shown on every create, regardless of the scan prompt; showIfNotAgreed decides whether
		// agreement is already on record.
		PrivacyPolicyDialog privacy = PrivacyDialogFactory.create(this);
		privacy.showIfNotAgreed();
	}
}
