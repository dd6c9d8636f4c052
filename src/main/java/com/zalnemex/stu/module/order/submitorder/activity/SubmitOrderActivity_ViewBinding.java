/*
 * Binds the submit-order screen's views into fields of a SubmitOrderActivity and sends clicks on
 * five of them to the activity's single onClick method. The constructor looks up each view by id
 * under a root view, casts it to the field's type and assigns it to the target. For each clickable
 * view it also keeps the view in a private field and installs a debouncing listener. unbind
 * reverses this: it nulls the target's fields and detaches those listeners. The binding is created
 * and cleared on the UI thread, and unbind may run only once; a second call throws.
 */
package com.zalnemex.stu.module.order.submitorder.activity;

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

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private SubmitOrderActivity target;

  /**
   * Views that got click listeners, kept so unbind can detach them. The submit button has no field
   * on the target, so its entry here is the only handle to it.
   */
  private View addressItemRootView;
  private View rlServedTimeView;
  private View rlRemarkView;
  private View chooseAddressHideView;
  private View btSubmitOrderView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // and the quoted description goes into that error message; one missing view aborts the whole
    // binding.
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressUserName = Utils.findRequiredViewAsType(source, R.id.address_user_name, "field 'addressUserName'", TextView.class);
    target.addressUserGender = Utils.findRequiredViewAsType(source, R.id.address_user_gender, "field 'addressUserGender'", TextView.class);
    target.addressUserPhone = Utils.findRequiredViewAsType(source, R.id.address_user_phone, "field 'addressUserPhone'", TextView.class);
    target.addressEditBtn = Utils.findRequiredViewAsType(source, R.id.address_edit_btn, "field 'addressEditBtn'", ImageView.class);
    // Clickable views are found first and then cast separately, so the same View object is
    // assigned to the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.address_item_root, "field 'addressItemRoot' and method 'onClick'");
    target.addressItemRoot = Utils.castView(view, R.id.address_item_root, "field 'addressItemRoot'", RelativeLayout.class);
    addressItemRootView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // re-enabled, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so the activity has to tell the sources apart
        // by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvServedTime = Utils.findRequiredViewAsType(source, R.id.tv_served_time, "field 'tvServedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_served_time, "field 'rlServedTime' and method 'onClick'");
    target.rlServedTime = Utils.castView(view, R.id.rl_served_time, "field 'rlServedTime'", RelativeLayout.class);
    rlServedTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.tv_MealBoxPrice = Utils.findRequiredViewAsType(source, R.id.submit_order_meal_box_price, "field 'tv_MealBoxPrice'", TextView.class);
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
    // The submit button is bound only for its click; the description names just the method because
    // no target field receives it.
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
    SubmitOrderActivity target = this.target;
    // The target is read into a local before this.target is nulled, so the fields can still be
    // cleared after the binding is marked as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds the bound view tree after
    // unbinding.
    target.addressName = null;
    target.addressUserName = null;
    target.addressUserGender = null;
    target.addressUserPhone = null;
    target.addressEditBtn = null;
    target.addressItemRoot = null;
    target.tvServedTime = null;
    target.rlServedTime = null;
    target.tvRemark = null;
    target.rlRemark = null;
    target.prePay = null;
    target.rv_SubmitGoods = null;
    target.tv_GoodsPrice = null;
    target.tv_GoodsSum = null;
    target.tv_MealBoxPrice = null;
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

    // Removing the listeners breaks the link from each view back to the activity, since every
    // listener captures target.
    addressItemRootView.setOnClickListener(null);
    addressItemRootView = null;
    rlServedTimeView.setOnClickListener(null);
    rlServedTimeView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    chooseAddressHideView.setOnClickListener(null);
    chooseAddressHideView = null;
    btSubmitOrderView.setOnClickListener(null);
    btSubmitOrderView = null;
  }
}
