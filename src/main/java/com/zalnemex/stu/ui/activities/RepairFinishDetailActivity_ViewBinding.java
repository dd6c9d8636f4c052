/*
 * Binds the views of RepairFinishDetailActivity. The constructor looks up each required view by id
 * in a source view, checks its type and stores it in the matching field of the activity. unbind
 * sets all those fields back to null. The binding holds its own reference to the activity only
 * until unbind runs, so a second unbind call throws. A layout change that removes or retypes one
 * of these ids makes construction fail, rather than leaving a field null.
 */
package com.zalnemex.stu.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.StatusSequenceView;

public class RepairFinishDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses null here to detect a
   * repeated call.
   */
  private RepairFinishDetailActivity target;

  @UiThread
  public RepairFinishDetailActivity_ViewBinding(RepairFinishDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairFinishDetailActivity_ViewBinding(RepairFinishDetailActivity target, View source) {
    // The activity is kept so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not found or the view is not of the
    // given class, and the message names the field using the description string.
    target.ssvMessageState = Utils.findRequiredViewAsType(source, R.id.ssv_message_state, "field 'ssvMessageState'", StatusSequenceView.class);
    target.tvRepairStopReason = Utils.findRequiredViewAsType(source, R.id.tv_repair_stop_reason, "field 'tvRepairStopReason'", TextView.class);
    target.llRepairStopReason = Utils.findRequiredViewAsType(source, R.id.ll_repair_stop_reason, "field 'llRepairStopReason'", LinearLayout.class);
    target.tvRepairProjectName = Utils.findRequiredViewAsType(source, R.id.tv_repair_project_name, "field 'tvRepairProjectName'", TextView.class);
    target.tvRepairId = Utils.findRequiredViewAsType(source, R.id.tv_repair_id, "field 'tvRepairId'", TextView.class);
    target.tvRepairCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_commit_time, "field 'tvRepairCommitTime'", TextView.class);
    target.tvRepairAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_appointment_time, "field 'tvRepairAppointmentTime'", TextView.class);
    target.tvRepairFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_finish_time, "field 'tvRepairFinishTime'", TextView.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.tvRepairPerson = Utils.findRequiredViewAsType(source, R.id.tv_repair_person, "field 'tvRepairPerson'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.llRepairPerson = Utils.findRequiredViewAsType(source, R.id.ll_repair_person, "field 'llRepairPerson'", LinearLayout.class);
    target.tvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
    target.llStateDetail = Utils.findRequiredViewAsType(source, R.id.ll_state_detail, "field 'llStateDetail'", LinearLayout.class);
    target.tvRepairContent = Utils.findRequiredViewAsType(source, R.id.tv_repair_content, "field 'tvRepairContent'", TextView.class);
    target.rvRepairPic = Utils.findRequiredViewAsType(source, R.id.rv_repair_pic, "field 'rvRepairPic'", RecyclerView.class);
    target.llCmtDetail = Utils.findRequiredViewAsType(source, R.id.ll_cmt_detail, "field 'llCmtDetail'", LinearLayout.class);
    target.tvRepairSupportName = Utils.findRequiredViewAsType(source, R.id.tv_repair_support_name, "field 'tvRepairSupportName'", TextView.class);
    target.tvRepairSupportPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_support_phone, "field 'tvRepairSupportPhone'", TextView.class);
    target.tvRepairSupportAddr = Utils.findRequiredViewAsType(source, R.id.tv_repair_support_addr, "field 'tvRepairSupportAddr'", TextView.class);
    target.btRepairCmt = Utils.findRequiredViewAsType(source, R.id.bt_repair_cmt, "field 'btRepairCmt'", Button.class);
    target.rlBt = Utils.findRequiredViewAsType(source, R.id.rl_bt, "field 'rlBt'", RelativeLayout.class);
    target.svMessage = Utils.findRequiredViewAsType(source, R.id.sv_message, "field 'svMessage'", ScrollView.class);
    target.llAddrInfo = Utils.findRequiredViewAsType(source, R.id.ll_addr_info, "field 'llAddrInfo'", LinearLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", AloadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_repair_progress = Utils.findRequiredViewAsType(source, R.id.tv_repair_progress, "field 'tv_repair_progress'", TextView.class);
    // The field name and the id differ here: tv_repair_cmnt is bound to repair_cmnt, while
    // recyclerView_cmnt below uses rv_repair_cmnt.
    target.tv_repair_cmnt = Utils.findRequiredViewAsType(source, R.id.repair_cmnt, "field 'tv_repair_cmnt'", TextView.class);
    target.recyclerView_cmnt = Utils.findRequiredViewAsType(source, R.id.rv_repair_cmnt, "field 'recyclerView_cmnt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the view fields can still be
    // nulled after the binding lets go of the activity.
    RepairFinishDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before nulling the views means any later unbind hits the exception above.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer refers to views from
    // the bound layout.
    target.ssvMessageState = null;
    target.tvRepairStopReason = null;
    target.llRepairStopReason = null;
    target.tvRepairProjectName = null;
    target.tvRepairId = null;
    target.tvRepairCommitTime = null;
    target.tvRepairAppointmentTime = null;
    target.tvRepairFinishTime = null;
    target.llFinishTime = null;
    target.tvRepairPerson = null;
    target.tvCall = null;
    target.llRepairPerson = null;
    target.tvLookAll = null;
    target.llStateDetail = null;
    target.tvRepairContent = null;
    target.rvRepairPic = null;
    target.llCmtDetail = null;
    target.tvRepairSupportName = null;
    target.tvRepairSupportPhone = null;
    target.tvRepairSupportAddr = null;
    target.btRepairCmt = null;
    target.rlBt = null;
    target.svMessage = null;
    target.llAddrInfo = null;
    target.loadView = null;
    target.recyclerView = null;
    target.tv_repair_progress = null;
    target.tv_repair_cmnt = null;
    target.recyclerView_cmnt = null;
  }
}
