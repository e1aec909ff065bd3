/*
 * Moves data between org.json objects and ContentValues rows in both directions. Reading turns one
 * object into a row, an array or single object into a list of rows, or every top-level key into a
 * map of such lists. Writing puts a row, a list of rows or a list of strings under a key. Each put
 * method creates the target object when given null and returns it, so calls can be chained.
 */
package com.elvoro.util;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter {
	/**
	 * Any argument that is not a JSONObject throws ClassCastException here. Every value is stored
	 * through getString, so numbers and booleans arrive in the row as text.
	 */
	public static ContentValues toContentValues(Object json) throws JSONException {
		JSONObject jsonObject = (JSONObject)json;
		ContentValues values = new ContentValues();
		Iterator<? extends Object> keys = jsonObject.keys();
		
		while (keys.hasNext()) {
			String next = (String)keys.next();

			values.put(next, jsonObject.getString(next));
		}
		
		return values;
	}
	
	/**
	 * key is not read. A JSONArray yields one row per element, and an element that is not an
	 * object makes getJSONObject throw. A single JSONObject yields a one-row list, and any other
	 * value yields an empty list.
	 */
	public static ArrayList<ContentValues> toContentValuesList(String key, Object json) throws JSONException {
		ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
		
		if (json instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray)json;
			
			for (int i = 0; i < jsonArray.length(); i++) {
				rows.add(toContentValues(jsonArray.getJSONObject(i)));
			}
		}
		
		else if (json instanceof JSONObject) {
			rows.add(toContentValues(json));
		}
		
		return rows;
	}
	
	private static JSONArray toJsonArray(ArrayList<ContentValues> rows) throws JSONException {
		JSONArray jsonArray = new JSONArray();
		
		for (int i = 0; i < rows.size(); i++) {
			ContentValues row = rows.get(i);
			// Putting at index i keeps the JSON array in the same order as the list.
			jsonArray.put(i, toJsonObject(row));
		}
		
		return jsonArray;
	}
	
	private static JSONObject toJsonObject(ContentValues row) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Values are put as their stored Java objects, so their types carry into JSON; a null
		// value leaves the key absent, as JSONObject.put removes a key mapped to null.
		Iterator<Map.Entry<String, Object>> iterator = row.valueSet().iterator();
		
		while (iterator.hasNext()) {
			Map.Entry<String, Object> next = iterator.next();
			
			jsonObject.put(next.getKey(), next.getValue());
		}
		
		return jsonObject;
	}
	
	public static JSONObject putContentValues(JSONObject jsonObject, String key, ContentValues row) throws JSONException {
		jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
		jsonObject.put(key, toJsonObject(row));
		
		return jsonObject;
	}
	
	public static JSONObject putString(JSONObject jsonObject, String key, String value) throws JSONException {
		jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
		jsonObject.put(key, value);
		
		return jsonObject;
	}
	
	public static JSONObject putContentValuesList(JSONObject jsonObject, String key, ArrayList<ContentValues> rows) throws JSONException {
		jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
		jsonObject.put(key, toJsonArray(rows));
		
		return jsonObject;
	}
	
	public static JSONObject putStringList(JSONObject jsonObject, String key, ArrayList<String> rows) throws JSONException {
		jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
		jsonObject.put(key, toJsonStringArray(rows));
		
		return jsonObject;
	}
	
	private static JSONArray toJsonStringArray(ArrayList<String> rows) {
		JSONArray jsonArray = new JSONArray();
		
		for (int i = 0; i < rows.size(); i++) {
			jsonArray.put(rows.get(i));
		}
		
		return jsonArray;
	}
	
	public static HashMap<String, ArrayList<ContentValues>> toContentValuesMap(Object json) throws JSONException {
		HashMap<String, ArrayList<ContentValues>> rowsMap = new HashMap<String, ArrayList<ContentValues>>();
		JSONObject jsonObject = (JSONObject)json;
		Iterator<? extends Object> keys = jsonObject.keys();
		
		while (keys.hasNext()) {
			// Every value goes through toContentValuesList, so a key holding a plain string or
			// number maps to an empty list rather than being dropped.
			String next = String.valueOf(keys.next());
			Object object = jsonObject.get(next);
			ArrayList<ContentValues> rows = toContentValuesList(next, object);
			
			rowsMap.put(next, rows);
		}
		
		return rowsMap;
	}
}
