/*
 * Shared base of the repository callbacks. ApiClient calls onSuccess or onFailure, and each
 * subclass only supplies payload, which picks what the caller gets out of the parsed reply.
 */
package com.renvemex.yuedao.repository.impl;

import android.text.TextUtils;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.net.HttpResponseCallback;
import com.renvemex.yuedao.picker.DataCallback;
import com.renvemex.yuedao.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a reply into its domain type and hands the part the caller wants to a DataCallback; a
 * failed reply passes on the server's reason.
 */
abstract class ReplyCallback<B, T> implements HttpResponseCallback {
    private final Class<B> type;
    private final DataCallback<T> callback;

    ReplyCallback(Class<B> type, DataCallback<T> callback) {
        this.type = type;
        this.callback = callback;
    }

    abstract T payload(B reply);

    @Override
    public void onSuccess(String result) {
        String reason = null;
        try {
            // Parsing as a JSONObject first means text that is not JSON jumps to the catch and
            // ends in the generic error.
            JSONObject json = new JSONObject(result);
            B reply = JsonUtils.fromJson(result, type);
            // A missing success flag counts as false, so such a reply is handled as an error.
            if (json.optBoolean("success") && reply != null) {
                callback.onSuccess(payload(reply));
                // Returning here keeps onError from also being called for a reply that succeeded.
                return;
            }
            JSONObject entity = json.optJSONObject("entity");
            if (entity != null) {
                // With null as the default, reason stays null when entity has no reason, and the
                // request_error text is sent instead.
                reason = entity.optString("reason", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onError(TextUtils.isEmpty(reason) ? QzlApplication.getInstance().getString(R.string.request_error) : reason);
    }

    @Override
    public void onFailure(String error) {
        callback.onError(QzlApplication.getInstance().getString(R.string.net_error));
    }
}
