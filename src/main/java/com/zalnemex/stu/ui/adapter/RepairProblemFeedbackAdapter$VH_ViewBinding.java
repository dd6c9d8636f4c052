/*
 * Fills the five view fields of a RepairProblemFeedbackAdapter.VH from its item view and clears
 * them again on unbind. The constructor looks each view up by id and expected type, and unbind
 * works once, since it nulls target and throws on a second call.
 */
package com.zalnemex.stu.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnemex.stu.R;

public class RepairProblemFeedbackAdapter$VH_ViewBinding implements Unbinder {
  private RepairProblemFeedbackAdapter.VH target;

  @UiThread
  public RepairProblemFeedbackAdapter$VH_ViewBinding(RepairProblemFeedbackAdapter.VH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch surfaces as soon as a holder is created.
    target.mIvCommentUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_comment_user_photo, "field 'mIvCommentUserPhoto'", ImageView.class);
    target.mTvCommentUsername = Utils.findRequiredViewAsType(source, R.id.tv_comment_username, "field 'mTvCommentUsername'", TextView.class);
    target.mTvCommentRole = Utils.findRequiredViewAsType(source, R.id.tv_comment_role, "field 'mTvCommentRole'", TextView.class);
    target.mTvCommentDepartment = Utils.findRequiredViewAsType(source, R.id.tv_comment_department, "field 'mTvCommentDepartment'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairProblemFeedbackAdapter.VH target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCommentUserPhoto = null;
    target.mTvCommentUsername = null;
    target.mTvCommentRole = null;
    target.mTvCommentDepartment = null;
    target.tv_delete = null;
  }
}
