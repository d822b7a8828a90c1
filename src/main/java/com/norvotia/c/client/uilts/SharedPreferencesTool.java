/*
 * Wraps the app's default SharedPreferences in a lazily created singleton with typed getters and
 * putters. Each put writes one value with a synchronous commit. getInstance must run once with a
 * Context before getSpTool returns a usable object.
 */
package com.norvotia.c.client.uilts;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferencesTool {

	private static SharedPreferencesTool instance;
	private SharedPreferences sp;

	/**
	 * The first call creates and fixes the instance; later calls return that same object, whatever
	 * context they pass.
	 */
	public static SharedPreferencesTool getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferencesTool(context);
		}
		return instance;
	}

	/**
	 * 未初始化 settings ,返回null
	 */
	public static SharedPreferencesTool getSpTool() {
		// Until getInstance has run, this returns null, and nothing is thrown or logged.
		if (instance == null) {
			new Throwable("SharedPreferencesTool is not init");

		}
		return instance;
	}

	private SharedPreferencesTool(Context context) {
		// Stores the default preferences of the application context, so no Activity passed in is
		// kept.
		sp = PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return sp.getBoolean(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return sp.getInt(key, defaultValue);
	}

	public long getLong(String key, long defaultValue) {
		return sp.getLong(key, defaultValue);
	}

	public String getString(String key, String defaultValue) {
		return sp.getString(key, defaultValue);
	}

	public float getFloat(String key, float defaultValue) {
		return sp.getFloat(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, value);
		// commit writes on the calling thread, and its success flag is dropped. Each put opens its
		// own editor, so three puts cause three separate writes.
		editor.commit();
	}

	public void putInt(String key, int value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void putLong(String key, long value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public void putString(String key, String value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void putFloat(String key, float value) {
		SharedPreferences.Editor editor = sp.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

}
