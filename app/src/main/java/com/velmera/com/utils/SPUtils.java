package com.velmera.com.utils;

import android.content.Context;

import com.velmera.com.emchat.utils.SharedPreferencesUtils;

/**
 * Short names for the app's preferences; a value is read back with the type of its default.
 */
public class SPUtils {

    public static void put(Context context, String key, Object object) {
        SharedPreferencesUtils.setParam(context, key, object);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return SharedPreferencesUtils.getParam(context, key, defaultObject);
    }
}
