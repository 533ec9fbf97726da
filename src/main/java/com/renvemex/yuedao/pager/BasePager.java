package com.renvemex.yuedao.pager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.renvemex.yuedao.util.ToastUtils;

/**
 * 基类：各个顶部标签页
 */

public abstract class BasePager {

    public Activity activity;
    protected String tag;
    public View rootView;// 当前页面的布局文件

    Toast toast = null;

    public View getView() {
        return rootView;
    }

    public BasePager(Context activity) {
        // The context has to be an Activity, or this cast throws.
        this.activity = (Activity) activity;
        // createView runs in this constructor, before the subclass's own fields are set.
        rootView = createView();
        tag = getClass().getSimpleName();
    }

    public abstract View createView();// 让孩子实现

    public abstract void loadData();

    /**
     * Toast the message.
     *
     * @param message The message to show in the toast.
     */
    public void showToast(String message) {
        showToastWithDuration(message, Toast.LENGTH_SHORT);
    }

    /**
     * Toast the message.
     *
     * @param message  The message to show in the toast.
     * @param duration How long to display the message. Either {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     */
    public void showToastWithDuration(String message, int duration) {
        // A null message shows nothing; any duration other than short or long falls back to short.
        if (message == null) return;
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            ToastUtils.show(activity, message, duration);
        } else {
            ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
        }
    }
}
