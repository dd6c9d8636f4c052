/*
 * Pay screen for a mall order. onCreate reads the order id and loads the order detail through the
 * base class. The address row opens address choice, and the submit button asks the model for a
 * prepay with the charge way chosen in the base class. The model answers through the
 * OrderParentListener methods; of these, only the WeChat answer is overridden here, and it hands
 * the prepay to the base class's app payment.
 */
package com.zalnemex.stu.module.e_mall.submitorder.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.e_mall.common.MyModel;
import com.zalnemex.stu.module.e_mall.common.MyModelImpl;
import com.zalnemex.stu.module.e_mall.common.OrderParentListener;
import com.zalnemex.stu.module.e_mall.common.WxPayBean;
import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.BasePayOrderActivity;

import payapps.PayApps;

/**
 * Pays a submitted e-mall order (ORDER_ID) from the balance, by Alipay or by WeChat.
 */
public class MallSubmitOrderActivity extends BasePayOrderActivity<MallOrderDetailBean.BodyBean> implements OrderParentListener {
    private MyModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_submit_order);
        ButterKnife.bind(this);
        new BaseFragmentActivity.ActionBarBuilder()
                .setRightDrawableId(0)
                .setTitleStringId(R.string.submit_order_title)
                .build();
        // A missing extra leaves -1, which then goes into the prepay request.
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        mModel = new MyModelImpl(mContext, this);
        loadOrder("http://api.campus.example/corbie/parrot/uapp/order/info/detail",
                new TypeToken<HttpResult<MallOrderDetailBean.BodyBean>>() {
                });
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_item_root:
                chooseAddress();
                break;
            case R.id.bt_submit_order:
                mModel.prepay(mOrderId, chargeWay());
                break;
        }
    }

    @Override
    public void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay) {
        // payByApp takes the prepay as a string, so the bean is turned back into JSON with Gson.
        payByApp(PayApps.WECHAT, new Gson().toJson(prepay));
    }
}
