/*
 * Reads and writes string values in the context's default SharedPreferences, and every write is
 * committed synchronously.
 */
package com.elvoro.common.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * String settings kept in the application's default preferences.
 */
public class PreferenceStore {

	private final SharedPreferences preferences;

	public PreferenceStore(Context c) {
		preferences = PreferenceManager.getDefaultSharedPreferences(c);
	}

	/**
	 * null when the key was never stored.
	 */
	public String getString(String key) {
		return preferences.getString(key, null);
	}

	public void putString(String key, String value) {
		// commit writes on the calling thread before it returns, and its boolean result is not
		// returned to the caller.
		preferences.edit().putString(key, value).commit();
	}
}
