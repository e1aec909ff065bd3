/*
 * Holds everything needed for one ConnectTask; url and body are public fields that the caller sets
 * after construction. start launches a new ConnectTask thread with the current values, so each
 * call sends a fresh request.
 */
package com.elvoro.net.http;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

public class PendingRequest {
	public Context context;
	public Handler handler;
	public boolean showDialog;
	public int what;
	public String url;
	public JSONObject body;

	public PendingRequest(Context context, Handler handler, boolean showDialog,
			int what) {
		this.context = context;
		this.handler = handler;
		this.showDialog = showDialog;
		this.what = what;
	}

	public void start() {
		new ConnectTask(context, handler, url, what, body, showDialog).start();
	}

	public Context getContext() {
		return context;
	}

	public Handler getHandler() {
		return handler;
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public String getUrl() {
		return url;
	}

	public JSONObject getBody() {
		return body;
	}
}
