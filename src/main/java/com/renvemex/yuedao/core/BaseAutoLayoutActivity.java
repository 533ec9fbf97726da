/*
 * Base activity that runs a fixed setup order in onCreate. It inflates the layout from getLayoutId
 * and binds views with ButterKnife, then calls readArguments, initViews, setListeners and loadData
 * in that order, so each hook can rely on the bound views and on whatever the earlier hooks
 * prepared. Every touch is forwarded to Bugtags. A press outside a focused EditText hides the soft
 * keyboard and calls the onTouchOutsideEditText hook. The toast helpers go through ToastUtils and
 * accept only the two Toast duration constants.
 */
package com.renvemex.yuedao.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.renvemex.yuedao.util.ToastUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseAutoLayoutActivity<P> extends AutoLayoutActivity {
    /**
     * One default EventBus shared by every subclass; this class itself neither registers with it
     * nor posts to it.
     */
    public static final EventBus eventBus = EventBus.getDefault();

    /**
     * When false, dispatchTouchEvent skips the keyboard check entirely; a subclass can clear it in
     * any hook that runs before touches arrive.
     */
    protected boolean hideKeyboardOnTouch = true;
    protected String className;
    public Activity activity;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated content.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        className = getClass().getSimpleName();
        activity = this;
        readArguments(savedInstanceState);
        initViews(savedInstanceState);
        setListeners();
        loadData();
    }

    protected abstract int getLayoutId();

    protected abstract void readArguments(Bundle savedInstanceState);

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void setListeners();

    protected abstract void loadData();

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {
        super.startActivity(intent, bundle);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        super.startActivityForResult(intent, requestCode, bundle);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        ButterKnife.unbind(this);
    }

    public void showToast(String msg) {
        showToastWithDuration(msg, Toast.LENGTH_SHORT);
    }

    /**
     * A null message shows nothing. Any duration other than LENGTH_SHORT or LENGTH_LONG falls back
     * to short, so 5000 gives a short toast.
     */
    public void showToastWithDuration(String msg, int duration) {
        if (msg != null) {
            if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG)
                ToastUtils.show(this, msg, duration);
            else ToastUtils.show(this, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 点击屏幕隐藏键盘，如果不需要这个功能把hideKeyboardOnTouch设为false即可。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs for every event, before the keyboard check and whatever hideKeyboardOnTouch is set
        // to.
        Bugtags.onDispatchTouchEvent(this, event);//bugtags
        // Only ACTION_DOWN is checked, so a press that starts inside the field and then moves out
        // keeps the keyboard open.
        if (event.getAction() == MotionEvent.ACTION_DOWN && hideKeyboardOnTouch) {
            View v = getCurrentFocus();
            // isTouchOutsideEditText returns false when nothing has focus, so v is non-null inside
            // this branch.
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
                onTouchOutsideEditText(v);
            }
        }

        // The event is still dispatched normally, so the touched view receives it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 点击输入框以外的区域时，会调用此方法
     *
     * @param v 获取焦点的输入框
     */
    protected void onTouchOutsideEditText(View v) {
    }

    /**
     * 判断当前触屏事件是否发生在获取焦点的输入框范围外
     *
     * @param v     获取焦点的输入框
     * @param event 触屏事件
     */
    protected boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A null focus or a focused view that is not an EditText counts as not outside, so the
        // keyboard is left alone.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict comparisons put the edges outside the field: with left 100 and width 200,
            // right is 300, and a touch at x = 300 returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 多种隐藏软件盘方法的其中一种
     */
    protected void hideKeyboard(IBinder token) {
        // A null token, such as that of a view no longer in a window, does nothing.
        // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with Bugtags.onPause in onPause.
        Bugtags.onResume(this);//bugtags
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);//bugtags
    }
}
