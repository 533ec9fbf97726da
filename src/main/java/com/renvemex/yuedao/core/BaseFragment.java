/*
 * Fragment counterpart of the base activity. onCreate stores the host activity and the class name.
 * onCreateView inflates the layout only once and reuses it on later calls. Each time, it binds the
 * views and runs readArguments, initViews, setListeners and loadData before returning the root.
 */
package com.renvemex.yuedao.core;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renvemex.yuedao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    protected static final EventBus eventBus = EventBus.getDefault();

    protected View rootView;
    public Context context;
    protected String className;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView outlives each view recreation, so the layout is inflated only the first time,
        // while the setup hooks run again on every call.
        if (rootView == null) rootView = inflater.inflate(getLayoutId(), container, false);
        // A reused root can still be attached to the previous container; it is detached so that
        // the framework can add it again without a parent conflict.
        if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        ButterKnife.bind(this, rootView);
        // As in the activity, arguments are read before views are initialised.
        readArguments(savedInstanceState);
        initViews(rootView, savedInstanceState);
        setListeners();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity returns the host here, because onCreate follows attachment. context keeps
        // that activity for subclasses.
        context = getActivity();
        className=getClass().getSimpleName();
    }

    protected abstract int getLayoutId();

    protected abstract void readArguments(Bundle savedInstanceState);

    protected abstract void initViews(View rootView, Bundle savedInstanceState);

    protected abstract void setListeners();

    protected abstract void loadData();

    public void showToast(String msg) {
        showToastWithDuration(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Same duration rule as the activity helper: a null message is dropped, and unknown durations
     * become LENGTH_SHORT. The toast uses getActivity, so the call needs an attached fragment.
     */
    public void showToastWithDuration(String msg, int duration) {
        if (msg != null) {
            if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG)
                ToastUtils.show(getActivity(), msg, duration);
            else ToastUtils.show(getActivity(), msg, Toast.LENGTH_SHORT);
        }
    }
}
