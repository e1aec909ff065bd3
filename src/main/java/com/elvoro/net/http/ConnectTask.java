/*
 * Runs one JSON POST through HttpUtil.postJson on its own thread and reports to a Handler with one
 * message carrying the caller's what code. On success arg2 is 0 and obj is the parsed JSONObject.
 * On any failure arg2 is 1, or stays -1 if the failure came before any check, and obj is a
 * user-facing message string. When showDialog is set, context must be an Activity, because it is
 * cast to show and cancel the progress dialog.
 */
package com.elvoro.net.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.elvoro.util.NetworkUtils;
import com.elvoro.util.UiUtils;

import org.json.JSONObject;

/**
 * HttpUtil.postJson 을 호출하여 수행합니다. Activity에서 UI처리가 필요할 때
 * Handler 메시지로 결과를 전달 받을 수 있으며 예외처리도 동시에 수행 할 수 있습니다.
 */
public class ConnectTask extends Thread {
	/**
	 * Starts at -1, is set to 1 before each failure throw and to 0 just before the success
	 * message; sendMessage copies it into arg2.
	 */
	int resultCode = -1;
	private int messageWhat;
	private Handler handler;
	private String url;
	private JSONObject body;
	private Context context;
	private boolean showDialog;

	/**
	 * @param context
	 *            current context
	 * @param handler
	 *            result handler
	 * @param url
	 *            request url
	 * @param messageWhat
	 *            message code
	 * @param body
	 *            request body
	 * @param showDialog
	 *            show progress dialog
	 */
	public ConnectTask(Context context, Handler handler, String url,
			int messageWhat, JSONObject body, boolean showDialog) {
		this.context = context;
		this.handler = handler;
		this.messageWhat = messageWhat;
		this.url = url;
		this.body = body;
		this.showDialog = showDialog;
	}

	/**
	 * send result message.<br>
	 * obj may <code>String or JSONObject </code><br>
	 * resultCode may <code> -1 or 0 or 1</code>
	 * 
	 * @param obj
	 *            message obj
	 */
	public void sendMessage(Object obj) {
		Message m = Message.obtain();
		m.what = messageWhat;
		m.arg2 = resultCode;
		m.obj = obj;
		handler.sendMessage(m);
	}

	public void run() {
		try {

			if (showDialog) {
				UiUtils.showProgressDialog((Activity) context);
			}

			if (NetworkUtils.isNetworkConnected(context) == false) {
				resultCode = 1;
				throw new Exception("네트워크에 연결되어 있지 않습니다. 잠시 후 다시 시도해 주세요.");
			}

			JSONObject response = null;

			// Any failure from postJson, including the RuntimeException it throws, is replaced by
			// a generic message, so the handler never sees the underlying exception.
			try {
				response = HttpUtil.postJson(url, body);
				if (showDialog) {
					UiUtils.cancelDialog((Activity) context);
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultCode = 1;
				throw new Exception("네트워크 접속이 원활하지 않습니다. 잠시 후 다시 시도해 주세요.");
			}

			if (response == null) {
				resultCode = 1;
				throw new Exception("서버 접속이 원활하지 않습니다. 잠시 후 다시 시도해 주세요.");
			}

			resultCode = 0;
			sendMessage(response);
		} catch (Exception e) {
			// Only an Activity has a spinner to take down; the first cast's failure lands here.
			if (showDialog && context instanceof Activity) {
				UiUtils.cancelDialog((Activity) context);
			}
			sendMessage(e.getMessage());
		}
	}
}
