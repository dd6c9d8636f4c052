/*
 * Fills an order detail screen from one order bean. showOrder writes the texts, the goods list,
 * the fees and the pay rows, then shows or hides the cancel, confirm, bottom and appraise areas
 * from the status and the rating flag. The views are public fields bound by Butter Knife, which
 * treats each @BindView as required, so every subclass layout needs all of these ids. appraise
 * starts the rating screen for a result, and onActivityResult hides the appraise area when the
 * matching answer comes back. mOrder, mOrderId, mContext and show are inherited.
 */
package com.zalnemex.stu.ui;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.module.e_mall.orderdetail.adapter.OrderGoodsAdapter;
import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.MyRecycleView;

import static com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean.yuan;

/**
 * The order detail screens' views (bound by their *_ViewBinding) and how an order shows in them: cancel while unpaid
 * or paid, confirm receipt while on its way, appraise a delivered or finished order not rated yet.
 */
public abstract class BaseOrderDetailActivity<T extends MallOrderDetailBean.BodyBean> extends BaseOrderActivity<T> {
    /**
     * Ties the startActivityForResult in appraise to the check in onActivityResult; results for
     * any other request code leave the appraise area alone.
     */
    private static final int REQUEST_ADD_RATE = 100;

    @BindView(R.id.my_order_detail)
    public MyRecycleView mMyOrderDetail;
    @BindView(R.id.cancel)
    public Button mCancel;
    @BindView(R.id.sure)
    public Button mSure;
    @BindView(R.id.order_num)
    public TextView mOrderNum;
    @BindView(R.id.delivery_person)
    public TextView mDeliveryPerson;
    @BindView(R.id.delivery_time)
    public TextView mDeliveryTime;
    @BindView(R.id.address_info)
    public TextView mAddressInfo;
    @BindView(R.id.remarks)
    public TextView mRemarks;
    @BindView(R.id.dish_num)
    public TextView mDishNum;
    @BindView(R.id.dish_fee)
    public TextView mDishFee;
    @BindView(R.id.delivery_fee)
    public TextView mDeliveryFee;
    @BindView(R.id.line_view_full_cut)
    public View mline;
    @BindView(R.id.ll_full_cut)
    public LinearLayout ll_fullCut;
    @BindView(R.id.tv_full_cut_fee)
    public TextView tv_fullCut;
    @BindView(R.id.total_num)
    public TextView mTotalNum;
    @BindView(R.id.total_fee)
    public TextView mTotalFee;
    @BindView(R.id.remark_layout)
    public LinearLayout mRemarkLayout;
    @BindView(R.id.appraise_layout)
    public LinearLayout mAppraiseLayout;
    @BindView(R.id.cancel_cardView)
    public CardView mCancelCardView;
    @BindView(R.id.sure_cardView)
    public CardView mSureCardView;
    @BindView(R.id.bottom_layout)
    public LinearLayout mBottomLayout;
    @BindView(R.id.loadingView)
    public AloadingView mLoadingView;
    @BindView(R.id.cancel_reason)
    public TextView mCancelReason;
    @BindView(R.id.arrow_right)
    public ImageView mArrowRight;
    @BindView(R.id.activity_order_detail)
    public LinearLayout mActivityOrderDetail;
    @BindView(R.id.order_state)
    public TextView mOrderState;
    @BindView(R.id.order_time)
    public TextView mOrderTime;
    @BindView(R.id.order_desc)
    public TextView mOrderDesc;
    @BindView(R.id.appraise)
    public TextView mAppraise;
    @BindView(R.id.pay_info)
    public TextView mPayInfo;
    @BindView(R.id.ll_complaint)
    public LinearLayout mLlComplaint;
    @BindView(R.id.tv_reply_state)
    public TextView mTvReplyState;
    @BindView(R.id.tv_complaint)
    public TextView mTvComplaint;
    /**
     * The balance and online rows are switched by charge_way in showOrder, and both show the full
     * total_fee.
     */
    @BindView(R.id.rl_balance_pay)
    public RelativeLayout rl_balancePay;
    @BindView(R.id.tv_balance_pay_sum)
    public TextView tv_balancePaySum;
    @BindView(R.id.rl_online_payment)
    public RelativeLayout rl_onlinePayment;
    @BindView(R.id.tv_online_pay_sum)
    public TextView tv_onlinePaySum;

