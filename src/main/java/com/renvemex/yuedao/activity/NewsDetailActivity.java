/*
 * Shows one news page inside a WebView. initViews reads the "url" extra and loads it, sets a plain
 * WebViewClient so links open inside this view instead of going to another app, and turns on
 * JavaScript. The topbar gets only a back image and a listener that receives this activity.
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.widget.Topbar;

public class NewsDetailActivity extends BaseAutoLayoutActivity {

    @Bind(R.id.web_newsdetail)
    WebView newsdetail;
    @Bind(R.id.topbar)
    Topbar topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newsdetail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getExtras() returns null when the intent has no extras, so this screen needs a "url"
        // extra to start without a NullPointerException.
        final String url = (String) getIntent().getExtras().get("url");
        System.out.println("******url-Detail:"+url);
        newsdetail.loadUrl(url);
        newsdetail.setWebViewClient(new WebViewClient());
        newsdetail.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        topbar.setLeftImage(R.mipmap.title_back_white);
        topbar.setOnTopbarClickListener(new NewsDetailTopbarListener(this));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
    }

}
