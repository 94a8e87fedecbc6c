/*
 * Wraps the app's default SharedPreferences for string reads. getInstance builds a new wrapper on
 * every call and keeps none, and getString returns defValue when the key is absent.
 */
package com.bravitor.ad.strategy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences.
 */
public class PreferenceManagerUtil {

    private final SharedPreferences preferences;

    private PreferenceManagerUtil(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceManagerUtil getInstance(Context context) {
        return new PreferenceManagerUtil(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
