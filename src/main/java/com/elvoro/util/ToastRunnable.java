/*
 * Each run shows msg as a short toast, using the activity as the context.
 */
package com.elvoro.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * 토스트 표시 Runnable
 */
class ToastRunnable implements Runnable {
    private final Activity activity;
    private final String msg;

    ToastRunnable(Activity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