    /**
     * Opens the service's rating screen with the order's seller and goods.
     */
    protected void appraise(Class<?> rateScreen) {
        // The rating screen gets the order only through these extra keys, so each key must match
        // the one that screen reads; goods_list goes in as a Parcelable list.
        Intent intent = new Intent(mContext, rateScreen);
        intent.putExtra("ORDER_ID", mOrderId);
        intent.putExtra("seller_id", mOrder.seller_id);
        intent.putExtra("name", mOrder.seller_name);
        intent.putExtra("logo", mOrder.seller_logo);
        intent.putParcelableArrayListExtra("good_list_detail", mOrder.goods_list);
        // Started for a result so that a submitted rating can hide the appraise entry without
        // reloading the order.
        startActivityForResult(intent, REQUEST_ADD_RATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first so result handling higher up the chain still happens.
        super.onActivityResult(requestCode, resultCode, data);
        // AddRateActivity answers 745 with is_cmnt = 1 once the rating is submitted
        if (requestCode == REQUEST_ADD_RATE && resultCode == 745 && data != null && data.getIntExtra("is_cmnt", 0) == 1) {
            // Only the view is hidden and mOrder.is_cmnt stays as it was, so a later showOrder
            // with the same bean would show the entry again.
            mAppraiseLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected AloadingView loadingView() {
        // Gives the base class this layout's loading view for its load and error states.
        return mLoadingView;
    }

    @Override
    protected void showOrder(T order) {
        mOrderState.setText(order.status_desc);
        mOrderTime.setText(getString(R.string.order_time_format, order.create_time));
        mOrderDesc.setText(order.seller_name + " " + order.title);
        // The reason line is always formatted, but it is only visible when cancel_reason is
        // non-empty; both null and "" hide it.
        mCancelReason.setText(getString(R.string.order_cancel_reason_format, order.cancel_reason));
        show(mCancelReason, !TextUtils.isEmpty(order.cancel_reason));
        mDeliveryPerson.setText(order.delivery_person);
        mDeliveryTime.setText(getString(R.string.order_delivery_time_format, order.delivery_time));
        mAddressInfo.setText(getString(R.string.order_address_format, order.address));
        mRemarks.setText(getString(R.string.order_remarks_format, order.remarks));
        // The remark block follows the same rule: an empty or null remarks value hides it.
        show(mRemarkLayout, !TextUtils.isEmpty(order.remarks));
        // Each call sets a new layout manager and adapter, so a reload replaces the goods rows
        // instead of adding to them.
        mMyOrderDetail.setLayoutManager(new LinearLayoutManager(mContext));
        mMyOrderDetail.setAdapter(new OrderGoodsAdapter(order.goods_list));
        mDishNum.setText(getString(R.string.order_goods_num_format, order.total_num));
        mDishFee.setText(getString(R.string.order_goods_fee_format, yuan(order.dish_fee)));
        mDeliveryFee.setText(getString(R.string.order_delivery_fee_format, yuan(order.delivery_fee)));
        // The kinds line counts the entries in goods_list and does not use the total_num shown on
        // mDishNum.
        mTotalNum.setText(getString(R.string.order_kinds_format, order.goods_list.size()));
        mTotalFee.setText(getString(R.string.order_total_fee_format, yuan(order.total_fee)));
        // charge_way is used directly as an index into pay_ways, so the array order must follow
        // the charge_way codes.
        mPayInfo.setText(getString(R.string.order_pay_way_format, getResources().getStringArray(R.array.pay_ways)[order.charge_way]));
        tv_balancePaySum.setText(getString(R.string.order_balance_pay_format, yuan(order.total_fee)));
        // charge_way 3 shows the balance row, and 1 or 2 shows the online row; any other value
        // shows neither.
        show(rl_balancePay, order.charge_way == 3);
        tv_onlinePaySum.setText(getString(R.string.order_online_pay_format, yuan(order.total_fee)));
        show(rl_onlinePayment, order.charge_way == 1 || order.charge_way == 2);
        // Status drives the bottom bar. With 1 or 2, cancel shows. With 3, confirm and, if is_cmnt
        // is 0, appraise show. With 4 and is_cmnt 0, only appraise shows. With 4 and is_cmnt 1,
        // the bar and appraise are both hidden. With 0, the bar is visible but both buttons are
        // hidden.
        show(mCancelCardView, order.status == 1 || order.status == 2);
        show(mSureCardView, order.status == 3);
        show(mBottomLayout, order.status <= 3);
        show(mAppraiseLayout, (order.status == 3 || order.status == 4) && order.is_cmnt == 0);
    }
}
