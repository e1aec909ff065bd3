/*
 * Runs an HttpRequest on its own thread and posts one message to the handler: arg1 is MSG_SUCCESS
 * with the read result, or MSG_FAILURE with the exception. mode chooses the read, as plain text,
 * text in the StringUtils.charsetEucKr charset, or JSON.
 */
package com.elvoro.net.http;

import android.os.Handler;
import android.os.Message;

import com.elvoro.util.StringUtils;

import org.json.JSONObject;

/**
 * HttpRequest를 호출하여 결과를 Message로 전달합니다.
 */
public class RequestThread extends Thread {
	public static int MSG_SUCCESS = 0;
	public static int MSG_FAILURE = 1;
	private HttpRequest request;
	private Handler handler;
	private String mode;
	private int timeoutSeconds = 8;
	private String url;
	private JSONObject json;

	public RequestThread(Handler h, int timeoutSeconds, String url,
			JSONObject json, String mode) {
		handler = h;
		this.timeoutSeconds = timeoutSeconds;
		this.url = url;
		this.json = json;
		this.mode = mode;
	}

	public RequestThread(Handler h, String url, JSONObject json) {
		handler = h;
		this.url = url;
		this.json = json;
		// Without a body the reply is read as text, and with one as JSON; the timeout keeps its
		// default of 8 seconds.
		if (json == null) {
			mode = StringUtils.typeString;
		} else {
			mode = StringUtils.typeJson;
		}
	}

	public void sendMessage(int which, Object data) {
		Message m = Message.obtain();
		m.arg1 = which;
		m.obj = data;
		handler.sendMessage(m);
	}

	public void run() {
		try {
			request = new HttpRequest(timeoutSeconds, url, json);
			// A mode that matches none of the three branches sends no message, and a failure
			// stored by HttpRequest surfaces from the read call as MSG_FAILURE.
			if (mode.equals(StringUtils.typeString)) {
				String result = request.readText();
				sendMessage(MSG_SUCCESS, result);

			} else if (mode.equals(StringUtils.charsetEucKr)) {
				String result = request.readString(StringUtils.charsetEucKr);
				sendMessage(MSG_SUCCESS, result);
			} else if (mode.equals(StringUtils.typeJson)) {
				JSONObject result = request.readJson();
				sendMessage(MSG_SUCCESS, result);
			}
		} catch (Exception e) {
			sendMessage(MSG_FAILURE, e);
		}
	}
}
