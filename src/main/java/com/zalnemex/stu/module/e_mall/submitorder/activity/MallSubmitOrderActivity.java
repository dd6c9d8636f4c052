package com.zalnemex.stu.module.e_mall.submitorder.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.views.AloadingView;

/**
 * Pays a submitted e-mall order (ORDER_ID) from the balance.
 */
public class MallSubmitOrderActivity extends BaseActivity implements OrderParentListener {
    // 余额支付
    private static final int CHARGE_WAY_BALANCE = 3;

    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_user_name)
    TextView addressUserName;
    @BindView(R.id.address_user_gender)
    TextView addressUserGender;
    @BindView(R.id.address_user_phone)
    TextView addressUserPhone;
    @BindView(R.id.address_edit_btn)
    ImageView addressEditBtn;
    @BindView(R.id.address_item_root)
    RelativeLayout addressItemRoot;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.pre_pay)
    TextView prePay;
    @BindView(R.id.rv_submit_goods)
    RecyclerView rv_SubmitGoods;
    @BindView(R.id.submit_order_goods_price)
    TextView tv_GoodsPrice;
    @BindView(R.id.submit_order_goods_sum)
    TextView tv_GoodsSum;
    @BindView(R.id.submit_order_delivery_price)
    TextView tv_DeliveryPrice;
    @BindView(R.id.submit_order_goods_total_number)
    TextView tv_totalNumber;
    @BindView(R.id.submit_order_goods_total_price)
    TextView tv_totalPrice;
    @BindView(R.id.pre_money)
    TextView tv_PreMoney;
    @BindView(R.id.submit_order_loading_view)
    AloadingView aLoadingView;
    @BindView(R.id.choose_address_hide)
    RelativeLayout chooseAddressHide;
    @BindView(R.id.choose_address_hide_arrow)
    ImageView chooseAddressHideArrow;
    @BindView(R.id.ll_submit_holder)
    LinearLayout llsubmitHolder;
    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.rl_subtract)
    RelativeLayout rlSubtract;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_need_pay_sum)
    TextView tv_needPaySum;

    private MyModel mModel;
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_submit_order);
        ButterKnife.bind(this);
        new BaseFragmentActivity.ActionBarBuilder()
                .setRightDrawableId(0)
                .setTitleStringId(R.string.submit_order_title)
                .build();
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        mModel = new MyModelImpl(mContext, this);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit_order:
                mModel.prepay(mOrderId, CHARGE_WAY_BALANCE);
                break;
        }
    }

    @Override
    public void balancePayFailed(String msg) {
        showMsg(msg);
    }

    @Override
    public void balancePaySucceed() {
        showMsg(getString(R.string.balance_pay_succeed));
    }

    // 本页只用余额支付，以下回调不会到达
    @Override
    public void cancelOrderFailed(String msg) {
    }

    @Override
    public void cancelOrderSucceed() {
    }

    @Override
    public void acceptFailed(String msg) {
    }

    @Override
    public void acceptSucceed() {
    }

    @Override
    public void getPrepayFailed(String msg) {
    }

    @Override
    public void getZfbSucceed(String prepay) {
    }

    @Override
    public void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay) {
    }
}
