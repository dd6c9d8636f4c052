/*
 * Sends the order actions cancel, accept and prepay as form POSTs keyed by order_id. Each result
 * goes to the OrderParentListener given at construction. Cancel and accept only pass on success or
 * the failure message; whatever body comes back is parsed but never read. Prepay sends the chosen
 * pay type as charge_way. By that type it picks both the response type to parse and the pair of
 * listener methods that hear the outcome.
 */
package com.zalnemex.stu.module.e_mall.common;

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
    private Context mContext;
    /**
     * Receives every outcome; the callbacks call it without null checks.
     */
    private OrderParentListener mListener;

    public MyModelImpl(Context mContext, OrderParentListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public void cancelOrder(int order_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", String.valueOf(order_id));
        String url = "http://api.campus.example/corbie/parrot/uapp/order/info/cancel";
        // The body is parsed as a list of BannerBean only to fill the callback type; success
        // ignores it and just signals cancelOrderSucceed.
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<List<BannerBean>>(new TypeToken<HttpResult<List<BannerBean>>>() {
        }) {
            @Override
            public void onFailed(String e, int id) {
                mListener.cancelOrderFailed(e);
            }

            @Override
            public void onSuccess(List<BannerBean> bodyBean, int id) {
                mListener.cancelOrderSucceed();
            }
        });
    }

    @Override
    public void accept(int order_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", String.valueOf(order_id));
        String url = "http://api.campus.example/corbie/parrot/uapp/order/info/accept";
        // Same shape as cancelOrder, reporting to the accept pair of listener methods.
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<List<BannerBean>>(new TypeToken<HttpResult<List<BannerBean>>>() {
        }) {
            @Override
            public void onFailed(String e, int id) {
                mListener.acceptFailed(e);
            }

            @Override
            public void onSuccess(List<BannerBean> bodyBean, int id) {
                mListener.acceptSucceed();
            }
        });
    }

    @Override
    public void prepay(int order_id, int pay_type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", String.valueOf(order_id));
        map.put("charge_way", String.valueOf(pay_type));
        String url = "http://api.campus.example/corbie/parrot/uapp/order/info/prepay";
        // pay_type 1, 2 and 3 each post once with their own response type; any other value sends
        // nothing and the listener hears nothing.
        switch (pay_type) {
            case 1: //支付宝
                HttpHelper.post(mContext, url, map, new HttpJsonCallback<ZfbPayBean.BodyBean>(new TypeToken<HttpResult<ZfbPayBean.BodyBean>>() {
                }) {
                    @Override
                    public void onFailed(String e, int id) {
                        mListener.getPrepayFailed(e);
                    }

                    @Override
                    public void onSuccess(ZfbPayBean.BodyBean bodyBean, int id) {
                        // A null body ends here with neither a success nor a failure call, so the
                        // listener gets no answer.
                        if (bodyBean != null) {
                            mListener.getZfbSucceed(bodyBean.getPrepay());
                        }
                    }
                });
                break;
            case 2:  //微信
                HttpHelper.post(mContext, url, map, new HttpJsonCallback<WxPayBean.BodyBean>(new TypeToken<HttpResult<WxPayBean.BodyBean>>() {
                }) {
                    @Override
                    public void onFailed(String e, int id) {
                        mListener.getPrepayFailed(e);
                    }

                    @Override
                    public void onSuccess(WxPayBean.BodyBean bodyBean, int id) {
                        if (bodyBean != null) {
                            // The WeChat path passes on the nested prepay object itself and, as
                            // with a null body, stays silent when that object is missing.
                            WxPayBean.BodyBean.PrepayBean detailBean = bodyBean.getPrepay();
                            if(detailBean!=null){
                                mListener.getWxSucceed(detailBean);
                            }
                        }
                    }
                });
                break;
            case 3:  //余额支付
                // Balance payment needs no body, so it is parsed as Object and reported through
                // its own balancePay methods rather than getPrepayFailed.
                HttpHelper.post(mContext, url, map, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {
                }) {
                    @Override
                    public void onFailed(String e, int id) {
                        mListener.balancePayFailed(e);
                    }

                    @Override
                    public void onSuccess(Object bodyBean, int id) {
                        mListener.balancePaySucceed();
                    }
                });
                break;
        }
    }

}
