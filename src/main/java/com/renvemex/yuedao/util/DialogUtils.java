/*
 * Shows a list of strings in a dialog placed at the top right of the host activity, makes the
 * activity window partly transparent while it is open, and reports the chosen item through
 * DialogItemClickListener before the dialog closes.
 */
package com.renvemex.yuedao.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.DialogSelectAdapter;

import java.util.List;

public class DialogUtils {

	public static void showSelectDialog(Activity context, View anchor, List<String> data, DialogItemClickListener listener) {
		// Does nothing when there is no activity or the list is null or empty.
		if (context != null && data != null && data.size() != 0) {
			View contentView = View.inflate(context, R.layout.dialog_select_common, null);
			ListView listView = (ListView) contentView.findViewById(R.id.select_listView);
			listView.setAdapter(new DialogSelectAdapter(context, data));
			final Dialog dialog = new Dialog(context, R.style.custom_hall_select_dialog);
			listView.setOnItemClickListener(new DialogItemClickHandler(listener, dialog));
			dialog.setContentView(contentView);
			dialog.setCanceledOnTouchOutside(true);
			// This sets the host activity's window, not the dialog, to 90% opacity until the dialog
			// closes.
			setWindowAlpha(context, 0.9F);
			dialog.setOnDismissListener(new AlphaResetListener(context));
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			// With right and top gravity, x is measured in from the right edge and y down from the
			// top, so the dialog starts the anchor's measured height down.
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			lp.x = anchor.getPaddingRight() - TimeUtils.dp2px(context, 8.0F);
			lp.y = anchor.getMeasuredHeight();
			dialog.show();
		}

	}

	public static void setWindowAlpha(Activity context, float alpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = alpha;
		// The attributes are written back so the changed alpha reaches the window.
		context.getWindow().setAttributes(lp);
	}

	public static void dismissSafely(Dialog dialog) {
		// Skips dialogs that are not showing or have no window, so repeated calls do nothing.
		if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
			dialog.dismiss();
		}
	}

	public interface DialogItemClickListener {
		void onItemSelect(View view, int position);
	}

}
