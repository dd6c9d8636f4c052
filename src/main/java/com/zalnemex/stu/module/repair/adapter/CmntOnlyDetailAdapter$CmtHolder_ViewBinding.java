/*
 * Binds the three text views of a CmntOnlyDetailAdapter.CmtHolder from its item view and nulls
 * them again on unbind. The holder's constructor triggers the binding through ButterKnife.bind.
 */
package com.zalnemex.stu.module.repair.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;

public class CmntOnlyDetailAdapter$CmtHolder_ViewBinding implements Unbinder {
  private CmntOnlyDetailAdapter.CmtHolder target;

  @UiThread
  public CmntOnlyDetailAdapter$CmtHolder_ViewBinding(CmntOnlyDetailAdapter.CmtHolder target,
      View source) {
    // The view ids are searched only within source, the holder's item view.
    this.target = target;

    target.tvCmtPerson = Utils.findRequiredViewAsType(source, R.id.tv_cmt_person, "field 'tvCmtPerson'", TextView.class);
    target.tvCmtCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_cmt_create_time, "field 'tvCmtCreateTime'", TextView.class);
    target.tvCmtInfo = Utils.findRequiredViewAsType(source, R.id.tv_cmt_info, "field 'tvCmtInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmntOnlyDetailAdapter.CmtHolder target = this.target;
    // Guards against unbinding twice: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCmtPerson = null;
    target.tvCmtCreateTime = null;
    target.tvCmtInfo = null;
  }
}
