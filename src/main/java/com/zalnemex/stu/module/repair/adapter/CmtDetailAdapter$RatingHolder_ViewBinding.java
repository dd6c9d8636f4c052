/*
 * Butter Knife binding for a rating row. The constructor looks up the label and the rating bar in
 * the row view and stores them on the holder. unbind clears them again so the holder keeps no
 * views.
 */
package com.zalnemex.stu.module.repair.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;
import com.zalnemex.stu.customwidgets.RatingBar;

/**
 * Binds the label and the RatingBar of CmtDetailAdapter.RatingHolder; unbind() releases them.
 */
public class CmtDetailAdapter$RatingHolder_ViewBinding implements Unbinder {
  private CmtDetailAdapter.RatingHolder target;

  @UiThread
  public CmtDetailAdapter$RatingHolder_ViewBinding(CmtDetailAdapter.RatingHolder target, View source) {
    this.target = target;

    // This throws if the view is missing or is not of the given type; the quoted field name is
    // used in that error.
    target.tvCmtLable = Utils.findRequiredViewAsType(source, R.id.tv_cmt_lable, "field 'tvCmtLable'", TextView.class);
    target.ratingRb = Utils.findRequiredViewAsType(source, R.id.rating_rb, "field 'ratingRb'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmtDetailAdapter.RatingHolder target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCmtLable = null;
    target.ratingRb = null;
  }
}
