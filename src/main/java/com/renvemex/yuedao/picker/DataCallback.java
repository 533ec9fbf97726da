/*
 * Callbacks in this package receive either a parsed result or an error message through these two
 * methods.
 */
package com.renvemex.yuedao.picker;

/**
 * 回调：回传解析好的结果
 */
public interface DataCallback<T> {
    void onSuccess(T result);

    void onError(String errorMsg);
}
