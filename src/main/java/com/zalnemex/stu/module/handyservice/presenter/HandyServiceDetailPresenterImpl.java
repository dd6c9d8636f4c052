/*
 * Fetches a handy service detail with a POST to the given url and no form fields. The reply is
 * parsed as an AnnounceDetailBean, and start, failure and success reach the attached view as
 * setLoading, onFailed and setHandyServiceDetailData. attachView must come before the request,
 * since every callback uses mView.
 */
package com.zalnemex.stu.module.handyservice.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.announce.AnnounceDetailBean;
import com.zalnemex.stu.module.handyservice.view.HandyServiceDetailView;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;

import java.util.HashMap;

import okhttp3.Request;

public class HandyServiceDetailPresenterImpl implements HandyServiceDetailPresent {
    private Context mContext;
    private HandyServiceDetailView mView;

    public HandyServiceDetailPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(HandyServiceDetailView view) {
        mView = view;
    }

    /**
     * The page's parameters travel in the url itself.
     */
    @Override
    public void getHandyServiceDetailData(String url, int id) {
        // The anonymous TypeToken keeps HttpResult<AnnounceDetailBean> at run time, so the
        // callback can parse the wrapped body.
        HttpHelper.post(mContext, url, new HashMap<String, String>(), new HttpJsonCallback<AnnounceDetailBean>(new TypeToken<HttpResult<AnnounceDetailBean>>() {
        }) {
            @Override
            public void onStart(Request request, int id) {
                mView.setLoading();
            }

            @Override
            public void onFailed(String msg, int id) {
                mView.onFailed(msg);
            }

            @Override
            public void onSuccess(AnnounceDetailBean bean, int id) {
                mView.setHandyServiceDetailData(bean);
            }
        });
    }
}
