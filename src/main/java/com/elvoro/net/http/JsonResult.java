/*
 * Flattens a JSONObject into string key-value data that can be kept in an Intent or Bundle because
 * it is Serializable. Construction picks one of two modes: object mode fills map, and list mode
 * fills rows. The other mode's data is left unset: in object mode rows stays empty, and in list
 * mode map stays null, so getValue(key) then throws a NullPointerException.
 */
package com.elvoro.net.http;

import com.elvoro.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * JSON형식의 string을 읽어서 <String,String> 쌍으로 저장한다. {"id":..., "age":1 } 형식으로 보내면 id와
 * age를 쉽게 사용할 수 있다. Android Intent Bundle에 넣어서 상태를 유지할 수 있다.(Serializable)
 */
public class JsonResult implements Serializable {
	private static final long serialVersionUID = 1L;
	boolean listMode;
	HashMap<String, String> map;
	ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();

	public JsonResult() {
	}

	/**
	 * JSONObject로부터 key-value 형식을 만든다. resName이 없으면 한 줄, 있으면 여러 줄로 만든다.
	 */
	public JsonResult(JSONObject json, String resName) {

		// resName names the array to expand into rows; if that conversion throws JSONException,
		// the whole json is read in object mode instead, and if that also fails, map stays null.
		try {
			if (resName == null) {
				listMode = false;
				map = JsonUtil.toMap(json);
			} else {
				listMode = true;
				rows = JsonUtil.toRowList(json, resName);
			}
		} catch (JSONException e) {
			listMode = false;
			try {
				map = JsonUtil.toMap(json);
			} catch (JSONException e1) {
				e1.printStackTrace();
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

	public HashMap<String, String> getRow(int row) {
		return rows.get(row);
	}

	public boolean isListMode() {
		return listMode;
	}

	public boolean isObjectMode() {
		return !listMode;
	}

	public int getRowCount() {
		return rows.size();
	}
}
