/*
 * Binds the view fields of MallSubmitOrderActivity to views in its layout and sends clicks on five
 * of those views to the activity's single onClick, then undoes all of it in unbind. The
 * constructor looks up each id under the given root view, checks its type and stores it on the
 * activity. It keeps each clickable view in its own field so that unbind can later remove the
 * listener. Construction and unbind are both marked @UiThread. A binding can be unbound once; a
 * second unbind throws.
 */
package com.zalnemex.stu.module.e_mall.submitorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.views.AloadingView;

public class MallSubmitOrderActivity_ViewBinding implements Unbinder {
  private MallSubmitOrderActivity target;
  /**
   * These hold the views that were given a click listener, so unbind can remove it. The last two
   * views get no matching field on the activity.
   */
  private View addressItemRootView;
  private View rlRemarkView;
  private View chooseAddressHideView;
  private View rlServedTimeView;
  private View btSubmitOrderView;

  @UiThread
  public MallSubmitOrderActivity_ViewBinding(MallSubmitOrderActivity target) {
    // The window's decor view is the root, so each id is searched for across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSubmitOrderActivity_ViewBinding(final MallSubmitOrderActivity target, View source) {
    // A non-null target means the bindings are live; unbind clears it to mark them gone.
    this.target = target;

    // This one local is reused for every view that also needs a click listener.
    View view;
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressUserName = Utils.findRequiredViewAsType(source, R.id.address_user_name, "field 'addressUserName'", TextView.class);
    target.addressUserGender = Utils.findRequiredViewAsType(source, R.id.address_user_gender, "field 'addressUserGender'", TextView.class);
    target.addressUserPhone = Utils.findRequiredViewAsType(source, R.id.address_user_phone, "field 'addressUserPhone'", TextView.class);
    target.addressEditBtn = Utils.findRequiredViewAsType(source, R.id.address_edit_btn, "field 'addressEditBtn'", ImageView.class);
    // A view that gets both a field and a listener is first fetched as a plain View to attach the
    // listener, then cast for the field. The description string names both, so a missing id or
    // wrong type throws an error naming what was being bound.
    view = Utils.findRequiredView(source, R.id.address_item_root, "field 'addressItemRoot' and method 'onClick'");
    target.addressItemRoot = Utils.castView(view, R.id.address_item_root, "field 'addressItemRoot'", RelativeLayout.class);
    addressItemRootView = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the first one has
    // been handled, so double taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so the activity must tell the views apart by p0's
        // id.
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'onClick'");
    target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.prePay = Utils.findRequiredViewAsType(source, R.id.pre_pay, "field 'prePay'", TextView.class);
    target.rv_SubmitGoods = Utils.findRequiredViewAsType(source, R.id.rv_submit_goods, "field 'rv_SubmitGoods'", RecyclerView.class);
    target.tv_GoodsPrice = Utils.findRequiredViewAsType(source, R.id.submit_order_goods_price, "field 'tv_GoodsPrice'", TextView.class);
    target.tv_GoodsSum = Utils.findRequiredViewAsType(source, R.id.submit_order_goods_sum, "field 'tv_GoodsSum'", TextView.class);
    target.tv_DeliveryPrice = Utils.findRequiredViewAsType(source, R.id.submit_order_delivery_price, "field 'tv_DeliveryPrice'", TextView.class);
    target.tv_totalNumber = Utils.findRequiredViewAsType(source, R.id.submit_order_goods_total_number, "field 'tv_totalNumber'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.submit_order_goods_total_price, "field 'tv_totalPrice'", TextView.class);
    target.tv_PreMoney = Utils.findRequiredViewAsType(source, R.id.pre_money, "field 'tv_PreMoney'", TextView.class);
    target.aLoadingView = Utils.findRequiredViewAsType(source, R.id.submit_order_loading_view, "field 'aLoadingView'", AloadingView.class);
    view = Utils.findRequiredView(source, R.id.choose_address_hide, "field 'chooseAddressHide' and method 'onClick'");
    target.chooseAddressHide = Utils.castView(view, R.id.choose_address_hide, "field 'chooseAddressHide'", RelativeLayout.class);
    chooseAddressHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseAddressHideArrow = Utils.findRequiredViewAsType(source, R.id.choose_address_hide_arrow, "field 'chooseAddressHideArrow'", ImageView.class);
    target.llsubmitHolder = Utils.findRequiredViewAsType(source, R.id.ll_submit_holder, "field 'llsubmitHolder'", LinearLayout.class);
    target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    target.rlSubtract = Utils.findRequiredViewAsType(source, R.id.rl_subtract, "field 'rlSubtract'", RelativeLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_needPaySum = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_sum, "field 'tv_needPaySum'", TextView.class);
    // rl_served_time is only clickable here; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_served_time, "method 'onClick'");
    rlServedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is bound the same way: a click handler only, with no field.
    view = Utils.findRequiredView(source, R.id.bt_submit_order, "method 'onClick'");
    btSubmitOrderView = view;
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
    MallSubmitOrderActivity target = this.target;
    // Clearing target before anything else makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.addressName = null;
    target.addressUserName = null;
    target.addressUserGender = null;
    target.addressUserPhone = null;
    target.addressEditBtn = null;
    target.addressItemRoot = null;
    target.tvRemark = null;
    target.rlRemark = null;
    target.prePay = null;
    target.rv_SubmitGoods = null;
    target.tv_GoodsPrice = null;
    target.tv_GoodsSum = null;
    target.tv_DeliveryPrice = null;
    target.tv_totalNumber = null;
    target.tv_totalPrice = null;
    target.tv_PreMoney = null;
    target.aLoadingView = null;
    target.chooseAddressHide = null;
    target.chooseAddressHideArrow = null;
    target.llsubmitHolder = null;
    target.tvSubtract = null;
    target.rlSubtract = null;
    target.ll_balance = null;
    target.tv_balance = null;
    target.tv_amount = null;
    target.tv_needPaySum = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped.
    addressItemRootView.setOnClickListener(null);
    addressItemRootView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    chooseAddressHideView.setOnClickListener(null);
    chooseAddressHideView = null;
    rlServedTimeView.setOnClickListener(null);
    rlServedTimeView = null;
    btSubmitOrderView.setOnClickListener(null);
    btSubmitOrderView = null;
  }
}
