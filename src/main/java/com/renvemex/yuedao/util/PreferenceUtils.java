/*
 * Reads and writes string and boolean values in one private preferences file named config. The
 * SharedPreferences is loaded on first use from whatever context is passed, then kept in a static
 * field for all later calls. Writes use commit, so each put returns only after the value has been
 * written.
 */
package com.renvemex.yuedao.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {


    /**
     * Set by whichever method runs first; the context passed to later calls is not used.
     */
    private static SharedPreferences prefs;
    private static String prefFileName = "config";


    public static synchronized void putString(Context context,
                                              String key,
                                              String value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        prefs.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context,
                                     String key,
                                     boolean defaultVal) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }
        // defaultVal is returned when the key is absent.
        return prefs.getBoolean(key, defaultVal);
    }

    public static synchronized String getString(Context context,
                                                String key,
                                                String defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        }

        // defaultValue is returned when the key is absent.
        return prefs.getString(key, defaultValue);
    }
}
