package com.zalnemex.stu.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;

import okhttp3.Request;

/**
 * Parses the reply into HttpResult&lt;T&gt;: code 0 goes to onSuccess with its data, any other code, a parse
 * error or a network error to onFailed. The id is the request id given to HttpHelper.post (0 for the plain form post).
 */
public abstract class HttpJsonCallback<T> {
    private static final Gson GSON = new Gson();
    private final TypeToken<HttpResult<T>> token;

    public HttpJsonCallback(TypeToken<HttpResult<T>> token) {
        this.token = token;
    }

    public void onStart(Request request, int id) {
    }

    public abstract void onFailed(String msg, int id);

    public abstract void onSuccess(T bean, int id);

    void onResponse(String body, int id) {
        HttpResult<T> result;
        try {
            result = GSON.fromJson(body, token.getType());
        } catch (JsonParseException e) {
            onFailed("服务器数据异常", id);
            return;
        }
        if (result == null) {
            onFailed("服务器数据异常", id);
        } else if (result.code == 0) {
            onSuccess(result.data, id);
        } else {
            onFailed(result.msg, id);
        }
    }
}
