/*
 * Writes each boolean flag under its own key in the private preferences file setting_preferences,
 * one setter per flag, all through putBoolean.
 */
package com.global.video.downloader.hd.downloaderglobal.settingglobal;

import android.content.Context;

/**
 * Stores the app's flags in its SharedPreferences.
 */
public class SsSettingglobalManagerglobal {
    public static final String PREFERENCES_NAME = "setting_preferences";
    public static final String KEY_FIRST_TIME = "first_time";
    public static final String KEY_ONLINE = "online";

    public static void setFirstTime(Context context, boolean firstTime) {
        putBoolean(context, KEY_FIRST_TIME, firstTime);
    }

    public static void setOnline(Context context, boolean online) {
        putBoolean(context, KEY_ONLINE, online);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously, so the flag is stored when the setter returns. StartTest
        // reads online back as true after start-up.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
