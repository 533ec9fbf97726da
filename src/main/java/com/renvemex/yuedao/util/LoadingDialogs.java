/*
 * Builds, but does not show, a cancelable loading dialog with a rotating image and a tip text. The
 * two shorter overloads supply the default loading string and no dismiss listener, then hand off
 * to the three-argument one. It returns null for a null context or a finishing activity, so
 * callers must check the result before showing it.
 */
package com.renvemex.yuedao.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;

public class LoadingDialogs {


    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, QzlApplication.getInstance().getString(R.string.loading), null);
    }


    public static Dialog createLoadingDialog(Context context, String message) {
        return createLoadingDialog(context, message, null);
    }


    public static Dialog createLoadingDialog(Context context,
                                             String message,
                                             DialogInterface.OnDismissListener dismissListener) {

        if (context == null) return null;
        // Treats the context as an Activity so it can check isFinishing; a finishing activity gets
        // no dialog.
        if (context != null && ((Activity) context).isFinishing()) {
            return null;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.activity_main_progress_dialog, null);
        ImageView img = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        Animation rotation = AnimationUtils.loadAnimation(context,
                R.anim.progress_dialog_rotate);
        // The rotation starts on the image now, before the dialog is ever shown.
        img.startAnimation(rotation);

        // A null or empty message leaves the tip text that the layout already has.
        if (!TextUtils.isEmpty(message)) {
            tipTextView.setText(message);
        }


        Dialog loadingDialog = new Dialog(context, R.style.Loading_dialog);
        if (null != dismissListener)
            loadingDialog.setOnDismissListener(dismissListener);
        // Touches outside don't close it, but the back key does, because it stays cancelable.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(v);

        return loadingDialog;
    }

}
