/*
 * Shows a bottom popup offering to take a photo, pick an image or cancel, and starts the camera or
 * gallery activity for a result on the activity last passed to showPopup. The popup, the activity
 * and the camera's output file are all static, so only one popup is tracked at a time. photoFile
 * is public and holds the output path after a photo is taken. showPopup dims the window to 0.6
 * alpha, and an AlphaResetListener sets it back to 1.0 on dismiss.
 */
package com.renvemex.yuedao.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.renvemex.yuedao.R;

import java.io.File;

public class AvatarPicker {
    static PopupWindow popupWindow;
    private static PhotoCallback listener;
    private static Activity activity;
    public static File photoFile;

    /**
     * Does nothing for a null or hidden popup, so it can be called after the popup has already
     * closed.
     */
    public static void dismissPopup(PopupWindow popup) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Writes alpha into the window's layout params; 1.0 is opaque, and a lower value such as 0.6
     * makes the whole window translucent.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static PopupWindow showPopup(Activity act) {
        // Stored statically so the button handlers, which hold no activity of their own, can start
        // intents and show toasts.
        activity = act;
        View v = View.inflate(activity, R.layout.fa_dongtai_popupwindow, null);
        bindButtons(v);
        // A click on the popup's root view, outside the buttons, closes it through
        // OutsideClickListener.
        v.setOnClickListener(new OutsideClickListener());

        // Full width, with the height wrapped to its content; focusable, so it takes touches and
        // keys.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that the focusable popup can close on an outside touch
        // or the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_01);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Anchored to the bottom of the activity's decor view, with no offset.
        popupWindow.showAtLocation(act.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        setWindowAlpha(act, 0.6f);
        popupWindow.setOnDismissListener(new AlphaResetListener(act));

        return popupWindow;
    }

    private static void bindButtons(View v) {
        Button takePhotoBtn = (Button) v.findViewById(R.id.btn_paizhao);
        Button pickImageBtn = (Button) v.findViewById(R.id.btn_xuanze);
        Button closeBtn = (Button) v.findViewById(R.id.btn_quxiao);

        takePhotoBtn.setOnClickListener(new ButtonClickListener());
        pickImageBtn.setOnClickListener(new ButtonClickListener());
        closeBtn.setOnClickListener(new ButtonClickListener());
    }

    public static class ButtonClickListener implements View.OnClickListener {

        /**
         * Always true here, so every click, including one that starts an activity, closes the
         * popup afterwards.
         */
        boolean dismissOnClick = true;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_paizhao:
                    takePhoto();
                    break;
                case R.id.btn_xuanze:
                    pickImage();
                    break;
                case R.id.btn_quxiao:
                    closePopup();
                    break;
                case R.id.iv_qq:
                    if (listener != null) {
                        listener.onPhotoSelected("qq");
                    }
                    break;
                default:
                    break;
            }
            // After closePopup the field is already null, so this call does nothing.
            if (dismissOnClick) dismissPopup(popupWindow);
        }

        private void takePhoto() {
            // Taking a photo needs mounted external storage; without it, only a toast appears.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    File file = new File(Environment.getExternalStorageDirectory() + "/yuedao1");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    // The file name is fixed, so each capture overwrites the previous upload.jpg
                    // in that folder.
                    photoFile = new File(file, "upload.jpg");
                    Uri photoUri = Uri.fromFile(photoFile);

                    intent.putExtra("orientation", 0);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                    // Request code 26 marks the camera result, and the gallery uses 20, so the
                    // result handling can tell the two apart.
                    activity.startActivityForResult(intent, 26);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "没有找到储存目录", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "没有找到储存目录", Toast.LENGTH_SHORT).show();
            }
        }

        private static void pickImage() {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 20);
        }

        private static void closePopup() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                // Clearing the field means a later click or dismiss finds no popup to close.
                popupWindow = null;
            }
        }
    }

    public interface PhotoCallback {
        void onPhotoSelected(String platform);
    }
}
