package com.zalnemex.stu.module.e_mall.orderdetail.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnemex.stu.R;
import com.zalnemex.stu.module.e_mall.common.MyModel;
import com.zalnemex.stu.module.e_mall.common.MyModelImpl;
import com.zalnemex.stu.module.e_mall.common.OrderParentListener;
import com.zalnemex.stu.module.e_mall.common.WxPayBean;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.view.AddRateActivity;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.MyRecycleView;

/**
 * E-mall order detail (ORDER_ID): cancel, confirm receipt and rate the order.
 */
public class MallOrderDetailActivity extends BaseActivity implements OrderParentListener {
    private static final int REQUEST_ADD_RATE = 100;

    @BindView(R.id.my_order_detail)
    MyRecycleView mMyOrderDetail;
    @BindView(R.id.cancel)
    Button mCancel;
    @BindView(R.id.sure)
    Button mSure;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.delivery_person)
    TextView mDeliveryPerson;
    @BindView(R.id.delivery_time)
    TextView mDeliveryTime;
    @BindView(R.id.address_info)
    TextView mAddressInfo;
    @BindView(R.id.remarks)
    TextView mRemarks;
    @BindView(R.id.dish_num)
    TextView mDishNum;
    @BindView(R.id.dish_fee)
    TextView mDishFee;
    @BindView(R.id.delivery_fee)
    TextView mDeliveryFee;
    @BindView(R.id.line_view_full_cut)
    View mline;
    @BindView(R.id.ll_full_cut)
    LinearLayout ll_fullCut;
    @BindView(R.id.tv_full_cut_fee)
    TextView tv_fullCut;
    @BindView(R.id.total_num)
    TextView mTotalNum;
    @BindView(R.id.total_fee)
    TextView mTotalFee;
    @BindView(R.id.remark_layout)
    LinearLayout mRemarkLayout;
    @BindView(R.id.appraise_layout)
    LinearLayout mAppraiseLayout;
    @BindView(R.id.cancel_cardView)
    CardView mCancelCardView;
    @BindView(R.id.sure_cardView)
    CardView mSureCardView;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.loadingView)
    AloadingView mLoadingView;
    @BindView(R.id.cancel_reason)
    TextView mCancelReason;
    @BindView(R.id.arrow_right)
    ImageView mArrowRight;
    @BindView(R.id.activity_order_detail)
    LinearLayout mActivityOrderDetail;
    @BindView(R.id.order_state)
    TextView mOrderState;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.order_desc)
    TextView mOrderDesc;
    @BindView(R.id.appraise)
    TextView mAppraise;
    @BindView(R.id.pay_info)
    TextView mPayInfo;
    @BindView(R.id.ll_complaint)
    LinearLayout mLlComplaint;
    @BindView(R.id.tv_reply_state)
    TextView mTvReplyState;
    @BindView(R.id.tv_complaint)
    TextView mTvComplaint;
    @BindView(R.id.rl_balance_pay)
    RelativeLayout rl_balancePay;
    @BindView(R.id.tv_balance_pay_sum)
    TextView tv_balancePaySum;
    @BindView(R.id.rl_online_payment)
    RelativeLayout rl_onlinePayment;
    @BindView(R.id.tv_online_pay_sum)
    TextView tv_onlinePaySum;

    private MyModel mModel;
    private int mOrderId;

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
        mModel = new MyModelImpl(mContext, this);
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

    @Override
    public void cancelOrderFailed(String msg) {
        showMsg(msg);
    }

    @Override
    public void cancelOrderSucceed() {
        showMsg(getString(R.string.order_cancel_succeed));
    }

    @Override
    public void acceptFailed(String msg) {
        showMsg(msg);
    }

    @Override
    public void acceptSucceed() {
        showMsg(getString(R.string.order_accept_succeed));
    }

    // 本页不发起支付，以下支付回调不会到达
    @Override
    public void getPrepayFailed(String msg) {
    }

    @Override
    public void getZfbSucceed(String prepay) {
    }

    @Override
    public void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay) {
    }

    @Override
    public void balancePayFailed(String msg) {
    }

    @Override
    public void balancePaySucceed() {
    }
}
