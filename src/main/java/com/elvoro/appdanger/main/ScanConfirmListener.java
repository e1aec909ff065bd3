/*
 * Runs the first full scan when the user confirms MainAct's prompt: shows a long toast, collects
 * the installed package names and hands them to AppLoader, whose results go to ScanResultListener.
 * It keeps mainActivity so that listener can reach the activity.
 */
package com.elvoro.appdanger.main;

import android.content.DialogInterface;

import com.elvoro.apps.scan.AppLoader;
import com.elvoro.appdanger.free.R;
import com.elvoro.util.PackageUtils;
import com.elvoro.util.UiUtils;
import com.elvoro.view.lib.dialog.MessageConfirmCallback;

import java.util.ArrayList;

class ScanConfirmListener implements MessageConfirmCallback {
	
	final MainAct mainActivity;
	
	ScanConfirmListener(MainAct activity) {
		this.mainActivity = activity;
	}
	
	@Override
	public void onConfirmed(DialogInterface dialog, int which) {
		
		UiUtils.showLongToast(
				mainActivity, 
				mainActivity.getStringById(R.string.s_14)+"\n"+
				mainActivity.getStringById(R.string.s_15));
		ArrayList<String> installed = PackageUtils.getInstalledPackageNames(
				mainActivity, false);
		new AppLoader(mainActivity, installed)
			.setListener(new ScanResultListener(this))
			.startLoading(true, true, false, false);
	}
}
