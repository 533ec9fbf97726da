/*
 * Computes screen scale factors against a 1080 by 1800 reference once, when the class first loads,
 * and exposes them as static fields. The application instance must exist by then. Rotation is also
 * read only once.
 */
package com.renvemex.yuedao.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.renvemex.yuedao.QzlApplication;

@SuppressWarnings("ALL")
public class ScreenUtils {

	public static float widthScale;
	public static float heightScale;

	public static float scale;
	public static int rotation;
	private static final String tag = ScreenUtils.class.getSimpleName();
	private static float density = 1.0F;

	static DisplayMetrics metrics;

	static {
		initScale();
		initDensity();
		initRotation();
		metrics = new DisplayMetrics();
	}

	public static int getScreenWidth() {
		DisplayMetrics dm = QzlApplication.getInstance().getResources().getDisplayMetrics();
		return dm == null ? 0 : dm.widthPixels;
	}

	public static int getScreenHeight() {
		DisplayMetrics dm = QzlApplication.getInstance().getResources().getDisplayMetrics();
		return dm == null ? 0 : dm.heightPixels;
	}

	public static void initDensity() {
		DisplayMetrics dm = QzlApplication.getInstance().getResources().getDisplayMetrics();
		if (dm != null) {
			density = dm.density;
		}
	}

	public static void initScale() {
		int width = getScreenWidth();
		int height = getScreenHeight();
		if (width != 0 && height != 0) {
			int h = 1080;
			int w = 1080;
			// Portrait is compared against 1080 wide by 1800 high and landscape against 1800 by
			// 1080; for 720 by 1280, widthScale is 0.667 and heightScale is 0.711.
			if (width <= height) {
				h = 1800;
			} else {
				w = 1800;
			}

			widthScale = (float) width / (float) w;
			heightScale = (float) height / (float) h;
			float ratio = (float) height / (float) width;
			// Screens at least 5:3 tall use the width scale; 720 by 1280 has a ratio of 1.78, so
			// scale is 0.667. Landscape ratios are below 1 and use the height scale.
			if (ratio >= 5.0F / 3.0F) {
				scale = widthScale;
			} else {
				scale = heightScale;
			}

		}
	}

	public static void initRotation() {
		WindowManager wm = (WindowManager) QzlApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
		rotation = wm.getDefaultDisplay().getRotation();
	}

	public static int getWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Fills the one shared static metrics object before its width is read.
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

}
