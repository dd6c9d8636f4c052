/*
 * Sends one order's rating to the comment-submit endpoint as a form POST and reports the result to
 * AddRateListener. Request start calls showLoading, a success response calls succeed and a failure
 * calls failed with the server's message. Integer arguments go out as decimal strings, and the id
 * lists and content are passed on exactly as given.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class AddRateModelImpl implements AddRateModel {

  private Context mContext;
  private AddRateListener mListener;

  /**
   * Both references are kept for the life of the model and are used by every request; the listener
   * receives all three callbacks.
   */
  public AddRateModelImpl(Context context, AddRateListener mListener) {
    this.mContext = context;
    this.mListener = mListener;
  }

  @Override public void AddRate(int order_id, int seller_id, int delivery_score,
      int quality_score, String positive_ids, String negative_ids, String content) {
    Map<String, String> map = new HashMap<>();
    map.put("order_id", String.valueOf(order_id));
    map.put("seller_id", String.valueOf(seller_id));
    map.put("delivery_score", String.valueOf(delivery_score));
    map.put("quality_score", String.valueOf(quality_score));
    map.put("positive_ids", positive_ids);
    map.put("negative_ids", negative_ids);
    map.put("content", content);
    String url = "https://api.campus.example/corbie/parrot/uapp/comment/submit";
    // The body is parsed as HttpResult<Object>, but the payload passed to onSuccess is ignored;
    // only the fact that the call succeeded reaches the listener.
    HttpHelper.post(mContext, url, map, new HttpJsonCallback<Object>(new TypeToken<HttpResult<Object>>() {}) {
      @Override public void onFailed(String msg, int statusCode) {
        mListener.failed(msg);
      }

      @Override public void onSuccess(Object result, int requestId) {
        mListener.succeed();
      }

      @Override public void onStart(Request request, int requestId) {
        mListener.showLoading();
      }
    });
  }
}
