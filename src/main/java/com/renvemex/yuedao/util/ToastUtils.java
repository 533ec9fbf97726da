package com.renvemex.yuedao.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Reuses one toast and hides it with its own timer instead of the system duration.
 */
public class ToastUtils {

	static Toast currentToast = null;
	static Toast lastToast = null;
	private static Handler mainHandler;
	private static Runnable cancelTask;

	static {
		// Handler() needs a Looper on the current thread. When loaded off the main thread, the
		// cancel timer runs on that thread's looper, prepared here when it has none.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}

		mainHandler = new Handler();
		cancelTask = new ToastCanceller();
	}

	private static void showToast(Context context, CharSequence msg, int length) {
		if (context != null) {
			// Each new message restarts the cancel timer: 3000 ms for LENGTH_LONG, 1000 ms
			// otherwise.
			mainHandler.removeCallbacks(cancelTask);
			long delay;
			switch (length) {
				case Toast.LENGTH_LONG:
					delay = 3000L;
					break;
				default:
					delay = 1000L;
					break;
			}

			if (currentToast == null) {
				currentToast = Toast.makeText(context, msg, length);
			} else {
				currentToast.setText(msg);
				currentToast.setDuration(length);
			}

			mainHandler.postDelayed(cancelTask, delay);
			currentToast.show();
		}
	}

	public static void show(Context context, CharSequence msg, int length) {
		showToast(context, msg, length > Toast.LENGTH_LONG ? Toast.LENGTH_SHORT : length);
	}

}
