/*
 * Binds the order-detail screen's views into fields of MallOrderDetailActivity and sends clicks
 * from six views to its single onClick(View) handler. The two-argument constructor looks up each
 * required id under the given root, casts it to the field's type and assigns it to the activity.
 * For each clickable view it also keeps its own reference, so unbind can detach the listener
 * later. unbind may run only once after construction: it nulls every bound field and listener, and
 * a second call throws IllegalStateException.
 */
package com.zalnemex.stu.module.e_mall.orderdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.MyRecycleView;

public class MallOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which is the state unbind
   * checks for.
   */
  private MallOrderDetailActivity target;

  /**
   * Clickable views are kept here because more_state and ll_all have no field on the activity, and
   * unbind needs a reference to each one to remove its listener.
   */
  private View cancelView;

  private View sureView;

  private View appraiseView;

  private View llComplaintView;

  private View moreStateView;

  private View llAllView;

  @UiThread
  public MallOrderDetailActivity_ViewBinding(MallOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required-view lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field or method in that error.
    target.mMyOrderDetail = Utils.findRequiredViewAsType(source, R.id.my_order_detail, "field 'mMyOrderDetail'", MyRecycleView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
    cancelView = view;
    // The debouncing listener drops a click that arrives before the main thread's next posted
    // frame, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, so the activity must tell them apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mDeliveryPerson = Utils.findRequiredViewAsType(source, R.id.delivery_person, "field 'mDeliveryPerson'", TextView.class);
    target.mDeliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'mDeliveryTime'", TextView.class);
    target.mAddressInfo = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'mAddressInfo'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'mRemarks'", TextView.class);
    target.mDishNum = Utils.findRequiredViewAsType(source, R.id.dish_num, "field 'mDishNum'", TextView.class);
    target.mDishFee = Utils.findRequiredViewAsType(source, R.id.dish_fee, "field 'mDishFee'", TextView.class);
    target.mDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mDeliveryFee'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mline = Utils.findRequiredView(source, R.id.line_view_full_cut, "field 'mline'");
    target.ll_fullCut = Utils.findRequiredViewAsType(source, R.id.ll_full_cut, "field 'll_fullCut'", LinearLayout.class);
    target.tv_fullCut = Utils.findRequiredViewAsType(source, R.id.tv_full_cut_fee, "field 'tv_fullCut'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'mTotalNum'", TextView.class);
    target.mTotalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'mTotalFee'", TextView.class);
    target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'mRemarkLayout'", LinearLayout.class);
    target.mAppraiseLayout = Utils.findRequiredViewAsType(source, R.id.appraise_layout, "field 'mAppraiseLayout'", LinearLayout.class);
    target.mCancelCardView = Utils.findRequiredViewAsType(source, R.id.cancel_cardView, "field 'mCancelCardView'", CardView.class);
    target.mSureCardView = Utils.findRequiredViewAsType(source, R.id.sure_cardView, "field 'mSureCardView'", CardView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", AloadingView.class);
    target.mCancelReason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'mCancelReason'", TextView.class);
    target.mArrowRight = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'mArrowRight'", ImageView.class);
    target.mActivityOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_order_detail, "field 'mActivityOrderDetail'", LinearLayout.class);
    target.mOrderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'mOrderState'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderDesc = Utils.findRequiredViewAsType(source, R.id.order_desc, "field 'mOrderDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appraise, "field 'mAppraise' and method 'onClick'");
    target.mAppraise = Utils.castView(view, R.id.appraise, "field 'mAppraise'", TextView.class);
    appraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPayInfo = Utils.findRequiredViewAsType(source, R.id.pay_info, "field 'mPayInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_complaint, "field 'mLlComplaint' and method 'onClick'");
    target.mLlComplaint = Utils.castView(view, R.id.ll_complaint, "field 'mLlComplaint'", LinearLayout.class);
    llComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvReplyState = Utils.findRequiredViewAsType(source, R.id.tv_reply_state, "field 'mTvReplyState'", TextView.class);
    target.mTvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'mTvComplaint'", TextView.class);
    target.rl_balancePay = Utils.findRequiredViewAsType(source, R.id.rl_balance_pay, "field 'rl_balancePay'", RelativeLayout.class);
    target.tv_balancePaySum = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay_sum, "field 'tv_balancePaySum'", TextView.class);
    target.rl_onlinePayment = Utils.findRequiredViewAsType(source, R.id.rl_online_payment, "field 'rl_onlinePayment'", RelativeLayout.class);
    target.tv_onlinePaySum = Utils.findRequiredViewAsType(source, R.id.tv_online_pay_sum, "field 'tv_onlinePaySum'", TextView.class);
    // Bound only to attach the click handler; no activity field receives this view or the ll_all
    // view below.
    view = Utils.findRequiredView(source, R.id.more_state, "method 'onClick'");
    moreStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step fails, the next unbind call
    // still hits the guard above.
    this.target = null;

    // After this, the activity holds no view references, and code that touches these fields will
    // get a NullPointerException.
    target.mMyOrderDetail = null;
    target.mCancel = null;
    target.mSure = null;
    target.mOrderNum = null;
    target.mDeliveryPerson = null;
    target.mDeliveryTime = null;
    target.mAddressInfo = null;
    target.mRemarks = null;
    target.mDishNum = null;
    target.mDishFee = null;
    target.mDeliveryFee = null;
    target.mline = null;
    target.ll_fullCut = null;
    target.tv_fullCut = null;
    target.mTotalNum = null;
    target.mTotalFee = null;
    target.mRemarkLayout = null;
    target.mAppraiseLayout = null;
    target.mCancelCardView = null;
    target.mSureCardView = null;
    target.mBottomLayout = null;
    target.mLoadingView = null;
    target.mCancelReason = null;
    target.mArrowRight = null;
    target.mActivityOrderDetail = null;
    target.mOrderState = null;
    target.mOrderTime = null;
    target.mOrderDesc = null;
    target.mAppraise = null;
    target.mPayInfo = null;
    target.mLlComplaint = null;
    target.mTvReplyState = null;
    target.mTvComplaint = null;
    target.rl_balancePay = null;
    target.tv_balancePaySum = null;
    target.rl_onlinePayment = null;
    target.tv_onlinePaySum = null;

    // Each anonymous listener captures target, so it is removed from its view to drop that
    // reference before the stored view is released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    appraiseView.setOnClickListener(null);
    appraiseView = null;
    llComplaintView.setOnClickListener(null);
    llComplaintView = null;
    moreStateView.setOnClickListener(null);
    moreStateView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
