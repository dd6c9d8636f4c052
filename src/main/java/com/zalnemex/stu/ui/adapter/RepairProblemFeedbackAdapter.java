/*
 * Lists repair feedback entries, each with an avatar, a name, an optional description and either
 * an official role label or a delete button. The list arrives only through the constructor.
 * onBindViewHolder fills a VH from the entry at its position, and a tap on delete goes to the
 * OnCommentItemClickListener set by setOnCommentItemClickListener, together with the holder and
 * the bound position.
 */
package com.zalnemex.stu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.rapair.RepairFeedBacksBean;
import com.zalnemex.stu.presenter.PicassoHelper;
import com.zalnemex.stu.utils.AbViewUtil;

import java.util.List;

public class RepairProblemFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<RepairFeedBacksBean.RepairFeedBackBean> mList;
    private OnCommentItemClickListener mOnCommentItemClickListener;

    public RepairProblemFeedbackAdapter(List<RepairFeedBacksBean.RepairFeedBackBean> list) {
        super();
        this.mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, so the row takes the parent's
        // layout params without being added to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_problem_feedback, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // instanceof is already false for null, so the one check covers both cases.
        if (holder == null || !(holder instanceof VH)) {
            return;
        }
        final VH viewHolder = (VH) holder;
        // The avatar view's context is used for every Picasso call below.
        Context context = viewHolder.mIvCommentUserPhoto.getContext();
        RepairFeedBacksBean.RepairFeedBackBean item = mList.get(position);
        // A null entry is skipped and the row's views are left untouched.
        if (item != null) {
            //用户头像
            if (!TextUtils.isEmpty(item.imgUrl)) {
                // Loads the avatar URL into the view through PicassoHelper.loadIconToCricle.
                PicassoHelper.loadIconToCricle(context, item.imgUrl, viewHolder.mIvCommentUserPhoto);
            } else {
                // With no URL, a pending load for this recycled view is cancelled so it cannot
                // later fill in a previous entry's avatar, and the image is cleared.
                Picasso.with(context).cancelRequest(viewHolder.mIvCommentUserPhoto);
                viewHolder.mIvCommentUserPhoto.setImageDrawable(null);
            }
            // uspace 1 shows the 官方 role label and hides delete; any other value hides the label
            // and shows delete.
            if (1 == item.uspace) {
                viewHolder.mTvCommentRole.setText("官方");
                viewHolder.mTvCommentRole.setVisibility(View.VISIBLE);
                viewHolder.tv_delete.setVisibility(View.GONE);
            } else {
                viewHolder.mTvCommentRole.setVisibility(View.GONE);
                viewHolder.tv_delete.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(item.userName)) {
                viewHolder.mTvCommentUsername.setText(item.userName);
            } else {
                // Set to empty so a recycled row does not keep the previous name.
                viewHolder.mTvCommentUsername.setText("");
            }

            if (!TextUtils.isEmpty(item.description)) {
                viewHolder.mTvCommentDepartment.setVisibility(View.VISIBLE);
                viewHolder.mTvCommentDepartment.setText(item.description);
            } else {
                viewHolder.mTvCommentDepartment.setVisibility(View.GONE);
            }
            // Set again on every bind; hands the holder and the bind-time position to the
            // listener.
            viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCommentItemClickListener.onDeleteBtnClicked(viewHolder, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_user_photo)
        ImageView mIvCommentUserPhoto;
        @BindView(R.id.tv_comment_username)
        TextView mTvCommentUsername;
        @BindView(R.id.tv_comment_role)
        TextView mTvCommentRole;
        @BindView(R.id.tv_comment_department)
        TextView mTvCommentDepartment;
        @BindView(R.id.tv_delete)
        TextView tv_delete;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener onCommentItemClickListener) {
        mOnCommentItemClickListener = onCommentItemClickListener;
    }

    /**
     * Callback for the delete button, given the holder and the position it was bound at.
     */
    public interface OnCommentItemClickListener {
        void onDeleteBtnClicked(VH viewHolder, int position);
    }

}
