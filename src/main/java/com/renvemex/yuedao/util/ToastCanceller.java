/*
 * Cancels ToastUtils' current and last toasts, whichever are non-null, when its delayed timer
 * fires.
 */
package com.renvemex.yuedao.util;

final class ToastCanceller implements Runnable {

	public void run() {
		if (ToastUtils.currentToast != null) {
			ToastUtils.currentToast.cancel();
		}

		if (ToastUtils.lastToast != null) {
			ToastUtils.lastToast.cancel();
		}

	}
}
