/*
 * Lists the permissions of one stored app, one row each, and shows a dialog with name, label and
 * description for a tapped row. onCreate resolves the record id to a package name and starts
 * AppLoader. PermLoadListener fills permInfos and calls scheduleRefresh, after which initContent
 * builds the rows. Before that the header shows its fallback string and the list is empty.
 */
package com.elvoro.appdanger.main;

import android.os.Bundle;

import com.elvoro.apps.scan.AppDetail;
import com.elvoro.apps.scan.AppLoader;
import com.elvoro.appdanger.free.R;
import com.elvoro.appdanger.main.storage.StorageFacade;
import com.elvoro.appdanger.model.PackageRecord;
import com.elvoro.view.lib.dialog.MessageDialog;
import com.elvoro.view.lib.topbar.TopBarItem;
import com.elvoro.view.lib.topbar.TopBarState;
import com.elvoro.view.lib.topbar.WinListTopBarActivity;
import com.elvoro.view.lib.windowview.WinItem;

import java.util.ArrayList;

public class AppDetailPermAct extends WinListTopBarActivity {
	
	// intent extras
	public static String EXTRA_PACKAGE_ID = "packageId";

	// model
	private int packageId;
	/**
	 * Package-private so PermLoadListener can assign it; only the first entry is read.
	 */
	ArrayList<AppDetail> permInfos;
	
	@Override
	public TopBarState applyConfig(TopBarState state) {
		state.setModeAndLayout(TopBarState.MODE_LEFT, TopBarState.TYPE_WIN_LIST);
		state.setAdUnitIds(null, StorageFacade.adConfig.getBannerAdUnitId());
		state.setLabel(getStringById(R.string.s_12), R.drawable.icon);
		return state;
	}
	
	@Override
	public ArrayList<WinItem> initContent() {
		ArrayList<WinItem> items = new ArrayList<WinItem>();
		 
		setHeaderText(getStringById(R.string.s_6));
		if (permInfos != null && permInfos.size() > 0) {
			setHeaderText(permInfos.get(0).getAppLabel());
			String[] permsList = permInfos.get(0).getPermissions();
			if (permsList != null) { 
				for (int i=0; i<permsList.length; i++) {
					// Rows are added only when both the label and description lists exist, so
					// either being null yields an empty list. When both are present, row i lines
					// up with permission i, which onListItemSelected relies on.
					if (permInfos.get(0).getPermissionLabels() != null 
							&& permInfos.get(0).getPermissionDescriptions() != null) {
						
						// The defaults are the unknown label and the raw permission name; they
						// stay when the label at i is null.
						String label = getStringById(R.string.appdetail_perm_unknown);
						String desc = permsList[i];
						if (permInfos.get(0).getPermissionLabels().get(i) != null) {
							// Labels containing these substrings get fixed label and description
							// strings instead of the loaded ones.
							if (permInfos.get(0).getPermissionLabels().get(i).contains("C2D_MESSAGE")) {
								label = getStringById(R.string.appdetail_perm_push);
								desc = getStringById(R.string.appdetail_perm_push_desc);
							} else if (permInfos.get(0).getPermissionLabels().get(i).contains("MAPS_RECEIVE")) {
								label = getStringById(R.string.appdetail_perm_map);
								desc = getStringById(R.string.appdetail_perm_map_desc);							
							} else {
								label = permInfos.get(0).getPermissionLabels().get(i);
								desc = permInfos.get(0).getPermissionDescriptions().get(i);
							}
						}
						
						items.add(new WinItem().setIconResource(R.drawable.mcu_dot_sky, 
								label, desc, null, WinItem.RIGHT_CHEVRON));
					}
				}
				
			}
		} 
		
		return items;
	}

	@Override
	public ArrayList<TopBarItem> provideBottomItems(ArrayList<TopBarItem> items) {
		items.add(new TopBarItem(R.drawable.mcu_dot_sky, getStringById(R.string.s_13)));
		return items;
	}
	
	/**
	 * Repeats initContent's choice of label and description for the tapped index. It then formats
	 * the name, the label and, when present, the description into the dialog body, separated by
	 * blank lines. For example, a null label gives the unknown label, with the raw name as the
	 * description.
	 */
	@Override
	public void onListItemSelected(int position) {
		
        String[] permsList = permInfos.get(0).getPermissions();
		String label = getStringById(R.string.appdetail_perm_unknown);
		String desc = permsList[position];
		if (permInfos.get(0).getPermissionLabels().get(position) != null) {
			if (permInfos.get(0).getPermissionLabels().get(position).contains("C2D_MESSAGE")) {
				label = getStringById(R.string.appdetail_perm_push);
				desc = getStringById(R.string.appdetail_perm_push_desc);
			} else if (permInfos.get(0).getPermissionLabels().get(position).contains("MAPS_RECEIVE")) {
				label = getStringById(R.string.appdetail_perm_map);
				desc = getStringById(R.string.appdetail_perm_map_desc);							
			} else {
				label = permInfos.get(0).getPermissionLabels().get(position);
				desc = permInfos.get(0).getPermissionDescriptions().get(position);
			}
		}
		
		String info = getStringById(R.string.appdetail_perm_name) +": "+permsList[position];
		info += "\n\n";
		info += getStringById(R.string.appdetail_perm_label) + ": " + label;
		// The description section is left out when desc is null.
		if (desc != null) {
			info += "\n\n";
			info += getStringById(R.string.appdetail_perm_desc) + ": " + desc;			
		}
		
		MessageDialog dialog = new MessageDialog();
		dialog.setConfirmListener(new PermInfoDialogListener(this));
		dialog.showMessage(this,
				getStringById(R.string.appdetail_perm_info_info),
				info,
				getStringById(R.string.appdetail_perm_info_ok)
				);
	}
	
	@Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
    	
		// initialize storage
		StorageFacade.init(this);
		
		// call super.onCreate(...) after storage initialization!
		super.onCreate(savedInstanceState);
		
		// A missing extra gives id 0, which is passed to findById as is.
		packageId = getIntent().getIntExtra(EXTRA_PACKAGE_ID, 0);
		// As in AppDetailAct, only the first record's package name is loaded, but here the fourth
		// loader flag is false.
		ArrayList<PackageRecord> records = StorageFacade.database.findById(packageId);
		if (records != null && records.size() > 0) {
			ArrayList<String> packageNames = new ArrayList<String>();
			packageNames.add(records.get(0).getPackageName());
			new AppLoader(this, packageNames)
				.setListener(new PermLoadListener(this))
				.startLoading(true, true, true, false);
		}
	}
}
