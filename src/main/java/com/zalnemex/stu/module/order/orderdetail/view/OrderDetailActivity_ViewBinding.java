/*
 * Binds the order-detail screen's layout views into fields of an OrderDetailActivity and routes
 * clicks on six of those views to the activity's single onClick method. The constructor looks up
 * each view by resource id inside a source view and assigns it to the matching activity field. For
 * the clickable views, it also keeps its own reference and attaches a debouncing click listener.
 * unbind reverses this: it clears every activity field, detaches each listener, and makes the
 * binding unusable, so it must be called at most once after construction.
 */
package com.zalnemex.stu.module.order.orderdetail.view;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker, so a second unbind fails instead of silently doing nothing.
   */
  private OrderDetailActivity target;

  /**
   * These six references exist only so unbind can remove the listeners later; moreStateView and
   * llAllView have no matching activity field at all.
   */
  private View cancelView;
  private View sureView;
  private View appraiseView;
  private View llComplaintView;
  private View moreStateView;
  private View llAllView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any view anywhere in the activity's
    // window can be found; the content view must already be set or the required lookups below will
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Stored first so unbind can later reach the activity; the anonymous listeners below capture
    // the final parameter directly rather than this field.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type; the quoted description only feeds that error message.
    target.mMyOrderDetail = Utils.findRequiredViewAsType(source, R.id.my_order_detail, "field 'mMyOrderDetail'", MyRecycleView.class);
    View view;
    // Found and cast in two steps because the same untyped view is needed both for the typed field
    // and for attaching the listener and being kept for unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", Button.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat taps; every clickable view forwards the clicked
    // view itself, so the activity's onClick must tell the six apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.mBoxNum = Utils.findRequiredViewAsType(source, R.id.box_num, "field 'mBoxNum'", TextView.class);
    target.mBoxFee = Utils.findRequiredViewAsType(source, R.id.box_fee, "field 'mBoxFee'", TextView.class);
    target.mDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'mDeliveryFee'", TextView.class);
    // Kept as a plain View with no cast, so any view type at line_view_full_cut is accepted.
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
    // Click-only binding: the activity gets no field for this view, only the onClick routing.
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
    OrderDetailActivity target = this.target;
    // Reads into a local first so the null check and the clearing below act on one consistent
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if later steps throw, the binding already counts as
    // unbound.
    this.target = null;

    // Releasing every view reference lets the layout be collected while the activity object may
    // still be alive; after this, activity code touching these fields sees null.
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
    target.mBoxNum = null;
    target.mBoxFee = null;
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

    // Listeners are removed because each anonymous listener holds the activity; the stored views
    // are non-null here since the constructor set all six or threw.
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
