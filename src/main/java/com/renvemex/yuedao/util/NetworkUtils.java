/*
 * Reports connectivity through the application context, so callers need no Context of their own.
 */
package com.renvemex.yuedao.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvemex.yuedao.QzlApplication;

public class NetworkUtils {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) QzlApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the service and the active network can be null, and either case counts as not
        // connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
