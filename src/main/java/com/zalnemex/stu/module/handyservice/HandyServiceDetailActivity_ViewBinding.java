/*
 * Butter Knife binding for the handy service detail activity: the constructor finds the loading
 * view and the web view and stores them in the activity's fields, and unbind sets both back to
 * null.
 */
package com.zalnemex.stu.module.handyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.ProgressWebView;

public class HandyServiceDetailActivity_ViewBinding implements Unbinder {
  private HandyServiceDetailActivity target;

  @UiThread
  public HandyServiceDetailActivity_ViewBinding(HandyServiceDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandyServiceDetailActivity_ViewBinding(HandyServiceDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or holds another view type; the string names the field in that
    // error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AloadingView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandyServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.webView = null;
  }
}
