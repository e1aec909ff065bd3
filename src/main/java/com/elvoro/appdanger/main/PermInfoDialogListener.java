/*
 * Confirm callback for the permission info dialog; its body is empty, so pressing the button runs
 * no extra action.
 */
package com.elvoro.appdanger.main;

import android.content.DialogInterface;

import com.elvoro.view.lib.dialog.MessageConfirmCallback;

class PermInfoDialogListener implements MessageConfirmCallback {

	final AppDetailPermAct permActivity;
	
	PermInfoDialogListener(AppDetailPermAct activity) {
		this.permActivity = activity;
	}
	
	@Override
	public void onConfirmed(DialogInterface dialog, int which) {}

}
