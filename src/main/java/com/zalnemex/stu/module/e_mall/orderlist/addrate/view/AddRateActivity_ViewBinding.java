/*
 * Binds five AddRateActivity views into its fields and connects single_btn to the activity's
 * no-argument onClick, which submits the rating. unbind nulls those fields and detaches the
 * button's listener, and a second call throws IllegalStateException. The description box is not
 * bound here, because the activity looks it up itself.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnemex.express.util.XCRoundImageView;
import com.zalnemex.stu.R;
import com.zalnemex.stu.customwidgets.RatingBar;
import com.zalnemex.stu.ui.views.MyRecycleView;

public class AddRateActivity_ViewBinding implements Unbinder {
  private AddRateActivity target;

  /**
   * Kept so unbind can remove the listener, since the activity has no field for this button.
   */
  private View singleBtnView;

  @UiThread
  public AddRateActivity_ViewBinding(AddRateActivity target) {
    // The decor view is the lookup root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRateActivity_ViewBinding(final AddRateActivity target, View source) {
    this.target = target;

    View view;
    target.mDishRecycleView = Utils.findRequiredViewAsType(source, R.id.dish_recycleView, "field 'mDishRecycleView'", MyRecycleView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", XCRoundImageView.class);
    target.mSellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'mSellerName'", TextView.class);
    target.mRatingRbDelivery = Utils.findRequiredViewAsType(source, R.id.rating_rb_delivery, "field 'mRatingRbDelivery'", RatingBar.class);
    target.mRatingRbQuality = Utils.findRequiredViewAsType(source, R.id.rating_rb_quality, "field 'mRatingRbQuality'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.single_btn, "method 'onClick'");
    singleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on; the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRateActivity target = this.target;
    // Guards against unbinding twice, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDishRecycleView = null;
    target.mIcon = null;
    target.mSellerName = null;
    target.mRatingRbDelivery = null;
    target.mRatingRbQuality = null;

    singleBtnView.setOnClickListener(null);
    singleBtnView = null;
  }
}
