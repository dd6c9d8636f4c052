/*
 * Butter Knife binding for the evaluation fragment: it finds the loading view and the evaluation
 * RecyclerView under the given root view and stores them in the fragment's fields, and unbind sets
 * both to null. There is only the view-taking constructor, so the caller passes the fragment's
 * inflated layout.
 */
package com.zalnemex.stu.module.order.dishes.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.views.AloadingView;

public class DishesEvaluateFragment_ViewBinding implements Unbinder {
  private DishesEvaluateFragment target;

  @UiThread
  public DishesEvaluateFragment_ViewBinding(DishesEvaluateFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or holds another view type.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'mLoadingView'", AloadingView.class);
    target.mRvEvaluateRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_list, "field 'mRvEvaluateRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DishesEvaluateFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mRvEvaluateRecyclerView = null;
  }
}
