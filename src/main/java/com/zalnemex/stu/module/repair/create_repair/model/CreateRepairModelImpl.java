/*
 * Loads the choices a new repair order needs (repair addresses, the user's saved addresses, repair
 * items) and saves a new repair address, each by posting a string form map through HttpHelper.
 * Every request forwards its start, failure and success to the one listener given at construction:
 * showLoading first, then either showNetError or a success callback for that request. The class
 * keeps no state beyond the context and listener, so the four calls are independent and can be
 * made in any order.
 */
package com.zalnemex.stu.module.repair.create_repair.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.address.AddressItem;
import com.zalnemex.stu.bean.repair.create.RepairAddressBean;
import com.zalnemex.stu.bean.repair.create.RepairProjectBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class CreateRepairModelImpl implements CreateRepairModel {
    private Context mContext;
    /**
     * Final and never null-checked here, so a null listener passed to the constructor throws on
     * the first callback.
     */
    private final CreateRepairResultlistener mListener;

    public CreateRepairModelImpl(Context mContext,
                                 CreateRepairResultlistener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    @Override
    public void getRepairAddress(int addressType) {
        // Empty parameter map: the address list request sends no form fields, whatever addressType
        // is.
        Map<String, String> map = new HashMap<>();
        String url = addressType == 1 ? "http://api.campus.example/corbie/cuckoo/uapp/address/list"
                : "http://api.campus.example/corbie/cuckoo/uapp/address/list";
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<List<RepairAddressBean>>, so the callback can parse the response wrapper down
        // to its list elements instead of losing them to erasure.
        HttpHelper.post(mContext, url, map,
                new HttpJsonCallback<List<RepairAddressBean>>(
                        new TypeToken<HttpResult<List<RepairAddressBean>>>() {
                        }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        // Any failure goes to showNetError; unlike the order list, this model has
                        // no separate empty-view case.
                        mListener.showNetError(msg);
                    }

                    @Override
                    public void onSuccess(List<RepairAddressBean> bean, int id) {
                        mListener.successAddress(bean);
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        // Fires when the request starts, before any reply, so the listener can
                        // show progress before showNetError or successAddress arrives.
                        mListener.showLoading();
                    }
                });
    }

    /**
     * Unlike the other requests, this one is keyed by both user and seller ids and goes to a
     * different service path.
     */
    @Override
    public void getUserAddress(String userId, String sellerId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        map.put("seller_id", sellerId);
        String url = "http://api.campus.example/corbie/pelican/uapp/addr/query";
        HttpHelper.post(mContext, url, map,
                new HttpJsonCallback<List<AddressItem>>(
                        new TypeToken<HttpResult<List<AddressItem>>>() {
                        }) {
                    @Override
                    public void onFailed(String msg, int id) {
                        mListener.showNetError(msg);
                    }

                    @Override
                    public void onSuccess(List<AddressItem> bean, int id) {
                        // The result goes to successNewAddress, not successAddress, so the
                        // listener can tell saved user addresses from repair addresses.
                        mListener.successNewAddress(bean);
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        mListener.showLoading();
                    }
                });
    }

    @Override
    public void getRepairProject() {
        Map<String, String> map = new HashMap<>();
        String url = "http://api.campus.example/corbie/cuckoo/uapp/order/item/query";
        HttpHelper.post(mContext, url, map,
                new HttpJsonCallback<RepairProjectBean>(
                        new TypeToken<HttpResult<RepairProjectBean>>() {
                        }) {

                    @Override
                    public void onFailed(String msg, int id) {
                        mListener.showNetError(msg);
                    }

                    @Override
                    public void onSuccess(RepairProjectBean bean, int id) {
                        mListener.successProject(bean);
                    }

                    @Override
                    public void onStart(Request request, int id) {
                        mListener.showLoading();
                    }
                });

    }

    @Override
    public void addRepairAddress(String name, String phone, int sex,
                                 int zone_id, int area_one_id, int area_two_id, String desc) {
        // HttpHelper takes only string values, so each int argument is converted before sending.
        Map<String, String> map = new HashMap<>();
        String url = "http://api.campus.example/corbie/cuckoo/uapp/address/update";
        map.put("name", name);
        map.put("phone", phone);
        // String.valueOf gives the plain decimal form, e.g. sex 1, zone_id 12 and area_one_id 305
        // are sent as "1", "12" and "305".
        map.put("sex", String.valueOf(sex));
        map.put("zone_id", String.valueOf(zone_id));
        map.put("area_one_id", String.valueOf(area_one_id));
        map.put("area_two_id", String.valueOf(area_two_id));
        map.put("desc", desc);
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<String>(
                new TypeToken<HttpResult<String>>() {
                }) {

            @Override
            public void onFailed(String msg, int id) {
                mListener.showNetError(msg);
            }

            @Override
            public void onSuccess(String bean, int id) {
                mListener.successAddAddress(bean);
            }

            @Override
            public void onStart(Request request, int id) {
                mListener.showLoading();
            }
        });
    }
}
