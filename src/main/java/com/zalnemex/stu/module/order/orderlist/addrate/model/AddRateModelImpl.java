/*
 * Submits an order rating to a remote endpoint and reports the outcome to an AddRateListener. The
 * caller supplies the context and listener once at construction. Each AddRate call then posts a
 * form of string parameters through HttpHelper. The callback maps request start to showLoading,
 * failure to failed with the error text, and success to succeed, discarding the parsed result.
 */
package com.zalnemex.stu.module.order.orderlist.addrate.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class AddRateModelImpl implements AddRateModel{
    private Context mContext;
    private AddRateListener mListener;

    public AddRateModelImpl(Context context,AddRateListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public void AddRate(int order_id, int seller_id, int delivery_score, int quality_score, String positive_ids, String negative_ids, String content) {
        // Numeric ids and scores are turned into decimal strings; the three string arguments go in
        // unchanged, and HashMap accepts null values here.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(order_id));
        params.put("seller_id", String.valueOf(seller_id));
        params.put("delivery_score", String.valueOf(delivery_score));
        params.put("quality_score", String.valueOf(quality_score));
        params.put("positive_ids", positive_ids);
        params.put("negative_ids", negative_ids);
        params.put("content", content);
        String url = "http://api.campus.example/corbie/pelican/uapp/comment/submit";
        // The TypeToken tells the JSON callback to parse the response as HttpResult with an
        // untyped payload; no override shown hides the loading state, so the listener's succeed or
        // failed must end it.
        HttpHelper.post(mContext,url, params, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
        }) {
            @Override
            public void onFailed(String exception, int code) {
                mListener.failed(exception);
            }

            @Override
            public void onSuccess(Object result, int code) {
                mListener.succeed();
            }

            @Override
            public void onStart(Request request, int id) {
                mListener.showLoading();
            }


        });


    }
}
