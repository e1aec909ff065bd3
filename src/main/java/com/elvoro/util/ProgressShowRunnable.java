/*
 * Dismisses any current UiUtils.progressDialog and shows a new cancelable spinner with a fixed
 * loading text on the given activity.
 */
package com.elvoro.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 기본 메시지로 프로그레스 다이얼로그 표시 Runnable
 */
class ProgressShowRunnable implements Runnable {
    private final Activity activity;

    ProgressShowRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Dismissing first keeps the old dialog from staying open once the shared field points
            // to the new one.
            if (UiUtils.progressDialog != null) {
                UiUtils.progressDialog.dismiss();
            }
            UiUtils.progressDialog = new ProgressDialog(activity);
            UiUtils.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            UiUtils.progressDialog.setMessage("페이지를 로딩중입니다...");
            UiUtils.progressDialog.setCancelable(true);
            UiUtils.progressDialog.show();
        } catch (Exception e) {
            // Ignore
        }
    }
}
