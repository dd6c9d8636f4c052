package com.zalnemex.stu.module.order.orderdetail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.order.common.MyModel;
import com.zalnemex.stu.module.order.common.MyModelImpl;
import com.zalnemex.stu.module.order.common.OrderParentListener;
import com.zalnemex.stu.module.order.common.WxPayBean;
import com.zalnemex.stu.module.order.orderdetail.bean.OrderDetailBean;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.BaseOrderDetailActivity;

import static com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean.yuan;

/**
 * Food order detail (ORDER_ID): shows the order with its meal boxes; cancel and confirm receipt.
 */
public class OrderDetailActivity extends BaseOrderDetailActivity<OrderDetailBean.BodyBean> implements OrderParentListener {
    @BindView(R.id.box_num)
    TextView mBoxNum;
    @BindView(R.id.box_fee)
    TextView mBoxFee;

    private MyModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        new BaseFragmentActivity.ActionBarBuilder()
                .setRightDrawableId(0)
                .setTitleStringId(R.string.order_detail_title)
                .build();
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        mOrderNum.setText(getString(R.string.order_num_format, mOrderId));
        mModel = new MyModelImpl(mContext, this);
        loadOrder("https://api.campus.example/corbie/pelican/uapp/order/info/detail",
                new TypeToken<HttpResult<OrderDetailBean.BodyBean>>() {
                });
    }

    @Override
    protected void showOrder(OrderDetailBean.BodyBean order) {
        super.showOrder(order);
        mBoxNum.setText(getString(R.string.order_box_num_format, order.box_num));
        mBoxFee.setText(getString(R.string.order_box_fee_format, yuan(order.box_fee)));
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mModel.cancelOrder(mOrderId);
                break;
            case R.id.sure:
                mModel.accept(mOrderId);
                break;
        }
    }

    // 本页不发起支付
    @Override
    public void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay) {
    }
}
