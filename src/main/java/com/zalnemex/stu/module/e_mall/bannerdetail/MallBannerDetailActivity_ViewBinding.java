/*
 * Binds MallBannerDetailActivity's web view and loading view by id, found in the decor view by
 * default, and clears both again on unbind.
 */
package com.zalnemex.stu.module.e_mall.bannerdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.ProgressWebView;

public class MallBannerDetailActivity_ViewBinding implements Unbinder {
  private MallBannerDetailActivity target;

  @UiThread
  public MallBannerDetailActivity_ViewBinding(MallBannerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallBannerDetailActivity_ViewBinding(MallBannerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain both ids.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ProgressWebView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallBannerDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingView = null;
  }
}
