/*
 * Callbacks shared by request listeners: a network error message, and loading.
 */
package com.zalnemex.stu.base;

/**
 * 网络请求回调的公共部分
 */
public interface ParentListener {
    public void showNetError(String msg);

    public void showLoading();
}
