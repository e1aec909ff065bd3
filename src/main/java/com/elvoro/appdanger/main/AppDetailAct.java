/*
 * Shows one stored app in two groups: a status group built from details loaded by AppLoader, and a
 * group of the primary permission groups whose app lists include this app. onCreate reads the
 * record id from the intent, looks up the package name and starts AppLoader. AppDetailLoadListener
 * then stores the result in appInfos and calls scheduleRefresh, so initContent runs again with
 * data. Until then the first group shows only its fallback title and no rows. handleAction and
 * onSlotClick use packageName, which initSearch sets only once details have loaded.
 */
package com.elvoro.appdanger.main;

import android.content.Intent;
import android.os.Bundle;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.apps.scan.AppLoader;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.appdanger.model.PrivatePermission;
import com.elvoro.util.AppIntents;
import com.elvoro.util.IntentHelper;
import com.elvoro.util.UiUtils;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.topbar.WinGroupTopBarActivity;
import com.elvoro.view.lib.windowview.WinGroup;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

public class AppDetailAct extends WinGroupTopBarActivity {
	
	// intent extras
	public static String EXTRA_PACKAGE_ID = "packageId";

	// model
	private int appId;
	private String packageName;
	private boolean installed;
	/**
	 * Package-private so AppDetailLoadListener can assign the loaded details; it is null until
	 * that callback runs.
	 */
	ArrayList<AppDetail> appInfos;
	private ArrayList<PrivatePermission> groups;
	
	/**
	 * Builds group 0, whose child positions are 0 for run state, 1 for install state and 2 for
	 * info, matching the branches in handleAction. Only the first loaded detail is used.
	 */
	private WinGroup initSearch() {
		ArrayList<WinItem> items = new ArrayList<WinItem>();
		String groupTitle = getStringById(R.string.s_6);
		if (appInfos != null && appInfos.size() > 0 ) {
			groupTitle = appInfos.get(0).getAppLabel();
			packageName = appInfos.get(0).getPackageName();
			// A running service takes priority over the plain running flag; both show the switch
			// on with different subtitles, and otherwise the switch is off.
			if (appInfos.get(0).isServiceRunning()) {
				items.add(new WinItem().setIconResource(R.drawable.left_icon_state, 
						getStringById(R.string.appdetail_uitable_exe), 
						getStringById(R.string.appdetail_uitable_exe_ing),
						getStringById(R.string.appdetail_uitable_exe_active), 
						WinItem.RIGHT_SWITCH_ON));				
			} else if (appInfos.get(0).isRunning()) {
				items.add(new WinItem().setIconResource(R.drawable.left_icon_state, 
						getStringById(R.string.appdetail_uitable_exe), 
						getStringById(R.string.appdetail_uitable_exe_recent),
						getStringById(R.string.appdetail_uitable_exe_active), 
						WinItem.RIGHT_SWITCH_ON));				
			} else {
				items.add(new WinItem().setIconResource(R.drawable.left_icon_state, 
						getStringById(R.string.appdetail_uitable_exe), 
						getStringById(R.string.appdetail_uitable_exe_not),
						getStringById(R.string.appdetail_uitable_exe_stop), 
						WinItem.RIGHT_SWITCH_OFF));					
			}
			
			// installed is only ever set true here; it keeps its default false when the type
			// differs or details never load.
			if (appInfos.get(0).getType() == AppDetail.LEVEL_LISTED) {
				installed = true;
				items.add(new WinItem().setIconResource(R.drawable.left_icon_install, 
						getStringById(R.string.appdetail_uitable_install), 
						getStringById(R.string.appdetail_uitable_install_yes),
						getStringById(R.string.appdetail_uitable_install_yes_right), 
						WinItem.RIGHT_CHEVRON));
			} else {
				items.add(new WinItem().setIconResource(R.drawable.left_icon_install, 
						getStringById(R.string.appdetail_uitable_install), 
						getStringById(R.string.appdetail_uitable_install_no),
						getStringById(R.string.appdetail_uitable_install_no_right), 
						WinItem.RIGHT_CHEVRON));				
			}
			
			// The info row pairs the info-date label with the install path and puts the data path
			// on the right.
			items.add(new WinItem().setIconResource(R.drawable.left_icon_info, 
					getStringById(R.string.appdetail_uitable_info), 
					getStringById(R.string.appdetail_uitable_info_date)+": "+appInfos.get(0).getInstallPath(),
					appInfos.get(0).getDataPath(), 
					WinItem.RIGHT_CHEVRON));			
		}
		return new WinGroup(groupTitle, null, items);
	}
	
	/**
	 * Builds group 1 from every primary permission group whose app list contains appId. The title
	 * switches to the header string once any group matches, so with no match the group keeps its
	 * fallback title and has no rows. Each group costs three database calls.
	 */
	private WinGroup initSlots() {
		ArrayList<WinItem> items = new ArrayList<WinItem>();
		String groupTitle = getStringById(R.string.s_7);
		
		groups = StorageFacade.database.findByScan(PrivatePermission.PRIMARY_KIND);
		if (groups != null) {
			for (int i=0; i<groups.size(); i++) {
				boolean include = containsCurrentApp(StorageFacade.database.listByItems(StorageFacade.database.findItemsByScan(groups.get(i).getTitleId())));
				if (include) {
					groupTitle = getStringById(R.string.appdetail_header);
					if (groups.get(i).getState() == PrivatePermission.ALTERNATE_KIND) {
						items.add(new WinItem().setIconResource(groups.get(i).getIconId(), 
								getStringById(groups.get(i).getTitleId()), getStringById(groups.get(i).getSubTitleId()), 
								null, WinItem.RIGHT_CHEVRON));
					} else {
						items.add(new WinItem().setIconResource(groups.get(i).getIconId(), 
								getStringById(groups.get(i).getTitleId()), getStringById(groups.get(i).getSubTitleId()), 
								null, WinItem.RIGHT_CHEVRON));
					}
				}
			}
		}
		
		return new WinGroup(groupTitle, null, items);
	}
	
