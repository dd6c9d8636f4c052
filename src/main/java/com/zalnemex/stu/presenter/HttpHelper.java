/*
 * Sends form or multipart POSTs with OkHttp, adds user_id to each, and delivers the reply on the
 * main thread. Each post builds its body, request() resolves the URL, and send() queues the call.
 * JSON callbacks get onStart first and parse the body themselves, while string callbacks get the
 * raw body. Replies with status 400 or more take the failure path. The client and the main-thread
 * handler are static instances shared by every call.
 */
package com.zalnemex.stu.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalnemex.stu.model.UserManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the campus API and calls back on the main thread. The system property "campus.api" (for example
 * http://127.0.0.1:8080) points the API hosts and the relative paths at another server.
 */
public class HttpHelper {
    private static final String DEFAULT_HOST = "http://api.campus.example";
    /**
     * All calls use this one client, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void post(Context context, String url, Map<String, String> params, final HttpJsonCallback<T> callback) {
        Request request = request(url, form(params).build());
        // onStart runs on the calling thread before the call is queued. The plain form post always
        // uses id 0.
        callback.onStart(request, 0);
        send(request, 0, callback, null);
    }

    /**
     * String callbacks get no onStart; they get onError on a network failure and onResponse with
     * the raw body.
     */
    public static void post(Context context, String url, Map<String, String> params, StringCallback callback) {
        send(request(url, form(params).build()), 0, null, callback);
    }

    public static <T> void post(Context context, String url, Map<String, String> params, String fileKey,
                                Map<String, File> files, int id, HttpJsonCallback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike form(), this loop needs params to be non-null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // user_id is added after the caller's fields, so a caller's own user_id would be sent
        // twice.
        body.addFormDataPart("user_id", String.valueOf(UserManager.getInstance().getUserInfo().id));
        if (files != null) {
            for (File file : files.values()) {
                // Every file goes under the same fileKey with its own file name, and the map's
                // keys are not sent.
                body.addFormDataPart(fileKey, file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        Request request = request(url, body.build());
        callback.onStart(request, id);
        send(request, id, callback, null);
    }

    private static FormBody.Builder form(Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // user_id comes from the current user's info and is added after the caller's fields. A
        // null value in params is sent as the text null.
        return body.add("user_id", String.valueOf(UserManager.getInstance().getUserInfo().id));
    }

    private static Request request(String url, RequestBody body) {
        String host = System.getProperty("campus.api");
        if (url.startsWith("/")) {
            url = (host != null ? host : DEFAULT_HOST) + url;
        } else if (host != null) {
            url = url.replaceFirst("^https?://api\\.(campus|school)\\.example", host);
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private static void send(Request request, final int id, final HttpJsonCallback<?> json, final StringCallback string) {
        // enqueue runs the call on OkHttp's threads, so both results are posted to MAIN before any
        // callback is touched.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (json != null) {
                            // JSON callbacks get one fixed message whatever the cause, while
                            // string callbacks get the call and the exception.
                            json.onFailed("网络连接失败", id);
                        } else {
                            string.onError(call, e, id);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final int status = response.code();
                // The body is read here, off the main thread, because string() reads the whole
                // stream; only the status and the text cross over to MAIN.
                final String body = response.body().string();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status >= 400) {
                            // A status of 400 or more reuses onFailure, which posts once more to
                            // MAIN. So a 500 reaches a JSON callback as the same fixed network
                            // message, and a string callback as an IOException naming 500. Replies
                            // from 1xx to 3xx count as success.
                            onFailure(call, new IOException("服务器错误 " + status));
                        } else if (json != null) {
                            json.onResponse(body, id);
                        } else {
                            string.onResponse(body, id);
                        }
                    }
                });
            }
        });
    }
}
