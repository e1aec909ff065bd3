/*
 * Replaces the shared UiUtils.progressDialog with a new cancelable spinner dialog that shows the
 * given message and is attached to the given activity.
 */
package com.elvoro.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 지정한 메시지로 프로그레스 다이얼로그 표시 Runnable
 */
class ProgressMessageRunnable implements Runnable {
    private final Activity activity;
    private final String message;

    ProgressMessageRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The earlier dialog is dismissed before the field is overwritten, so only the newest
        // stays on screen; exceptions from creating or showing are ignored.
        try {
            if (UiUtils.progressDialog != null) {
                UiUtils.progressDialog.dismiss();
            }
            UiUtils.progressDialog = new ProgressDialog(activity);
            UiUtils.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            UiUtils.progressDialog.setMessage(message);
            UiUtils.progressDialog.setCancelable(true);
            UiUtils.progressDialog.show();
        } catch (Exception e) {
            // Ignore
        }
    }
}
