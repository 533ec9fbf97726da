// Stand-in for com.baidu.mapapi (Baidu map SDK): the map needs no engine or key here, so
// initializing does nothing.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
