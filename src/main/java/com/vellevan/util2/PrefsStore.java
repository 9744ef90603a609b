/*
 * Wraps the SharedPreferences file nfctoolconfig. getInstance creates one process-wide instance
 * lazily and shares it through a static field.
 */
package com.vellevan.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个使用Shared Preferences机制对键值对进行存储的工具。
 * 
 */
public class PrefsStore {
	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;

	@SuppressLint("WrongConstant")
	public PrefsStore(Context context) {
		preferences = context
				.getSharedPreferences("nfctoolconfig",
						Context.MODE_APPEND);
		editor = preferences.edit();
	}
	
	/**
	 * The first caller's context builds the instance; later calls return it and ignore their own
	 * context.
	 */
	public static PrefsStore getInstance(Context context) {
		if (instance == null)
			instance = new PrefsStore(context);
		return instance;
	}

	public static PrefsStore instance;

	public String getString(String key, String defValue) {
		String value = preferences.getString(key, defValue);
		return value;
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
		// commit writes synchronously, and its success result is discarded.
		editor.commit();
	}
}
