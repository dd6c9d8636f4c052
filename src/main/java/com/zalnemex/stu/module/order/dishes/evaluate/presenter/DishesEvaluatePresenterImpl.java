/*
 * Loads one page of a seller's evaluations by POSTing seller_id and page to the given url. The
 * reply is parsed as DishesEvaluateDetailsItemBean, and the outcome becomes one view call:
 * loading, empty, error or data. attachView must run before the request, since the callbacks use
 * mView.
 */
package com.zalnemex.stu.module.order.dishes.evaluate.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.order.dishes.evaluate.bean.DishesEvaluateDetailsItemBean;
import com.zalnemex.stu.module.order.dishes.evaluate.view.DishesEvaluateView;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class DishesEvaluatePresenterImpl implements DishesEvaluatePresenter {
    private Context mContext;
    private DishesEvaluateView mView;

    public DishesEvaluatePresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(DishesEvaluateView view) {
        mView = view;
    }

    /**
     * Page 1 shows the loading state, and an empty first page the empty state; later pages are
     * handed over as they come.
     */
    @Override
    public void getEvaluateList(String url, int sellerId, final int page) {
        Map<String, String> map = new HashMap<>();
        // Both values are sent as form strings; for example, seller 12 and page 3 give
        // seller_id=12 and page=3.
        map.put("seller_id", String.valueOf(sellerId));
        map.put("page", String.valueOf(page));
        HttpHelper.post(mContext, url, map, new HttpJsonCallback<DishesEvaluateDetailsItemBean>(new TypeToken<HttpResult<DishesEvaluateDetailsItemBean>>() {
        }) {
            @Override
            public void onStart(Request request, int id) {
                if (page == 1) {
                    mView.setLoading();
                }
            }

            @Override
            public void onFailed(String msg, int id) {
                // A failure on any page goes to requestError.
                mView.requestError(msg);
            }

            @Override
            public void onSuccess(DishesEvaluateDetailsItemBean data, int id) {
                // After page 1, even a null reply or an empty list goes to onEvaluatesSucceed, so
                // the view must handle data or data.list being null there.
                if (page == 1 && (data == null || data.list == null || data.list.isEmpty())) {
                    mView.setEmptyView("暂无评价");
                } else {
                    mView.onEvaluatesSucceed(data);
                }
            }
        });
    }
}
