/*
 * Opens the order given by the ORDER_ID extra and loads it from the order detail endpoint through
 * the base class. Cancel and confirm go to MyModelImpl, whose results come back to this activity
 * as OrderParentListener callbacks.
 */
package com.zalnemex.stu.module.e_mall.orderdetail.view;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.e_mall.common.MyModel;
import com.zalnemex.stu.module.e_mall.common.MyModelImpl;
import com.zalnemex.stu.module.e_mall.common.OrderParentListener;
import com.zalnemex.stu.module.e_mall.common.WxPayBean;
import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.view.AddRateActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.BaseOrderDetailActivity;

/**
 * E-mall order detail (ORDER_ID): shows the order; cancel, confirm receipt and rate it.
 */
public class MallOrderDetailActivity extends BaseOrderDetailActivity<MallOrderDetailBean.BodyBean> implements OrderParentListener {
    /**
     * The class is not abstract, so every OrderParentListener method except getWxSucceed must be
     * implemented by BaseOrderDetailActivity.
     */
    private MyModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail);
        // Views are bound after setContentView, because binding looks them up in that layout.
        ButterKnife.bind(this);
        new BaseFragmentActivity.ActionBarBuilder()
                .setRightDrawableId(0)
                .setTitleStringId(R.string.order_detail_title)
                .build();
        // A missing extra leaves -1, which is then shown and sent as the order id.
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        mOrderNum.setText(getString(R.string.order_num_format, mOrderId));
        // 投诉只有外卖订单有
        mLlComplaint.setVisibility(View.GONE);
        mModel = new MyModelImpl(mContext, this);
        // The anonymous TypeToken subclass keeps the generic type HttpResult<BodyBean> available
        // at runtime for Gson.
        loadOrder("http://api.campus.example/corbie/parrot/uapp/order/info/detail",
                new TypeToken<HttpResult<MallOrderDetailBean.BodyBean>>() {
                });
    }

    void onClick(View view) {
        // Dispatches on the view id. Any other id does nothing.
        switch (view.getId()) {
            case R.id.cancel:
                mModel.cancelOrder(mOrderId);
                break;
            case R.id.sure:
                mModel.accept(mOrderId);
                break;
            case R.id.appraise:
                appraise(AddRateActivity.class);
                break;
        }
    }

    // 本页不发起支付
    @Override
    public void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay) {
    }
}
