/*
 * Lists a user's repair orders page by page, loads one order's detail and revokes an order, each
 * by posting form fields through HttpHelper. Results, loading and errors go to the single listener
 * from the constructor. The list and detail requests send a failure with id 0 to showEmptyView and
 * any other failure to showNetError. The revoke request sends every failure to showError.
 */
package com.zalnemex.stu.module.repair.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RepairModelImpl implements RepairModel {
    private Context mContext;
    private final RepairResultlistener mListener;

    public RepairModelImpl(Context mContext,
                           RepairResultlistener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    @Override
    public void getRepairListData(int is_done, int page, int psize) {
        // Each query value is sent as a decimal string; is_done 1, page 2 and psize 10 become "1",
        // "2" and "10".
        Map<String, String> map = new HashMap<String, String>();
        map.put("is_done", String.valueOf(is_done));
        map.put("page", String.valueOf(page));
        map.put("psize", String.valueOf(psize));
        String url = "http://api.campus.example/corbie/cuckoo/uapp/order/list";
        HttpHelper.post(mContext, url, map,
                new HttpJsonCallback<RepairListBean>(
                        new TypeToken<HttpResult<RepairListBean>>() {
                        }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        // The callback id decides the view: 0 shows the empty state with the
                        // message, any other id shows a network error.
                        if (id == 0) {
                            mListener.showEmptyView(msg);
                        } else {
                            mListener.showNetError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(RepairListBean bean, int id) {
                        // The whole RepairListBean page goes to successList as is; nothing is
                        // merged with earlier pages here.
                        mListener.successList(bean);
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        mListener.showLoading();
                    }

                });
    }

    @Override
    public void getRepairDetailData(int order_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("order_id", String.valueOf(order_id));
        String url = "http://api.campus.example/corbie/cuckoo/uapp/order/detail";
        HttpHelper.post(mContext, url, map,
                new HttpJsonCallback<RepairDetailBean>(
                        new TypeToken<HttpResult<RepairDetailBean>>() {
                        }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        // Same id rule as the list request, so a detail failure with id 0 also
                        // shows the empty view.
                        if (id == 0) {
                            mListener.showEmptyView(msg);
                        } else {
                            mListener.showNetError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(RepairDetailBean bean, int id) {
                        mListener.successDetail(bean);
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        mListener.showLoading();
                    }
                });
    }

    // 删除订单请求
    @Override
    public void delRepairList(final int repairId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", String.valueOf(repairId));
        HttpHelper.post(mContext, "http://api.campus.example/corbie/cuckoo/uapp/order/revoke", params,
                new HttpJsonCallback<String>(
                        new TypeToken<HttpResult<String>>() {
                        }) {
                    @Override
                    public void onFailed(String msg, int id) {
                        // Revoke failures go to showError, with no empty-view branch and no
                        // showNetError.
                        mListener.showError(msg);
                    }

                    @Override
                    public void onSuccess(String msg, int id) {
                        mListener.successDel(msg, repairId);
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        mListener.showLoading();
                    }

                });
    }
}
