/*
 * Carries the outcome of one request from the worker thread to the callback; RequestTask sets
 * exactly one of reply and error.
 */
package com.renvemex.yuedao.net;

/**
 * Runs on the main thread: the reply's text goes to onSuccess, anything else to onFailure.
 */
class ReplyDelivery implements Runnable {
    final HttpResponseCallback callback;
    final String reply;
    final String error;

    ReplyDelivery(HttpResponseCallback callback, String reply, String error) {
        this.callback = callback;
        this.reply = reply;
        this.error = error;
    }

    @Override
    public void run() {
        // Any non-null reply goes to onSuccess, including an empty one.
        if (reply != null) {
            callback.onSuccess(reply);
        } else {
            callback.onFailure(error);
        }
    }
}
