/*
 * Converts between JSON and table rows. Whole tables pass to and from ContentValues lists through
 * JsonConverter, and flat objects or arrays of objects become string maps.
 */
package com.elvoro.util;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Table and result forms of JSON; the row conversions are JsonConverter's.
 */
public final class JsonUtil {
	/**
	 * {"table": [row, ...]}
	 */
	public static JSONObject toJsonObject(String table, ArrayList<ContentValues> rows) throws JSONException {
		return JsonConverter.putContentValuesList(null, table, rows);
	}

	public static ArrayList<ContentValues> toContentValuesList(String json, String table) throws JSONException {
		// A malformed json string throws JSONException from the JSONObject constructor, and opt
		// gives null when the table key is missing.
		return JsonConverter.toContentValuesList(table, new JSONObject(json).opt(table));
	}

	public static HashMap<String, String> toMap(JSONObject json) throws JSONException {
		HashMap<String, String> map = new HashMap<String, String>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// getString turns numbers and booleans into text, so {"n": 1} maps n to "1". A null
			// JSON value makes getString throw JSONException.
			map.put(key, json.getString(key));
		}
		return map;
	}

	/**
	 * The objects of the array under key, each as a map.
	 */
	public static ArrayList<HashMap<String, String>> toRowList(JSONObject json, String key) throws JSONException {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// Throws JSONException when the key is missing or is not an array, or when an element is
		// not an object.
		JSONArray array = json.getJSONArray(key);
		for (int i = 0; i < array.length(); i++) {
			rows.add(toMap(array.getJSONObject(i)));
		}
		return rows;
	}
}
