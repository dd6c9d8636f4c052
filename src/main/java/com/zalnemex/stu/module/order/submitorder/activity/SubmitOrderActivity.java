/*
 * Shows a food order and pays it. onCreate reads ORDER_ID, creates the order model with this
 * activity as its listener, and has the base class load the order detail. showOrder adds the
 * delivery time and the box fee to what the base class shows. The submit button asks the model to
 * prepay with the chosen charge way. A WeChat prepay comes back in getWxSucceed and goes to the
 * WeChat app as JSON; the listener's other callbacks come from the base classes.
 */
package com.zalnemex.stu.module.order.submitorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.order.common.MyModel;
import com.zalnemex.stu.module.order.common.MyModelImpl;
import com.zalnemex.stu.module.order.common.OrderParentListener;
import com.zalnemex.stu.module.order.common.WxPayBean;
import com.zalnemex.stu.module.order.orderdetail.bean.OrderDetailBean;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.BasePayOrderActivity;

import payapps.PayApps;

import static com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean.yuan;

/**
 * Pays a submitted food order (ORDER_ID) from the balance, by Alipay or by WeChat.
 */
public class SubmitOrderActivity extends BasePayOrderActivity<OrderDetailBean.BodyBean> implements OrderParentListener {
    @BindView(R.id.tv_served_time)
    TextView tvServedTime;
    @BindView(R.id.rl_served_time)
    RelativeLayout rlServedTime;
    @BindView(R.id.submit_order_meal_box_price)
    TextView tv_MealBoxPrice;

    private MyModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        new BaseFragmentActivity.ActionBarBuilder()
                .setRightDrawableId(0)
                .setTitleStringId(R.string.submit_order_title)
                .build();
        // The value is -1 when the intent carries no ORDER_ID. It must be set before loadOrder,
        // because the order request posts it as order_id.
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        mModel = new MyModelImpl(mContext, this);
        loadOrder("https://api.campus.example/corbie/pelican/uapp/order/info/detail",
                new TypeToken<HttpResult<OrderDetailBean.BodyBean>>() {
                });
    }

    @Override
    protected void showOrder(OrderDetailBean.BodyBean order) {
        super.showOrder(order);
        // delivery_time goes into the format string as it is, while box_fee is passed through yuan
        // first.
        tvServedTime.setText(getString(R.string.order_delivery_time_format, order.delivery_time));
        tv_MealBoxPrice.setText(getString(R.string.order_box_fee_format, yuan(order.box_fee)));
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_item_root:
                chooseAddress();
                break;
            case R.id.bt_submit_order:
                // The model answers through this activity as its listener; for WeChat the answer
                // arrives in getWxSucceed below.
                mModel.prepay(mOrderId, chargeWay());
                break;
        }
    }

    @Override
    public void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay) {
        payByApp(PayApps.WECHAT, new Gson().toJson(prepay));
    }
}
