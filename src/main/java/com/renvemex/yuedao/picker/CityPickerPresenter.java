/*
 * Drives two bottom popup pickers and an avatar upload. showDuanweiPicker offers one wheel over a
 * string-array resource. showAddressPicker loads province and city names from AddressData, and
 * onWheelChanged refills the city wheel on each province change. Both popups dim the activity
 * window to 0.6 alpha and restore 1.0 on dismiss; their confirm buttons go to ConfirmClickListener
 * or SelectClickListener. For the avatar, cropImage launches a crop intent, saveBitmap writes the
 * bitmap to a PNG file, and uploadImage fetches an upload token and passes the file on to
 * UploadTokenCallback.
 */
package com.renvemex.yuedao.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.mvp.BasePresenter;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.picker.view.PairInputView;
import com.renvemex.yuedao.util.AddressData;
import com.renvemex.yuedao.util.AvatarPicker;
import com.renvemex.yuedao.util.ToastUtils;
import com.renvemex.yuedao.widget.wheel.OnWheelChangedListener;
import com.renvemex.yuedao.widget.wheel.WheelView;
import com.renvemex.yuedao.widget.wheel.adapter.ArrayWheelAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CityPickerPresenter extends BasePresenter<PairInputView> implements OnWheelChangedListener {
    /**
     * The view passed to the constructor. uploadImage calls showLoading on it only while
     * isViewAttached reports true.
     */
    PairInputView view;
    Activity activity;
    String[] cities;
    private AddressData addressData;
    private WheelView provinceWheel;
    private String[] provinces;
    PopupWindow popupWindow;
    WheelView cityWheel;
    public String photoKey;
    String selectedProvince;
    String selectedCity;
    String selectedDuanwei;
    String uploadToken;
    private File imageFile;
    /**
     * Maps a province name to its city names; it is replaced by AddressData's map each time the
     * address picker loads.
     */
    private Map<String, String[]> cityMap = new HashMap<>();

    public CityPickerPresenter(PairInputView view, Activity activity) {
        this.view = view;
        this.activity=activity;
    }

    /**
     * Shows a single wheel of R.array.TKD_JiDuanwei entries. The chosen entry goes into
     * selectedDuanwei and is shown through showDuanwei.
     */
    public void showDuanweiPicker(final Activity activty, View parent) {
        // The entries and the wheel adapter use the activity given to the constructor, while
        // inflation and window dimming use the activty argument.
        final String[] duanwei = activity.getResources().getStringArray(R.array.TKD_JiDuanwei);
        View popupView = View.inflate(activty, R.layout.pop_owner_select_duanwei, null);
        TextView tv_no = (TextView) popupView.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) popupView.findViewById(R.id.tv_yes);
        WheelView wheel = (WheelView) popupView.findViewById(R.id.id_province);
        // Seven rows are visible at once.
        wheel.setVisibleItems(7);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(activity, duanwei));
        // selectedDuanwei starts at the shown entry and follows the wheel as it scrolls.
        selectedDuanwei = duanwei[wheel.getCurrentItem()];
        wheel.addChangingListener(new WheelItemListener(this, duanwei));
        // The true flag makes the popup focusable; with the background drawable set next, a touch
        // outside the popup or the back key dismisses it.
        popupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_01);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims the window while the popup is open. The dismiss listener below restores full alpha
        // whichever way the popup closes.
        AvatarPicker.setWindowAlpha(activty, 0.6f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AvatarPicker.setWindowAlpha(activty, 1.0f);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_yes.setOnClickListener(new ConfirmClickListener(this));
    }

    public void showAddressPicker(final Activity activty, View parent) {
        View popupView = View.inflate(activty, R.layout.pop_owner_select_address, null);
        TextView tv_no = (TextView) popupView.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) popupView.findViewById(R.id.tv_yes);
        provinceWheel = (WheelView) popupView.findViewById(R.id.id_province);
        cityWheel = (WheelView) popupView.findViewById(R.id.id_city);
        // Listeners go on the wheels just inflated, before their adapters are set.
        bindWheels();
        initAddressWheels();
        popupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_01);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        AvatarPicker.setWindowAlpha(activty, 0.6f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AvatarPicker.setWindowAlpha(activty, 1.0f);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_yes.setOnClickListener(new SelectClickListener(this));
    }

    /**
     * This presenter listens to both wheels, but onWheelChanged acts only on province changes.
     */
    private void bindWheels() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
    }

    private void initAddressWheels() {
        // AddressData is created and loaded again on every showAddressPicker call.
        loadAddressData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(activity, provinces));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        // Fills the city wheel for the province at the province wheel's current index.
        updateCities();
    }

    private void loadAddressData() {
        addressData = new AddressData();
        addressData.load();
        provinces = addressData.provinceNames;
        cityMap = addressData.cities;
    }

    private void updateCities() {
        // The province is read from the wheel's index, so provinces must already be loaded when
        // this runs.
        selectedProvince = provinces[provinceWheel.getCurrentItem()];
        cities = cityMap.get(selectedProvince);
        // A province with no map entry gets one blank city, so the city wheel is never empty and
        // index 0 stays valid.
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(activity, cities));
        // After a province change the city wheel returns to its first city.
        cityWheel.setCurrentItem(0);
    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel) updateCities();
    }

    public void cropImage(Uri uri) {
        // Asks for a square 150 by 150 crop. return-data true asks for the bitmap in the result
        // extras, and request code 3 identifies the result in the activity's onActivityResult.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 3);
    }

    public void saveBitmap(Bitmap bitmap) {
        Log.i("图片", "开始保存");

        try {
            // A fixed name at the root of external storage, so each save replaces the previous
            // picture.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/userphoto.png");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            Log.i("图片", "已经保存");
            // The upload starts only after a successful write; either exception shows a failure
            // toast and no upload happens.
            uploadImage(file);
        } catch (FileNotFoundException e) {
            ToastUtils.show(activity, "图片保存失败", Toast.LENGTH_SHORT);
            e.printStackTrace();
        } catch (IOException e) {
            ToastUtils.show(activity, "图片保存失败", Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    public void uploadImage(File file) {
        // The loading indicator appears only with an attached view, but the token request is sent
        // either way.
        if (isViewAttached())
            view.showLoading();
        RequestParams uploadTokenRequest = new RequestParams();
        uploadTokenRequest.setModule("image");
        uploadTokenRequest.setAction("getToken");
        // First step of a two-step upload: a token request (module image, action getToken).
        // UploadTokenCallback gets the file to send once the token arrives.
        ApiClient.request(uploadTokenRequest, new UploadTokenCallback(this, file));
    }

    /**
     * Returns whatever was last stored in photoKey; it stays null until something assigns it.
     */
    public String getPhotoKey() {
        return photoKey;
    }
}
