package com.zalnemex.stu.module.e_mall.orderdetail.view;

import android.content.Intent;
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
    private static final int REQUEST_ADD_RATE = 100;

    private MyModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order_detail);
        ButterKnife.bind(this);
        new BaseFragmentActivity.ActionBarBuilder()
                .setRightDrawableId(0)
                .setTitleStringId(R.string.order_detail_title)
                .build();
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        mOrderNum.setText(getString(R.string.order_num_format, mOrderId));
        // 投诉只有外卖订单有
        mLlComplaint.setVisibility(View.GONE);
        mModel = new MyModelImpl(mContext, this);
        loadOrder("http://api.campus.example/corbie/parrot/uapp/order/info/detail",
                new TypeToken<HttpResult<MallOrderDetailBean.BodyBean>>() {
                });
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mModel.cancelOrder(mOrderId);
                break;
            case R.id.sure:
                mModel.accept(mOrderId);
                break;
            case R.id.appraise:
                Intent intent = new Intent(mContext, AddRateActivity.class);
                intent.putExtra("ORDER_ID", mOrderId);
                intent.putExtra("seller_id", mOrder.seller_id);
                intent.putExtra("name", mOrder.seller_name);
                intent.putExtra("logo", mOrder.seller_logo);
                intent.putParcelableArrayListExtra("good_list_detail", mOrder.goods_list);
                startActivityForResult(intent, REQUEST_ADD_RATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddRateActivity answers 745 with is_cmnt = 1 once the rating is submitted
        if (requestCode == REQUEST_ADD_RATE && resultCode == 745 && data != null && data.getIntExtra("is_cmnt", 0) == 1) {
            mAppraiseLayout.setVisibility(View.GONE);
        }
    }

    // 本页不发起支付
    @Override
    public void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay) {
    }
}
