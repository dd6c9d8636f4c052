/*
 * Connects a SystemMessageAdapter.ItemViewHolder to its item view: the title, time, content, root
 * and icon views are found by id, and taps on the root call the holder's clickItem. unbind clears
 * those fields and the root's click listener, and may run only once.
 */
package com.zalnemex.stu.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;

public class SystemMessageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.ItemViewHolder target;

  private View rootView;

  @UiThread
  public SystemMessageAdapter$ItemViewHolder_ViewBinding(
      final SystemMessageAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.system_msg_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.system_msg_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.system_msg_content, "field 'mContent'", TextView.class);
    // The root is also kept in rootView so unbind can remove its listener after the target's
    // fields are nulled.
    View view = Utils.findRequiredView(source, R.id.system_msg_root, "field 'root' and method 'clickItem'");
    target.root = view;
    rootView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs clickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    target.systemMsgIcon = Utils.findRequiredViewAsType(source, R.id.system_msg_icon, "field 'systemMsgIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
    target.root = null;
    target.systemMsgIcon = null;

    // Removing the listener drops its captured reference to the holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
