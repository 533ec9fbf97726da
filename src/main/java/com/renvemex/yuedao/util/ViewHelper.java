/*
 * Keeps each found child view in a SparseArray stored as the parent's tag, so the tag must hold
 * nothing else; a lookup that found nothing is repeated on every call.
 */
package com.renvemex.yuedao.util;

import android.util.SparseArray;
import android.view.View;

@SuppressWarnings("ALL")
public class ViewHelper {
	public static <T extends View> T findCachedView(View parent, int id) {
		SparseArray<View> cacheIndex = (SparseArray) parent.getTag();
		if (cacheIndex == null) {
			cacheIndex = new SparseArray();
			parent.setTag(cacheIndex);
		}

		View target = cacheIndex.get(id);
		if (target == null) {
			target = parent.findViewById(id);
			cacheIndex.put(id, target);
		}

		return (T) target;
	}
}
