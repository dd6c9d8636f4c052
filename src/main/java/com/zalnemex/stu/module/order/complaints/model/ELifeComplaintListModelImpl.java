/*
 * Fetches the complaint list for one order and hands the result to the ELifeComplaintListListener
 * set at construction. The single request posts order_id as a decimal string and parses the
 * reply's data as a list of ComplainBean through the TypeToken.
 */
package com.zalnemex.stu.module.order.complaints.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.order.complaints.bean.ComplainBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ELifeComplaintListModelImpl implements ELifeComplaintListModel {

    private Context mContext;
    private ELifeComplaintListListener mListener;

    public ELifeComplaintListModelImpl(Context context, ELifeComplaintListListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Posts the order_id. The listener gets showLoading first, then either succeed with
     * the parsed list or failed.
     */
    @Override
    public void getComplaintListData(int order_id) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(order_id));
        String url = "https://api.campus.example/corbie/pelican/uapp/order/info/complaint_list";
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<List<ComplainBean>>(new TypeToken<HttpResult<List<ComplainBean>>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                mListener.failed(msg);
            }

            @Override
            public void onSuccess(List<ComplainBean> data, int id) {
                // The list goes to the listener as parsed; this code does not check it for null or
                // emptiness, so the listener must handle both.
                mListener.succeed(data);
            }

            @Override
            public void onStart(Request request, int id) {
                // super.onStart is not called here, so only showLoading runs when the request
                // starts.
                mListener.showLoading();
            }
        });
    }
}
