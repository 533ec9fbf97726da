/*
 * Launch screen whose work all happens in setListeners: it starts location updates with a
 * SplashLocationListener, reads the isFirst preference and starts a SplashDelayRunnable on a new
 * thread, then copies the bundled city text into the DataCache under "city_acache".
 */
package com.renvemex.yuedao.activity;

import android.os.Bundle;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.util.CityUtils;
import com.renvemex.yuedao.util.DataCache;
import com.renvemex.yuedao.util.PreferenceUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SplashActivity extends BaseAutoLayoutActivity {

    boolean isFirstLaunch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {
        initLocation();
        checkFirstLaunch();
        copyCityData();
    }

    public void copyCityData() {
        StringBuilder sb = new StringBuilder();
        try {
            ClassLoader classLoader = this.getClass().getClassLoader();
            // The file is read from the classpath path assets/city.txt; lines are joined with no
            // separator, so line breaks are dropped.
            InputStream is = classLoader.getResourceAsStream("assets/city.txt");
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            DataCache.getCache(QzlApplication.getInstance().getApplicationContext()).put("city_acache", sb.toString());
            br.close();
            isr.close();
        } catch (Exception e) {
            // On any exception the stack trace is printed and the cache is left unchanged.
            e.printStackTrace();
        }

    }

    private void initLocation() {
        try {
            // If starting location fails, the exception is printed and CityUtils.stop is called.
            CityUtils.start(new SplashLocationListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            CityUtils.stop();
        }
    }


    private void checkFirstLaunch() {
        // A missing preference counts as a first launch.
        isFirstLaunch = PreferenceUtils.getBoolean(getApplicationContext(),
                "isFirst", true);
        new Thread(new SplashDelayRunnable(this)).start();
    }


}
