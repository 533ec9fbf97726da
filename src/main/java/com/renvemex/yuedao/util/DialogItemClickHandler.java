/*
 * Passes a list item click to a DialogItemClickListener with the clicked view and position, then
 * closes the dialog through DialogUtils.dismissSafely, so the listener runs while the dialog is
 * still showing.
 */
package com.renvemex.yuedao.util;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickHandler implements AdapterView.OnItemClickListener {

	final DialogUtils.DialogItemClickListener listener;
	final Dialog dialog;

	DialogItemClickHandler(DialogUtils.DialogItemClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.listener.onItemSelect(view, position);
		DialogUtils.dismissSafely(this.dialog);
	}
}
