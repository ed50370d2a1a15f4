package com.iaskdr.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPreferenceUtil {
    /**
     * Stores the value in the app's default preferences; returns whether the write succeeded.
     */
    public static boolean saveStringValue(Context context, String key, String value) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }
}
