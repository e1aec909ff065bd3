/*
 * Creates, configures and shows the horizontal download dialog and stores it in
 * HttpUtil.progressDialog. It must run on the UI thread, and download waits for it to finish
 * before it reads the dialog.
 */
package com.elvoro.net.http;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 다운로드 중 progressDialog 보여준다.
 */
class ShowProgressTask implements Runnable {

	private final Context context;

	ShowProgressTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		try {
			HttpUtil.progressDialog = new ProgressDialog(context);
			HttpUtil.progressDialog
					.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			HttpUtil.progressDialog.setMessage("다운로드 중..");
			HttpUtil.progressDialog.setCancelable(true);
			HttpUtil.progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
