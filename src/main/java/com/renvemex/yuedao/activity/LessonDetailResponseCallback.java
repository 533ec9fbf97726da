/*
 * Handles the server reply for a lesson's details. Both outcomes first close the loading dialog.
 * On success, it parses the JSON into ClassDetails on the activity, then either shows the server's
 * failure reason or binds the detail views. A transport failure shows a timeout message.
 */
package com.renvemex.yuedao.activity;

import android.widget.Toast;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.domain.ClassDetails;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.util.JsonUtils;
import com.renvemex.yuedao.util.ToastUtils;

class LessonDetailResponseCallback implements HttpResponseCallback
{
    final LessonDetailActivity activity;

    LessonDetailResponseCallback(LessonDetailActivity target)
    {
        activity = target;
    }

    @Override
    public void onSuccess(String jsonResponse)
    {
        activity.dismissLoadingDialog();

        //装载数据并绑定视图
        activity.classDetails = JsonUtils.fromJson(jsonResponse, ClassDetails.class);
        // A null result means the reply could not be parsed into ClassDetails, so a toast is shown
        // and no views are bound.
        if (activity.classDetails == null)
        {
            ToastUtils.show(activity, "数据结构错误", Toast.LENGTH_SHORT);
            return;
        }
        if (!activity.classDetails.success)
        {
            // On failure the entity's reason is shown when the reply carries one.
            if (activity.classDetails.entity != null && activity.classDetails.entity.reason != null)
            {
                ToastUtils.show(activity, activity.classDetails.entity.reason, Toast.LENGTH_SHORT);
            }
        } else
        {
            // A successful reply without an entity binds nothing and shows no message.
            if (activity.classDetails.entity != null)
            {
                activity.bindDetailViews();
            }
        }
    }

    @Override
    public void onFailure(String msg)
    {
        activity.dismissLoadingDialog();
        activity.showToast(activity.getString(R.string.time_out));
    }
}
