/*
 * Builds the ButterKnife binding for the unfinished-repair detail screen: the constructor looks up
 * 26 views in a source view and stores each in a field of the activity, and unbind nulls the same
 * 26 fields. The binding keeps the activity in target until unbind, which may run only once. The
 * views must already exist when the constructor runs, so it belongs after the layout is set. Any
 * missing id, or a view of the wrong class, stops the binding with an exception.
 */
package com.zalnemex.stu.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.StatusSequenceView;

/**
 * This wires the fields of RepairUnfinishDetailActivity to views by id. unbind sets every wired
 * field back to null.
 */
public class RepairUnfinishDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is what marks the bindings as already
   * cleared.
   */
  private RepairUnfinishDetailActivity target;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole view
   * tree; the activity's content has to be set before this is called.
   */
  @UiThread
  public RepairUnfinishDetailActivity_ViewBinding(RepairUnfinishDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below passes a field description that ButterKnife puts into the error it throws
   * when the id is absent from source or the view is not of the given class, so a layout change
   * fails here rather than as a later null.
   */
  @UiThread
  public RepairUnfinishDetailActivity_ViewBinding(RepairUnfinishDetailActivity target, View source) {
    this.target = target;

    target.tvRepairId = Utils.findRequiredViewAsType(source, R.id.tv_repair_id, "field 'tvRepairId'", TextView.class);
    target.tvRepairCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_commit_time, "field 'tvRepairCommitTime'", TextView.class);
    target.tvRepairFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_finish_time, "field 'tvRepairFinishTime'", TextView.class);
    target.tvRepairSupportName = Utils.findRequiredViewAsType(source, R.id.tv_repair_support_name, "field 'tvRepairSupportName'", TextView.class);
    target.tvRepairSupportPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_support_phone, "field 'tvRepairSupportPhone'", TextView.class);
    target.tvRepairSupportAddr = Utils.findRequiredViewAsType(source, R.id.tv_repair_support_addr, "field 'tvRepairSupportAddr'", TextView.class);
    target.tvRepairProjectName = Utils.findRequiredViewAsType(source, R.id.tv_repair_project_name, "field 'tvRepairProjectName'", TextView.class);
    target.tvRepairContent = Utils.findRequiredViewAsType(source, R.id.tv_repair_content, "field 'tvRepairContent'", TextView.class);
    target.tvRepairAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_repair_appointment_time, "field 'tvRepairAppointmentTime'", TextView.class);
    target.tvRepairPerson = Utils.findRequiredViewAsType(source, R.id.tv_repair_person, "field 'tvRepairPerson'", TextView.class);
    // Two RecyclerViews are bound: rvRepairPic here and recyclerView further down, each from its
    // own id.
    target.rvRepairPic = Utils.findRequiredViewAsType(source, R.id.rv_repair_pic, "field 'rvRepairPic'", RecyclerView.class);
    target.btRepairBack = Utils.findRequiredViewAsType(source, R.id.bt_repair_back, "field 'btRepairBack'", Button.class);
    target.btRepairQuick = Utils.findRequiredViewAsType(source, R.id.bt_repair_quick, "field 'btRepairQuick'", Button.class);
    target.llAddrInfo = Utils.findRequiredViewAsType(source, R.id.ll_addr_info, "field 'llAddrInfo'", LinearLayout.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.llRepairPerson = Utils.findRequiredViewAsType(source, R.id.ll_repair_person, "field 'llRepairPerson'", LinearLayout.class);
    target.ssvMessageState = Utils.findRequiredViewAsType(source, R.id.ssv_message_state, "field 'ssvMessageState'", StatusSequenceView.class);
    target.tv_repair_progress = Utils.findRequiredViewAsType(source, R.id.tv_repair_progress, "field 'tv_repair_progress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.svMessage = Utils.findRequiredViewAsType(source, R.id.sv_message, "field 'svMessage'", NestedScrollView.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", AloadingView.class);
    target.llCmtDetail = Utils.findRequiredViewAsType(source, R.id.ll_cmt_detail, "field 'llCmtDetail'", LinearLayout.class);
    // The class checked for rl_bt is LinearLayout, so that id has to name a LinearLayout or a
    // subclass in the layout.
    target.rlBt = Utils.findRequiredViewAsType(source, R.id.rl_bt, "field 'rlBt'", LinearLayout.class);
    target.llStateDetail = Utils.findRequiredViewAsType(source, R.id.ll_state_detail, "field 'llStateDetail'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvLookAll = Utils.findRequiredViewAsType(source, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
  }

  /**
   * Releases the view references so the activity no longer holds them; a second call throws
   * instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    RepairUnfinishDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches a repeat call even though
    // the local copy is still used below.
    this.target = null;

    target.tvRepairId = null;
    target.tvRepairCommitTime = null;
    target.tvRepairFinishTime = null;
    target.tvRepairSupportName = null;
    target.tvRepairSupportPhone = null;
    target.tvRepairSupportAddr = null;
    target.tvRepairProjectName = null;
    target.tvRepairContent = null;
    target.tvRepairAppointmentTime = null;
    target.tvRepairPerson = null;
    target.rvRepairPic = null;
    target.btRepairBack = null;
    target.btRepairQuick = null;
    target.llAddrInfo = null;
    target.llFinishTime = null;
    target.llRepairPerson = null;
    target.ssvMessageState = null;
    target.tv_repair_progress = null;
    target.recyclerView = null;
    target.svMessage = null;
    target.loadView = null;
    target.llCmtDetail = null;
    target.rlBt = null;
    target.llStateDetail = null;
    target.tvCall = null;
    target.tvLookAll = null;
  }
}