	/**
	 * Only group 0 reacts. Child 0 launches the app, or shows a toast when no launch intent
	 * exists. Child 1 opens the install intent directly in the pro case. Otherwise it shows a
	 * toast only when IntentHelper.isTargetInstalled is true and installed is false; for example,
	 * target present and type not LEVEL_LISTED gives the toast. Child 2 always shows a toast.
	 */
	private void handleAction(int groupPosition, int childPosition) {
		if (groupPosition == 0) {
			if (childPosition == 0) {   // run
				Intent runApp = AppIntents.getLaunchIntent(
						this,packageName);
				if (runApp == null) {
					UiUtils.showShortToast(this, getStringById(R.string.appdetail_toast_no));
				} else {
					startActivity(runApp);
				}
			} else if (childPosition == 1) {   // install
				if (StorageFacade.adConfig.isPro()) {
					startActivity(AppIntents.getInstallIntent(this, packageName));
				} else {
					if (IntentHelper.isTargetInstalled(this) && !installed) {
						UiUtils.showShortToast(this, getStringById(R.string.appdetail_toast_no));
					} else {
						startActivity(AppIntents.getInstallIntent(this, packageName));
					}
				}
			} else if (childPosition == 2) {
				UiUtils.showShortToast(this, getStringById(R.string.appdetail_toast_no));
			}
		}		
	}
	
	/**
	 * check whether slot includes current app
	 */
	private boolean containsCurrentApp(ArrayList<PackageRecord> records) {
		// A null list counts as not containing the app; matching is by record id against appId.
		if (records != null) {
			for (int i=0; i<records.size(); i++) {
				if (appId == records.get(i).getId()) return true;
			}
			return false;
		} else return false;
	}
	
	@Override
	public TopBarState applyConfig(TopBarState state) {
		state.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_WIN_GROUP);
		state.setAdUnitIds(null, StorageFacade.adConfig.getBannerAdUnitId());
		state.setLabel(getStringById(R.string.applist_intent), R.drawable.icon);
		return state;
	}
	
	@Override
	public ArrayList<WinGroup> initContent() {
		// The add order fixes the group positions that the selection callbacks receive: the status
		// group is 0, which handleAction checks for.
		ArrayList<WinGroup> groups = new ArrayList<WinGroup>();
		groups.add(initSearch());
		groups.add(initSlots());
		return groups;
	}
	
	@Override
	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items) {
		items.add(new TopBarItem(R.drawable.mcu_top_delete, getStringById(R.string.s_8)));
		items.add(new TopBarItem(R.drawable.mcu_top_circle, getStringById(R.string.s_9)));
		items.add(new TopBarItem(R.drawable.left_icon_state, getStringById(R.string.s_10)));
		items.add(new TopBarItem(R.drawable.left_icon_info, getStringById(R.string.s_11)));
		return items;
	}

	@Override
	public void onSlotClick(int slotIndex) {
		// Slot 0 opens the permission list for the same record id, and slot 1 starts the intent
		// AppIntents builds from packageName. Other indices do nothing.
		if (slotIndex == 0) {     // permission
			Intent intent = new Intent(this, AppDetailPermAct.class);
			intent.putExtra(AppDetailPermAct.EXTRA_PACKAGE_ID, appId);
			startActivity(intent);
		} else if (slotIndex == 1) {
			Intent uninstall = AppIntents.getPackageIntent(
					packageName);
			startActivity(uninstall);			
		}
	}
	
	@Override
	public void onGroupItemSelected(int groupPosition, int childPosition) {
		handleAction(groupPosition, childPosition);
	}
	
	@Override
	public ArrayList<TopBarItem> filterItems(ArrayList<TopBarItem> items) {
		// Both items are appended before the base class filters the list, so they go through its
		// handling too.
		items.add(new TopBarItem(R.drawable.mcu_top_circle, getStringById(R.string.s_5)));
		items.add(new TopBarItem(R.drawable.mcu_top_delete, getStringById(R.string.mcu_menu_delete)));
		return super.filterItems(items);
	}
	
	@Override
	public void onGroupRightClicked(int groupPosition, int childPosition) {
		handleAction(groupPosition, childPosition);
	}
	
	@Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
    	
		// initialize storage
		StorageFacade.init(this);
		
		// call super.onCreate(...) after storage initialization!
		super.onCreate(savedInstanceState);
		
		// A missing extra gives id 0, which is passed to findById as is.
		appId = getIntent().getIntExtra(EXTRA_PACKAGE_ID, 0);
		// Only the first record's package name is loaded, wrapped in a one-element list because
		// AppLoader takes a list of names. With no record nothing loads, and the screen keeps its
		// fallback content.
		ArrayList<PackageRecord> records = StorageFacade.database.findById(appId);
		if (records != null && records.size() > 0) {
			ArrayList<String> packageNames = new ArrayList<String>();
			packageNames.add(records.get(0).getPackageName());
			new AppLoader(this, packageNames)
				.setListener(new AppDetailLoadListener(this))
				.startLoading(true, true, true, true);		
			
		}
	}
}
