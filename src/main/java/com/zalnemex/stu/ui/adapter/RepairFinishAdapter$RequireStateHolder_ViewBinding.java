/*
 * ButterKnife binding for the row holder of RepairFinishAdapter: the constructor finds each view
 * in the row's source view and writes it into the holder's field, and unbind nulls those fields
 * again and drops the holder. One binding is made per holder and it supports exactly one unbind.
 * Any id missing from the row layout, or a view of a different class, makes the constructor throw.
 */
package com.zalnemex.stu.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;

/**
 * Binds the 15 views of one RepairFinishAdapter row; unbind() releases them.
 */
public class RepairFinishAdapter$RequireStateHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind and is null afterwards, which unbind treats as
   * already cleared.
   */
  private RepairFinishAdapter.RequireStateHolder target;

  /**
   * There is only this two-argument form, so the caller passes the row's item view as source.
   */
  @UiThread
  public RepairFinishAdapter$RequireStateHolder_ViewBinding(RepairFinishAdapter.RequireStateHolder target, View source) {
    this.target = target;

    // The third argument names the field in the exception ButterKnife throws when the lookup
    // fails, pointing at the field to check.
    target.cvRepair = Utils.findRequiredViewAsType(source, R.id.cv_repair, "field 'cvRepair'", CardView.class);
    target.ivRepairIcon = Utils.findRequiredViewAsType(source, R.id.iv_repair_icon, "field 'ivRepairIcon'", ImageView.class);
    target.tvRepairName = Utils.findRequiredViewAsType(source, R.id.tv_repair_name, "field 'tvRepairName'", TextView.class);
    target.tvRepairState = Utils.findRequiredViewAsType(source, R.id.tv_repair_state, "field 'tvRepairState'", TextView.class);
    target.tvRepairOddNum = Utils.findRequiredViewAsType(source, R.id.tv_repair_odd_num, "field 'tvRepairOddNum'", TextView.class);
    target.tvRepairCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_commit_time, "field 'tvRepairCommitTime'", TextView.class);
    target.tvRepairAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_appointment_time, "field 'tvRepairAppointmentTime'", TextView.class);
    target.tvRepairFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_finish_time, "field 'tvRepairFinishTime'", TextView.class);
    target.llRepairPerson = Utils.findRequiredViewAsType(source, R.id.ll_repair_person, "field 'llRepairPerson'", LinearLayout.class);
    target.tvRepairPerson = Utils.findRequiredViewAsType(source, R.id.tv_repair_person, "field 'tvRepairPerson'", TextView.class);
    // The field name and the id differ in spelling; the id tv_repair_call is what must exist in
    // the row layout.
    target.tvReapirCall = Utils.findRequiredViewAsType(source, R.id.tv_repair_call, "field 'tvReapirCall'", TextView.class);
    target.llRepairStopReason = Utils.findRequiredViewAsType(source, R.id.ll_repair_stop_reason, "field 'llRepairStopReason'", LinearLayout.class);
    target.tvRepairStopReason = Utils.findRequiredViewAsType(source, R.id.tv_repair_stop_reason, "field 'tvRepairStopReason'", TextView.class);
    target.btRepairCmt = Utils.findRequiredViewAsType(source, R.id.bt_repair_cmt, "field 'btRepairCmt'", Button.class);
    target.rlRepairCmt = Utils.findRequiredViewAsType(source, R.id.rl_repair_cmt, "field 'rlRepairCmt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairFinishAdapter.RequireStateHolder target = this.target;
    // A second call finds target null and throws, so a double release is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so both lists must be kept in step
    // when a view is added or removed.
    target.cvRepair = null;
    target.ivRepairIcon = null;
    target.tvRepairName = null;
    target.tvRepairState = null;
    target.tvRepairOddNum = null;
    target.tvRepairCommitTime = null;
    target.tvRepairAppointmentTime = null;
    target.tvRepairFinishTime = null;
    target.llRepairPerson = null;
    target.tvRepairPerson = null;
    target.tvReapirCall = null;
    target.llRepairStopReason = null;
    target.tvRepairStopReason = null;
    target.btRepairCmt = null;
    target.rlRepairCmt = null;
  }
}
