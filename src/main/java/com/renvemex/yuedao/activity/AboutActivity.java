/*
 * Shows the app's version under a top bar with a back arrow. readArguments sets the arrow and the
 * click listener, and setListeners formats QzlApplication's version string.
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.widget.Topbar;

public class AboutActivity extends BaseAutoLayoutActivity {

    @Bind(R.id.tv_version)
    TextView mversion;
    @Bind(R.id.topbar)
    Topbar topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void readArguments(Bundle bundle) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new AboutActivityTopbarListener(this));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListeners() {
        String versionName = QzlApplication.getInstance().getVersionName();
        // A one-character version gets ".0" added, so "3" shows as "3.0版本", while "12" shows as
        // "12版本". A null or empty version shows nothing.
        if (!TextUtils.isEmpty(versionName) && versionName.length() == 1) {
            mversion.setText(versionName + ".0版本");
        } else if (!TextUtils.isEmpty(versionName) && versionName.length() != 1) {
            mversion.setText(versionName + "版本");
        } else {
            mversion.setText("");
        }
    }
}
