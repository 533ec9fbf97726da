/*
 * Shows the signed-in user's profile in an editable form and submits changes as a user/updateUser
 * request. setListeners creates the CityPickerPresenter with this activity, attaches itself as its
 * view and fills the form from UserManager. The row handlers open the rank picker, the address
 * picker or the avatar popup, and the presenter calls back into showDuanwei and showPair. A picked
 * avatar returns through onActivityResult to the presenter, whose photo key saveUser turns into
 * the photo value; saveUser validates the form and sends it through OwnerEditCallback.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.UserInfo;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.picker.CityPickerPresenter;
import com.renvemex.yuedao.picker.view.PairInputView;
import com.renvemex.yuedao.util.AvatarPicker;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.util.TimeUtils;
import com.renvemex.yuedao.util.ToastUtils;
import com.renvemex.yuedao.util.UserManager;
import com.renvemex.yuedao.widget.AutoRadioGroup;
import com.renvemex.yuedao.widget.CircleImageView;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资料编辑页面，编辑后提交资料
 */
public class OwnerEditActivity extends BaseAutoLayoutActivity implements PairInputView {
    @Bind(R.id.al_root)
    AutoFrameLayout al_root;
    @Bind(R.id.topbar)
    Topbar topbar;
    @Bind(R.id.et_mname)
    EditText mname;
    @Bind(R.id.et_name)
    EditText name;
    @Bind(R.id.rg_owneredit_sex)
    AutoRadioGroup sex;
    @Bind(R.id.rb_owneredit_nv)
    RadioButton nv;
    @Bind(R.id.rb_owneredit_nan)
    RadioButton nan;
    @Bind(R.id.et_id)
    EditText id;
    @Bind(R.id.et_phone)
    EditText phone;
    @Bind(R.id.et_idnum)
    EditText idnum;
    @Bind(R.id.et_rank)
    TextView rank;
    @Bind(R.id.rl_Duanwei)
    RelativeLayout rlDuanwei;
    @Bind(R.id.al_adress)
    AutoRelativeLayout al_adress;
    @Bind(R.id.et_address)
    TextView address;
    @Bind(R.id.iv_owner_coath)
    CircleImageView ivPhoto;
    File photoFile = null;
    private String idNumber;
    private String cachedText = null;
    /**
     * Created in setListeners; onDestroy checks it for null in case that setup never ran.
     */
    private CityPickerPresenter presenter;
    @Bind(R.id.ar_owner_coach)
    AutoRelativeLayout rlPhoto;
    private Dialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_owner_edit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    private Handler handler = new OwnerEditImageHandler(this);

    @Override
    protected void setListeners() {
        presenter = new CityPickerPresenter(this, this);
        presenter.attachView(this);
        // The loading dialog is built once here and reused by showLoading, so showLoading must not
        // run before setListeners.
        loadingDialog = LoadingDialogs.createLoadingDialog(this);
        // With no stored user the form is left blank.
        final UserInfo user = UserManager.getUserInfo();
        if (user != null)
            fillForm(user);
    }


