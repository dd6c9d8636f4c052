/*
 * Binds the four views of a CmtDetailAdapter.CmtHolder, the person, time and content text plus the
 * picture list, and nulls them on unbind. A lookup that fails throws from the constructor.
 */
package com.zalnemex.stu.module.repair.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;

public class CmtDetailAdapter$CmtHolder_ViewBinding implements Unbinder {
  private CmtDetailAdapter.CmtHolder target;

  @UiThread
  public CmtDetailAdapter$CmtHolder_ViewBinding(CmtDetailAdapter.CmtHolder target, View source) {
    this.target = target;

    target.tvCmtPerson = Utils.findRequiredViewAsType(source, R.id.tv_cmt_person, "field 'tvCmtPerson'", TextView.class);
    target.tvCmtCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_cmt_create_time, "field 'tvCmtCreateTime'", TextView.class);
    target.tvCmtInfo = Utils.findRequiredViewAsType(source, R.id.tv_cmt_info, "field 'tvCmtInfo'", TextView.class);
    // The picture strip's field name differs from its layout id, rv_add_picture.
    target.rvRepairPic = Utils.findRequiredViewAsType(source, R.id.rv_add_picture, "field 'rvRepairPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmtDetailAdapter.CmtHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCmtPerson = null;
    target.tvCmtCreateTime = null;
    target.tvCmtInfo = null;
    target.rvRepairPic = null;
  }
}
