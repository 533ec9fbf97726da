/*
 * Application subclass that installs multidex and starts the map SDK, the data cache, screen
 * adaptation and bug reporting, exposing itself through a static getInstance. It also answers
 * app-wide lookups: a cached version string, the stored user token, the device id and the current
 * user. The user is kept in memory once it has been set or parsed from the data cache.
 */
package com.renvemex.yuedao;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.bugtags.library.Bugtags;
import com.renvemex.yuedao.domain.UserInfo;
import com.renvemex.yuedao.util.DataCache;
import com.renvemex.yuedao.util.JsonUtils;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class QzlApplication extends Application {

    /**
     * onCreate replaces this with the application object the system created, so callers of
     * getInstance should run after onCreate.
     */
    private static QzlApplication instance = new QzlApplication();
    private static String versionName;

    DataCache dataStore;

    /**
     * 获取当前Application实例对象
     */
    public static QzlApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the secondary dex files load before onCreate or any
        // class they contain is used.
        MultiDex.install(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SDKInitializer.initialize(getApplicationContext());
        this.dataStore = DataCache.getCache(getApplicationContext());
        AutoLayoutConifg.getInstance().useDeviceSize().init(this);
        Bugtags.start("YOUR_BUGTAGS_APP_KEY", this, 0);
    }

    public String getVersionName() {
        // Cached in a static after the first successful lookup. The stored string is the version
        // code, so code 3 gives "3". On NameNotFoundException it stays null and the next call
        // retries.
        if (versionName == null) {
            PackageManager pm = this.getPackageManager();
            try {
                versionName = pm.getPackageInfo(this.getPackageName(), 0).versionCode + "";
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

    /** 当前 用户 */
    private UserInfo userInfo;

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserToken() {
        // Null when the data cache was not set up.
        return dataStore != null ? dataStore.get("usertoken") : null;
    }

    public String getTelephonyDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Needs the phone-state permission; without it the platform throws a SecurityException.
        return telephonyManager.getDeviceId(); //获取设备号 ，如果有就返回，如果没有，返回null
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        // Memory first, then the JSON cached under the user endpoint key. An empty entry or JSON
        // that parses to null returns null and stores nothing, so the next call reads the cache
        // again.
        if (userInfo != null) {
            return userInfo;
        }
        String json = DataCache.getCache(this).get("/oa/app/user/getUser");
        if (!TextUtils.isEmpty(json)) {
            UserInfo info = JsonUtils.fromJson(json, UserInfo.class);
            if (info != null) {
                this.userInfo = info;
                return userInfo;
            }
        }
        return null;
    }

    public String getUsername() {
        // The fallback relies on getUserInfo storing into userInfo before it returns non-null, so
        // reading the field afterwards is valid.
        return userInfo != null ? userInfo.username : getUserInfo() != null ? userInfo.username : null;
    }
}
