/*
 * Shows one lesson's details. The lesson's classInfoId comes from the starting intent.
 * setListeners sends a statium/classDetail request, with a loading dialog shown, and the response
 * callback receives this activity. After the callback assigns classDetails and calls
 * bindDetailViews, the screen is filled with the title, brief, coach, address, date, times, phone
 * and prices. The coach and phone rows either open the coach screen or confirm a call, and both do
 * nothing while classDetails is still null. onDestroy sets destroyed, which stops bindDetailViews
 * from writing text after the activity has gone.
 */
package com.renvemex.yuedao.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.domain.ClassDetails;
import com.renvemex.yuedao.net.ApiClient;
import com.renvemex.yuedao.net.RequestParams;
import com.renvemex.yuedao.util.DialogUtils;
import com.renvemex.yuedao.util.IntentUtils;
import com.renvemex.yuedao.util.LoadingDialogs;
import com.renvemex.yuedao.widget.Topbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class LessonDetailActivity extends BaseAutoLayoutActivity {

    @Bind(R.id.topbar)
    Topbar topbar;

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_lessondetail)
    TextView lessondetail;

    @Bind(R.id.tv_coachname)
    TextView coachname;

    @Bind(R.id.rl_coachdetail)
    AutoRelativeLayout coach;

    @Bind(R.id.tv_coachdetail)
    TextView coachdetail;

    @Bind(R.id.iv_arrow)
    ImageView arrow;

    @Bind(R.id.tv_pricedetail)
    TextView price;
    @Bind(R.id.tv_discountprice)
    TextView discountprice;

    @Bind(R.id.tv_address)
    TextView address;

    @Bind(R.id.tv_date)
    TextView date;
    @Bind(R.id.tv_starttime)
    TextView starttime;
    @Bind(R.id.tv_endtime)
    TextView endtime;
    @Bind(R.id.tv_telnum)
    TextView telnum;
    @Bind(R.id.iv_arrow2)
    ImageView arrow2;
    @Bind(R.id.rl_phone)
    AutoRelativeLayout callphone;

    private Dialog loadingDialog;

    private String classInfoId;

    private boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        // This is a placeholder title. bindDetailViews overwrites it with the class name, or with
        // an empty string when the name is missing.
        topbar.setTitle("课程详情");
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new LessonDetailTopbarListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        // A request is sent only when the intent carries a non-empty classInfoId. Without one, no
        // loading dialog appears and the views keep their layout defaults.
        classInfoId = getIntent().getStringExtra("classInfoId");
        if (!TextUtils.isEmpty(classInfoId)) {
            requestClassDetail();
        }
    }

    /**
     * Does nothing until a reply with the class detail has arrived.
     */
    @OnClick(R.id.rl_coachdetail)
    void showCoachDetail() {
        if (classDetails == null || classDetails.entity == null || classDetails.entity.classDetail == null) return;
        // With no coach id there is nothing to open; the "查看教练" text is marked unclickable
        // instead of starting the coach screen.
        if(classDetails.entity.classDetail.coachId == null){
            coachdetail.setClickable(false);
        }else{
            Bundle bundle = new Bundle();
            // The coach id is passed under the key "coachId" to CoachDetailActivity.
            bundle.putString("coachId", classDetails.entity.classDetail.coachId);
            IntentUtils.startActivity(this, CoachDetailActivity.class, bundle);
            // Must come right after starting the activity, so the new screen slides in from the
            // right while this one slides out to the left.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Stays null until the response callback assigns it; bindDetailViews depends on that having
     * happened, and the click handlers wait for it.
     */
    ClassDetails classDetails;

    /**
     * The loading dialog is shown before the request goes out. The callback gets this activity,
     * from which it can reach classDetails, bindDetailViews and dismissLoadingDialog.
     */
    private void requestClassDetail() {
        showLoadingDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setModule("statium");
        requestParams.setAction("classDetail");
        requestParams.put("classInfoId", classInfoId);
        ApiClient.request(requestParams, new LessonDetailResponseCallback(this));
    }

    /**
     * Requires classDetails, entity and classDetail to be non-null; unlike the click handlers,
     * nothing here checks them. Each text view falls back to "" when its field is empty, so
     * nothing prints "null".
     */
    public void bindDetailViews() {
        if (!destroyed) {
            topbar.setTitle(TextUtils.isEmpty(classDetails.entity.classDetail.className)?"":classDetails.entity.classDetail.className);
            // The title gets "简介" appended only when a class name exists. With an empty name the
            // whole title is "", not "简介" alone.
            title.setText(TextUtils.isEmpty(classDetails.entity.classDetail.className)?"":classDetails.entity.classDetail.className+"简介");
            lessondetail.setText(TextUtils.isEmpty(classDetails.entity.classDetail.brief)?"":classDetails.entity.classDetail.brief);
            coachname.setText(TextUtils.isEmpty(classDetails.entity.classDetail.coachName)?"":classDetails.entity.classDetail.coachName);
            address.setText(TextUtils.isEmpty(classDetails.entity.classDetail.addr)?"":classDetails.entity.classDetail.addr);
            // Keeps only the first ten characters of classDate, so any non-empty classDate must be
            // at least ten characters long.
            date.setText(TextUtils.isEmpty(classDetails.entity.classDetail.classDate)?"":classDetails.entity.classDetail.classDate.substring(0,10));
            // A trailing "-" is added so the start and end views read as a range: "9:00" and
            // "10:00" show as "9:00-10:00". If only the end time is present, no dash appears.
            starttime.setText(TextUtils.isEmpty(classDetails.entity.classDetail.classStartTime)?"":classDetails.entity.classDetail.classStartTime+"-");
            endtime.setText(TextUtils.isEmpty(classDetails.entity.classDetail.classEndTime)?"":classDetails.entity.classDetail.classEndTime);
            telnum.setText(TextUtils.isEmpty(classDetails.entity.classDetail.tel)?"":classDetails.entity.classDetail.tel);
            // The price is wrapped in a prefix and a suffix: "80" shows as "原价：80元/时", and a
            // discountPrice of "60" shows as "60元/时".
            price.setText(TextUtils.isEmpty(classDetails.entity.classDetail.price) ? "" : "原价：" + classDetails.entity.classDetail.price+ "元/时");
            discountprice.setText(TextUtils.isEmpty(classDetails.entity.classDetail.discountPrice) ? "" : classDetails.entity.classDetail.discountPrice+ "元/时");
            // Strikes through the original price so the discounted price reads as the one that
            // applies, keeping the paint's other flags.
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // These checks run even when destroyed is true, and they test only for null. An empty
        // coachId therefore leaves the coach link and its arrow visible.
        if(classDetails.entity.classDetail.coachId == null){
            coachdetail.setVisibility(View.INVISIBLE);
            arrow.setVisibility(View.INVISIBLE);
        }
        if(classDetails.entity.classDetail.tel == null){
            // With no phone number, the row stops taking clicks, so toCallPhone is not reached
            // through it, and its arrow is hidden.
            callphone.setClickable(false);
            arrow2.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.rl_phone)
    void toCallPhone(){
        if (classDetails == null || classDetails.entity == null || classDetails.entity.classDetail == null) return;
        // When tel is null, this row has already been made unclickable by bindDetailViews.
        String phone = classDetails.entity.classDetail.tel;

        // The dialog offers a cancel button "取消" and one other button "确定". The phone number is
        // handed to LessonDetailCallListener, which receives the choice. Tapping outside the
        // dialog dismisses it.
        new AlertView("提示", "确定要拨打电话？", "取消", new String[]{"确定"}, null, activity, AlertView.Style.Alert, new LessonDetailCallListener(this, phone)).setCancelable(true).show();
    }

    private void showLoadingDialog() {
        // Each call creates a new dialog and replaces the reference. Only the latest dialog can be
        // dismissed through dismissLoadingDialog.
        loadingDialog = LoadingDialogs.createLoadingDialog(activity, "加载中......");
        loadingDialog.show();
    }

    /**
     * Package-visible and final. It dismisses whichever dialog showLoadingDialog created last,
     * using DialogUtils.dismissSafely.
     */
    final void dismissLoadingDialog() {
        DialogUtils.dismissSafely(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set after super.onDestroy. bindDetailViews checks it only around the text
        // updates.
        destroyed = true;
    }

}
