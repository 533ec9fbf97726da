/*
 * Caches findViewById results per id in a SparseArray kept as the view's tag, so the tag must hold
 * nothing else; an id that finds no view is searched again on every call.
 */
package com.renvemex.yuedao.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
	@SuppressWarnings("unchecked")
	public static <T extends View> T findViewByTag(View v, int id) {
		SparseArray<View> viewHolder = (SparseArray) v.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<>();
			v.setTag(viewHolder);
		}

		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = v.findViewById(id);
			viewHolder.put(id, childView);
		}

		return (T) childView;
	}
}
