/*
 * Base for order screens. loadOrder stores the detail URL and the reply type, then fetches the
 * order by mOrderId through HttpHelper, switching the loading view between loading, error and
 * content. The retry button and each successful cancel, accept or balance payment fetch the order
 * again. Subclasses supply the loading view and showOrder. The other callbacks show the server's
 * message on failure and a fixed message on success, and Alipay prepay data goes to PayApps.
 */
package com.zalnemex.stu.ui;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;
import com.zalnemex.stu.ui.views.AloadingView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import payapps.PayApps;

/**
 * The order screens of the e-mall and the food service (ORDER_ID): loads the order from the order detail reply and
 * shows it, and answers the order models' callbacks (OrderParentListener of either service) the same way on each screen.
 */
public abstract class BaseOrderActivity<T extends MallOrderDetailBean.BodyBean> extends BaseActivity {
    /**
     * This must be set before loadOrder, because each fetch posts it as order_id.
     */
    protected int mOrderId;
    /**
     * Holds the last order shown. It is null until the first successful fetch and is replaced on
     * each one after that.
     */
    protected T mOrder;
    private String mUrl;
    private TypeToken<HttpResult<T>> mType;

    protected abstract AloadingView loadingView();

    protected abstract void showOrder(T order);

    /**
     * This must run once before any reloadOrder, because reloadOrder posts to mUrl and parses the
     * reply with mType.
     */
    protected void loadOrder(String url, TypeToken<HttpResult<T>> type) {
        mUrl = url;
        mType = type;
        loadingView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadOrder();
            }
        });
        reloadOrder();
    }

    protected void reloadOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(mOrderId));
        // onStart runs before the call is queued and the other two run on the main thread, so the
        // loading view can be changed directly.
        HttpHelper.post(mContext, mUrl, map, new HttpJsonCallback<T>(mType) {
            @Override
            public void onStart(Request request, int id) {
                loadingView().showLoading(mContext);
            }

            @Override
            public void onFailed(String msg, int id) {
                // On failure, mOrder keeps the previous order.
                loadingView().showError();
                showMsg(msg);
            }

            @Override
            public void onSuccess(T order, int id) {
                loadingView().showContent();
                // mOrder is set before showOrder, so subclasses can read either one.
                mOrder = order;
                showOrder(order);
            }
        });
    }

    protected static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the prepay data to the Alipay or WeChat app and says whether it reports the order paid.
     */
    protected void payByApp(String app, String prepay) {
        // The result of PayApps.pay picks the message. Unlike balancePaySucceed, no reload
        // follows.
        showMsg(PayApps.pay(app, prepay) ? R.string.balance_pay_succeed : R.string.pay_unpaid);
    }

    public void cancelOrderFailed(String msg) {
        showMsg(msg);
    }

    public void cancelOrderSucceed() {
        showMsg(R.string.order_cancel_succeed);
        reloadOrder();
    }

    public void acceptFailed(String msg) {
        showMsg(msg);
    }

    public void acceptSucceed() {
        showMsg(R.string.order_accept_succeed);
        reloadOrder();
    }

    public void getPrepayFailed(String msg) {
        showMsg(msg);
    }

    public void getZfbSucceed(String prepay) {
        payByApp(PayApps.ALIPAY, prepay);
    }

    public void balancePayFailed(String msg) {
        showMsg(msg);
    }

    public void balancePaySucceed() {
        showMsg(R.string.balance_pay_succeed);
        reloadOrder();
    }
}