    @Override
    protected void readArguments(Bundle savedInstanceState) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new OwnerEditTopbarListener(this));
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.ar_owner_coach)
    public void clickPhoto() {
        AvatarPicker.showPopup(this);
    }

    // 点击段位的操作
    @OnClick(R.id.rl_Duanwei)
    public void selectDuanwei() {
        presenter.showDuanweiPicker(this, rank);
    }

    //点击地址的操作
    @OnClick(R.id.al_adress)
    public void selectAdress() {
        presenter.showAddressPicker(this, al_adress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three request codes are handled; any other result is ignored.
        switch (requestCode) {
            case 3: // 裁剪返回
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The cropped image is read as a Bitmap from the data extra, shown in the
                        // avatar view and handed to the presenter.
                        Bitmap tuxiang = (Bitmap) bundle.getParcelable("data");
                        ivPhoto.setImageBitmap(tuxiang);
                        presenter.saveBitmap(tuxiang);
                    }
                }
                break;
            case 20: // 选择头像返回，裁剪
                // The gallery result goes to cropping whenever an Intent came back.
                if (data != null)
                    presenter.cropImage(data.getData());
                break;
            case 26: // 拍照返回，裁剪
                // This case reads the image from the static AvatarPicker.photoFile rather than
                // from data, so it needs RESULT_OK and a non-null file.
                if (resultCode == RESULT_OK) {
                    if (AvatarPicker.photoFile != null)
                        presenter.cropImage(Uri.fromFile(AvatarPicker.photoFile));
                }
                break;
        }
    }

    //回调触发，显示选中的段位
    @Override
    public void showDuanwei(String duanwei) {
        // An empty selection leaves the previous rank text in place.
        if (!TextUtils.isEmpty(duanwei)) {
            rank.setText(duanwei);
        }
    }

    //回调触发，显示选中的地址
    @Override
    public void showPair(String province, String city) {
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            // Equal province and city are shown once, e.g. (北京, 北京) gives 北京 while (广东, 深圳) gives
            // 广东 - 深圳; if either part is empty the text is unchanged.
            if (province.equals(city))
                address.setText(province);
            else
                address.setText(province + " - " + city);
        }
    }

    /**
     * Checks run in order nickname, name, ID number; the first failure shows a toast and returns
     * before any request is built and sent. Optional fields are included only when non-empty,
     * except name, which is always sent.
     */
    public void saveUser() {

        String sexText = "";
        // Anything other than the female button checked, including neither button checked, is sent
        // as 男.
        if (nv.isChecked()) {
            sexText = "女";
        } else {
            sexText = "男";
        }
        RequestParams params = new RequestParams();
        params.setModule("user");
        params.setAction("updateUser");
        JSONObject data = new JSONObject();
        try {
            //昵称为空则返回
            if (TextUtils.isEmpty(mname.getText().toString().trim())) {
                ToastUtils.show(activity, "昵称不能为空", Toast.LENGTH_SHORT);
                return;
            }

            data.put("nickName", mname.getText().toString().trim());
            //name不为空，则检查name，写入json
            if (!TextUtils.isEmpty(name.getText().toString().trim())) {
                String idName = name.getText().toString().trim();
                if (TimeUtils.isChineseOrLetter(idName)) {
                    data.put("name", idName);
                } else {
                    ToastUtils.show(activity, "名称只能是汉字或字母", Toast.LENGTH_SHORT);
                    return;
                }
            }
            //再次写入name，为空则写空串
            data.put("name", TextUtils.isEmpty(name.getText().toString().trim()) ? "" : name.getText().toString().trim());

            data.put("sex", sexText);
            // Kept in a field as well as sent; an empty value means cardId is left out of the
            // request.
            idNumber = idnum.getText().toString().trim();
            //身份证号不为空，检查是否是合法的身份证号，写入json
            if (!TextUtils.isEmpty(idNumber)) {
                if (TimeUtils.isIdCard(idNumber))
                    data.put("cardId", idNumber);
                else {
                    ToastUtils.show(activity, "身份证格式不正确", Toast.LENGTH_SHORT);
                    return;
                }
            }

            // 段位
            if (!TextUtils.isEmpty(rank.getText().toString().trim())) {
                data.put("dan", rank.getText().toString().trim());
            }

            // 地址
            if (!TextUtils.isEmpty(address.getText().toString().trim())) {
                data.put("address", address.getText().toString().trim());
            }
            //设置头像
            if (presenter.getPhotoKey() != null) {
                // Sent only once the presenter has a photo key; the value is that key appended to
                // the fixed media prefix.
                data.put("photo", "http://media.example/" + presenter.getPhotoKey());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        params.put("user", data);
        // OwnerEditCallback gets a reference to this activity and handles the reply; no loading
        // dialog is shown here.
        ApiClient.request(params, new OwnerEditCallback(this));
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it asks whether to save, and OwnerEditAlertListener
        // decides what each button does.
        new AlertView("提示", "是否需要保存？", "取消", new String[]{"确定"}, null, activity, AlertView.Style.Alert, new OwnerEditAlertListener(this)).setCancelable(true).show();
    }

    @Override
    public void showError(String errorMsg) {

    }


    @Override
    public void hideLoading() {
        DialogUtils.dismissSafely(this.loadingDialog);
    }

    @Override
    public void showLoading() {
        // Reuses the single dialog made in setListeners.
        this.loadingDialog.show();
    }

    private void fillForm(UserInfo user) {
        // Null or empty profile values become empty text, so older view content is always
        // replaced.
        mname.setText(TextUtils.isEmpty(user.nickName) ? "" : user.nickName);
        name.setText(TextUtils.isEmpty(user.name) ? "" : user.name);
        id.setText(TextUtils.isEmpty(user.tkdNo) ? "" : user.tkdNo);
        phone.setText(TextUtils.isEmpty(user.phone) ? "" : user.phone);
        rank.setText(TextUtils.isEmpty(user.dan) ? "" : user.dan);
        idnum.setText(TextUtils.isEmpty(user.cardId) ? "" : user.cardId);
        // Glide shows the nologin image if the photo URL fails to load.
        if (!TextUtils.isEmpty(user.photo))
            Glide.with(this).load(user.photo).error(R.mipmap.nologin).into(ivPhoto);
        if (!TextUtils.isEmpty(user.address))
            address.setText(user.address);
        if (!TextUtils.isEmpty(user.sex)) {
            // Exactly 男 checks the male button; any other non-empty value checks female, and an
            // empty value leaves the group as it was.
            if (user.sex.equals("男")) {
                sex.check(R.id.rb_owneredit_nan);
            } else {
                sex.check(R.id.rb_owneredit_nv);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog before detaching the presenter's view.
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
