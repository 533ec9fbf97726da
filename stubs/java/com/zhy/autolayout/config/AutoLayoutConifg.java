// Stand-in for com.zhy.autolayout (AutoLayout): holds the design size (manifest meta-data
// design_width/design_height, default 1080x1920) and the screen size that px values are scaled by.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private boolean useDeviceSize;
    private int designWidth = 1080;
    private int designHeight = 1920;
    private int screenWidth;
    private int screenHeight;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** Measure the whole device screen (system bars included) rather than the app's display area. */
    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    @SuppressWarnings("deprecation") // getRealMetrics: the whole screen, as on every SDK
    public void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Without meta-data, or when design_width or design_height is missing, this stub keeps
            // the 1080x1920 defaults, whereas AutoLayout throws at init when either key is not set
            // in the manifest.
            if (metaData != null) {
                designWidth = metaData.getInt("design_width", designWidth);
                designHeight = metaData.getInt("design_height", designHeight);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No meta-data to read: the defaults stay.
        }
        DisplayMetrics metrics = new DisplayMetrics();
        if (useDeviceSize) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** Screen px per design px (screen width / design width); 1 until init has run. */
    public float getScale() {
        return screenWidth > 0 && designWidth > 0 ? (float) screenWidth / designWidth : 1f;
    }
}
