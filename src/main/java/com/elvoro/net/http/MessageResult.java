/*
 * Unpacks a ConnectTask result Message into success flags and string maps. The whole JSONObject
 * becomes map, and every top-level array value is expanded into rows. Rows from several arrays are
 * appended in key iteration order into one list. A String obj, as sent on failure, leaves map null
 * and rows empty.
 */
package com.elvoro.net.http;

import android.os.Message;

import com.elvoro.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageResult {
	public boolean succeeded;
	public boolean failed;
	/**
	 * Never set here, so it stays false unless a caller assigns it.
	 */
	public boolean cached;
	public HashMap<String, String> map;
	public ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();

	/**
	 * ConnectTask의 메시지(arg2 0 성공 / 1 실패, obj JSONObject)로부터 만든다. 배열 값의 객체들은 열이 된다.
	 */
	public MessageResult(Message msg) {
		succeeded = msg.arg2 == 0;
		// An arg2 of -1 leaves both flags false.
		failed = msg.arg2 == 1;
		if (msg.obj instanceof JSONObject) {
			JSONObject json = (JSONObject) msg.obj;
			try {
				map = JsonUtil.toMap(json);
				for (Iterator<String> keys = json.keys(); keys.hasNext();) {
					String key = keys.next();
					if (json.optJSONArray(key) != null) {
						rows.addAll(JsonUtil.toRowList(json, key));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 열에 대한 값을 반환한다.
	 * 
	 * @param row
	 *            row 번호(0 부터 시작)
	 * @param key
	 *            key 값
	 */
	public String getValue(int row, String key) {
		return rows.get(row).get(key);
	}

	/**
	 * 오브젝트가 한 줄 단위로 구성되어 있을 때 그 값을 반환한다.
	 * 
	 * @param key
	 *            키값
	 */
	public String getValue(String key) {
		return map.get(key);
	}

	/**
	 * 열을 반환한다.
	 */
	public HashMap<String, String> getRow(int row) {
		return rows.get(row);
	}

	public boolean isSucceeded() {
		return succeeded;
	}

	public boolean isFailed() {
		return failed;
	}

	public boolean isCached() {
		return cached;
	}

	/**
	 * 열의 갯수를 반환 한다.
	 */
	public int getRowCount() {
		return rows.size();
	}
}
