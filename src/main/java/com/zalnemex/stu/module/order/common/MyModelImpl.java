/*
 * Sends order actions for one order id to the server and reports each outcome to the
 * OrderParentListener given at construction. Each method builds a form map with order_id as a
 * decimal string and posts it through HttpHelper with a callback whose response type is set by a
 * Gson TypeToken. The callback forwards either the failure message or success to the matching
 * listener method. prepay also sends charge_way and picks the response type and listener methods
 * by that value, so one endpoint serves three payment paths. Calls return at once, and results
 * arrive later through the callbacks.
 */
package com.zalnemex.stu.module.order.common;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.home.BannerBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyModelImpl implements MyModel {

    /**
     * Held for every request and passed to HttpHelper.post; both fields are set once in the
     * constructor and never replaced.
     */
    private Context mContext;
    private OrderParentListener mListener;

    public MyModelImpl(Context context, OrderParentListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    public void cancelOrder(int order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(order_id));
        String url = "https://api.campus.example/corbie/pelican/uapp/order/info/cancel";
        // The response is parsed as a list of BannerBean only to satisfy the callback type;
        // onSuccess ignores it and just signals that the cancel went through.
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<List<BannerBean>>(new TypeToken<HttpResult<List<BannerBean>>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                mListener.cancelOrderFailed(msg);
            }

            @Override
            public void onSuccess(List<BannerBean> bean, int id) {
                mListener.cancelOrderSucceed();
            }
        });
    }

    @Override
    public void accept(int order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(order_id));
        String url = "https://api.campus.example/corbie/pelican/uapp/order/info/accept";
        // Same shape as cancelOrder: only success or the failure message reaches the listener, and
        // the parsed body is dropped.
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<List<BannerBean>>(new TypeToken<HttpResult<List<BannerBean>>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                mListener.acceptFailed(msg);
            }

            @Override
            public void onSuccess(List<BannerBean> bean, int id) {
                mListener.acceptSucceed();
            }
        });
    }

    @Override
    public void prepay(int order_id, int charge_way) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(order_id));
        map.put("charge_way", String.valueOf(charge_way));
        String url = "https://api.campus.example/corbie/pelican/uapp/order/info/prepay";
        // Values 1, 2 and 3 each post with their own response type; any other charge_way sends no
        // request and calls no listener method at all.
        switch (charge_way) {
            case 1:
                HttpHelper.post(mContext, url, map, new HttpJsonCallback<ZfbPayBean.BodyBean>(new TypeToken<HttpResult<ZfbPayBean.BodyBean>>() {
                }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        mListener.getPrepayFailed(msg);
                    }

                    @Override
                    public void onSuccess(ZfbPayBean.BodyBean bodyBean, int id) {
                        // A successful reply with a null body calls neither getZfbSucceed nor
                        // getPrepayFailed, so the listener hears nothing.
                        if (bodyBean != null) {
                            mListener.getZfbSucceed(bodyBean.getPrepay());
                        }
                    }
                });
                break;
            case 2:
                HttpHelper.post(mContext, url, map, new HttpJsonCallback<WxPayBean.BodyBean>(new TypeToken<HttpResult<WxPayBean.BodyBean>>() {
                }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        mListener.getPrepayFailed(msg);
                    }

                    @Override
                    public void onSuccess(WxPayBean.BodyBean bodyBean, int id) {
                        // Both the body and its prepay object must be non-null; if either is null
                        // the success is dropped without any listener call.
                        if (bodyBean != null) {
                            WxPayBean.BodyBean.PrepayBean prepayBean = bodyBean.getPrepay();
                            if (prepayBean != null) {
                                mListener.getWxSucceed(prepayBean);
                            }
                        }
                    }
                });
                break;
            case 3:
                HttpHelper.post(mContext, url, map, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
                }) {
                    @Override
                    public void onFailed(String msg, int id) {
                        // This path reports through balancePayFailed and balancePaySucceed instead
                        // of the prepay methods, and ignores the body.
                        mListener.balancePayFailed(msg);
                    }

                    @Override
                    public void onSuccess(Object bean, int id) {
                        mListener.balancePaySucceed();
                    }
                });
                break;
        }
    }
}
