package com.renvemex.yuedao.net;

/**
 * Answer to an ApiClient request, delivered on the main thread.
 */
public interface HttpResponseCallback {
    /**
     * The reply's text, whatever its success flag says.
     */
    void onSuccess(String result);

    /**
     * The connection failed or the server answered with a bad status.
     */
    void onFailure(String error);
}
