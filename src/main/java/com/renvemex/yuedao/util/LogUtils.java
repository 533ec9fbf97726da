/*
 * Logging helpers that write only while debugEnabled is true. It starts false and nothing here
 * changes it, so as shown every call is silent.
 */
package com.renvemex.yuedao.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    private static boolean debugEnabled = false;

    public LogUtils() {

    }

    public static void info(String TAG, String msg) {
        if (debugEnabled) {
            Log.i(TAG, msg);
        }
    }

    public static void error(String TAG, String msg) {
        if (debugEnabled) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Also skips a null or empty key; output goes to standard output in the form TAG : key.
     */
    public static void print(String TAG, String key) {
        if (debugEnabled) {
            if (!TextUtils.isEmpty(key)) {
                System.out.println(TAG + " : " + key);
            }
        }
    }
}
