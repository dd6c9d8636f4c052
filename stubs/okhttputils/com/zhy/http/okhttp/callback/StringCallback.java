/*
 * Stand-in for com.zhy:okhttputils' StringCallback (that library is not served): only the members the app calls.
 * HttpHelper delivers the raw response body to onResponse, or the failure to onError, on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
