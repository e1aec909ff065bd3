/*
 * Handler that, on every message it receives, calls refresh() on the BaseActivity it was built
 * with and then runs the default Handler handling.
 */
package com.elvoro.view.lib.fragment;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {

    final BaseActivity activity;

    ActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refresh();
        super.handleMessage(msg);
    }
}
