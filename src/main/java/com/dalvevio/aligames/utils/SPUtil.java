/*
 * Wraps one private SharedPreferences file, MyPrefsFile, behind a lazily created singleton with
 * typed setters and getters. The setters share one Editor created on first use and commit
 * synchronously after each put. The getters for boolean, String, float and int return the supplied
 * default when the key is missing or the read throws, for example when the key holds another type.
 */
package com.dalvevio.aligames.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {
	public static final String PREFS_NAME = "MyPrefsFile";
	SharedPreferences sp;


	private static SPUtil instance;

	private SPUtil(Context context) {
		this.sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The Context passed on the first call decides which preferences are opened; contexts passed
	 * on later calls are ignored.
	 */
	public static SPUtil getInstance(Context context) {
		if (instance == null)
			instance = new SPUtil(context);
		return instance;
	}

	SharedPreferences.Editor editor;

	public void setSettingParam(String key, boolean value) {
		if (editor == null)
			editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void setSettingParam(String key, String value) {
		if (editor == null)
			editor = sp.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void setLongParam(String key, long value) {
		if (editor == null)
			editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public void setSettingParam(String key, int value) {
		if (editor == null)
			editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void setSettingParam(String key, float value) {
		if (editor == null)
			editor = sp.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public boolean getSettingParam(String key, boolean value) {
		try {
			return this.sp.getBoolean(key, value);
		} catch (Exception e) {
			return value;
		}
	}

	public String getSettingParam(String key, String value) {
		try {
			return this.sp.getString(key, value);
		} catch (Exception e) {
			return value;
		}
	}

	public float getSettingParam(String key, float value) {
		try {
			return this.sp.getFloat(key, value);
		} catch (Exception e) {
			return value;
		}
	}

	public int getSettingParam(String key, int value) {
		try {
			return this.sp.getInt(key, value);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Long reads default to -1, so a stored -1 cannot be told apart from a missing key or a failed
	 * read.
	 */
	public long getSettingParam(String key) {
		long value = -1;
		try {
			value = this.sp.getLong(key, -1);
		} catch (Exception e) {
		}
		return value;
	}

}
