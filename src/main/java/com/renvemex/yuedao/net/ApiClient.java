/*
 * Entry point for API calls. It adds the user token, builds the URL from the base setting and the
 * module/action path, and hands the encoded body to a RequestTask on a shared pool.
 */
package com.renvemex.yuedao.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts requests to the API base address (the api_base setting) off the main thread and answers
 * on the main thread. The logged-in user's token goes along as the "token" parameter.
 */
public class ApiClient {
    /**
     * A cached pool starts threads as needed, so several requests can run at once.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * RequestTask posts its ReplyDelivery through this handler to reach the main thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void request(RequestParams params, HttpResponseCallback callback) {
        QzlApplication app = QzlApplication.getInstance();
        String token = app.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            // Because params is a map, this replaces any token the caller already put.
            params.put("token", token);
        }
        String url = app.getString(R.string.api_base) + params.path();
        executor.execute(new RequestTask(url, params.encode(), callback));
    }
}
