/*
 * Wraps four repair-order requests as form POSTs through HttpHelper: the repair address list, a
 * user's addresses, the repair items and saving an address. Each outcome goes to the single
 * listener passed in at construction. Every request follows the same path: a parameter map is
 * built, and a Gson TypeToken fixes the expected HttpResult payload type. An anonymous
 * HttpJsonCallback then turns start, failure and success into listener calls: showLoading,
 * showNetError, and a success method that differs per request. No state is kept between calls
 * beyond the context and listener.
 */
package com.zalnemex.stu.module.e_mall.address.create_repair.model;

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

    /**
     * Receives every callback of every request; the callbacks call it without null checks, so it
     * must be non-null.
     */
    private final CreateRepairResultlistener mListener;
    private Context mContext;

    public CreateRepairModelImpl(Context mContext, CreateRepairResultlistener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public void getRepairAddress(int address_type) {
        // No form fields are sent; address_type only picks the URL below.
        Map<String, String> map = new HashMap<>();
        String url;
        // Both address types currently use the same endpoint
        if (address_type == 1) {
            url = "http://api.campus.example/corbie/cuckoo/uapp/address/list";
        } else {
            url = "http://api.campus.example/corbie/cuckoo/uapp/address/list";
        }
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpResult<List<RepairAddressBean>> at runtime so Gson can parse the wrapper, and
        // onSuccess then receives just the list.
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<List<RepairAddressBean>>(new TypeToken<HttpResult<List<RepairAddressBean>>>() {
        }) {
            @Override
            public void onFailed(String e, int id) {
                mListener.showNetError(e);
            }

            @Override
            public void onSuccess(List<RepairAddressBean> bodyBean, int id) {
               mListener.successAddress(bodyBean);
            }

            @Override
            public void onStart(Request request, int id) {
                mListener.showLoading();
            }
        });
    }

    @Override
    public void getUserAddress(String uid, String businessId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid",uid);
        // The business id goes out under the key seller_id, next to uid.
        map.put("seller_id", businessId);
        String url="http://api.campus.example/corbie/pelican/uapp/addr/query";
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<List<AddressItem>>(new TypeToken<HttpResult<List<AddressItem>>>() {
        }) {
            @Override
            public void onFailed(String e, int id) {
                mListener.showNetError(e);
            }

            @Override
            public void onSuccess(List<AddressItem> bodyBean, int id) {
                // Results go to successNewAddress, not to the successAddress used by
                // getRepairAddress, so the two address lists reach different listener methods.
                mListener.successNewAddress(bodyBean);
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
        // Here the payload is a single RepairProjectBean, not a list.
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<RepairProjectBean>(new TypeToken<HttpResult<RepairProjectBean>>() {
        }) {
            @Override
            public void onFailed(String e, int id) {
                mListener.showNetError(e);
            }

            @Override
            public void onSuccess(RepairProjectBean bodyBean, int id) {
                mListener.successProject(bodyBean);
            }

            @Override
            public void onStart(Request request, int id) {
                mListener.showLoading();
            }
        });
    }

    @Override
    public void addRepairAddress(String name, String telePhone, int gender, int addressType, int floor, int roomNumber, String otherInfo) {
        Map<String, String> map = new HashMap<>();
        String url = "http://api.campus.example/corbie/cuckoo/uapp/address/update";
        // The int arguments are sent as decimal strings under the server's keys: gender as sex,
        // addressType as zone_id, floor as area_one_id and roomNumber as area_two_id; for example
        // floor 3 becomes area_one_id="3".
        map.put("name", name);
        map.put("phone", telePhone);
        map.put("sex", String.valueOf(gender));
        map.put("zone_id", String.valueOf(addressType));
        map.put("area_one_id", String.valueOf(floor));
        map.put("area_two_id", String.valueOf(roomNumber));
        map.put("desc", otherInfo);
        // The body is parsed as a plain String and handed unchanged to successAddAddress.
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<String>(new TypeToken<HttpResult<String>>() {
        }) {
            @Override
            public void onFailed(String e, int id) {
                mListener.showNetError(e);
            }

            @Override
            public void onSuccess(String bodyBean, int id) {
                mListener.successAddAddress(bodyBean);
            }

            @Override
            public void onStart(Request request, int id) {
                mListener.showLoading();
            }
        });
    }
}
