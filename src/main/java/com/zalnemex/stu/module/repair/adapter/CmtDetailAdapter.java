/*
 * Shows one repair comment in a single list: a rating row for each score entry, then the author's
 * own comment, then one row per reply. With n score entries, positions 0 to n-1 are ratings,
 * position n is the main comment, and position p above n is reply p-n-1. For example, 3 scores and
 * 2 replies give 6 items: position 3 is the comment and position 5 is reply 1. getItemViewType
 * chooses the layout by position < n, and onBindViewHolder derives the same split again and also
 * checks the holder's class. Tapping a picture opens ShowPicActivity with that row's image list
 * and the tapped index.
 */
package com.zalnemex.stu.module.repair.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.RepairCmtDetailBean;
import com.zalnemex.stu.customwidgets.RatingBar;
import com.zalnemex.stu.ui.activities.ShowPicActivity;
import com.zalnemex.stu.ui.adapter.RepairSteteImgAdapter;
import com.zalnemex.stu.ui.interfaces.OnRepairDetailPictureClickListener;
import com.zalnemex.stu.utils.AbViewUtil;
import com.zalnemex.stu.utils.LogUtils;

import java.io.Serializable;

/**
 * 功能描述:二级界面的详细评论和评分adapter
 */
public class CmtDetailAdapter extends RecyclerView.Adapter {
    /**
     * onCreateViewHolder handles only these two types, and getItemViewType returns only these two.
     */
    private static final int TYPE_REATINGBAR = 1;
    private static final int TYPE_CMT_LIST = 2;

    private Context mContext;
    /**
     * Set through setData. While it is null, getItemCount reports no items.
     */
    private RepairCmtDetailBean mDataBean;

    //评论图片列表使用的adapter
    private RepairSteteImgAdapter mAdapter;

    public CmtDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // Both layouts are scaled the same way before they are wrapped in their holders.
        switch (viewType) {
            case TYPE_REATINGBAR:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_rating_show, parent, false);
                if (view instanceof ViewGroup) {
                    AbViewUtil.scaleContentView((ViewGroup) view);
                } else {
                    AbViewUtil.scaleView(view);
                }
                holder = new RatingHolder(view);
                break;
            case TYPE_CMT_LIST:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_home_sound_service_cmt, parent, false);
                if (view instanceof ViewGroup) {
                    AbViewUtil.scaleContentView((ViewGroup) view);
                } else {
                    AbViewUtil.scaleView(view);
                }
                holder = new CmtHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The number of rating rows is the boundary between the rating section and the comment
        // section. A null score list counts as zero.
        int lableCount;
        if (mDataBean.getScore_list() == null) {
            lableCount = 0;
        } else {
            //找出评分的条目数
            lableCount = mDataBean.getScore_list().size();
        }
        //评分
        if (position >= 0 && position < lableCount && holder instanceof RatingHolder) {
            // For position < n the row shows the label and star value of score entry position.
            RatingHolder ratingHolder = (RatingHolder) holder;
            ratingHolder.tvCmtLable.setText(mDataBean.getScore_list().get(position).getLabel());
            //显示评分的不可点击
            ratingHolder.ratingRb.setClickable(false);
            // The star widget is set to non-clickable just before this, so it only displays the
            // value.
            ratingHolder.ratingRb.setStar(mDataBean.getScore_list().get(position).getVal());
            //评论者详细内容
        } else if (position == lableCount && holder instanceof CmtHolder) {
            // Position exactly n is the author's own comment, taken from the top-level fields of
            // the bean.
            CmtHolder cmtHolder = (CmtHolder) holder;
            // Without user_info the name and time show as unknown.
            RepairCmtDetailBean.UserInfoBean userInfoBean = mDataBean.getUser_info();
            // Name and time are each checked for emptiness separately, so one can show the
            // placeholder while the other shows real data.
            if (userInfoBean != null) {
                //评论的人
                cmtHolder.tvCmtPerson.setText(TextUtils.isEmpty(userInfoBean.getName()) ? "未知" : userInfoBean.getName());
                //评论的时间
                cmtHolder.tvCmtCreateTime.setText(TextUtils.isEmpty(userInfoBean.getCreate_time()) ? "未知" : userInfoBean.getCreate_time());
            } else {
                cmtHolder.tvCmtPerson.setText("未知");
                cmtHolder.tvCmtCreateTime.setText("未知");
            }
            //评论者的内容
            cmtHolder.tvCmtInfo.setText(TextUtils.isEmpty(mDataBean.getContent()) ? "" : mDataBean.getContent());
            // The layout manager, fixed size and image adapter are set again on every bind, so a
            // recycled holder shows only this row's pictures in a horizontal strip.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            cmtHolder.rvRepairPic.setLayoutManager(linearLayoutManager);
            //优化处理
            cmtHolder.rvRepairPic.setHasFixedSize(true);
            // mAdapter always refers to the image adapter created by the latest bind.
            mAdapter = new RepairSteteImgAdapter(mDataBean.getImg_list());
            cmtHolder.rvRepairPic.setAdapter(mAdapter);
            //设置图片点击的监听事件
            mAdapter.setOnRepairDetailPictureClickListener(new OnRepairDetailPictureClickListener() {
                @Override
                public void onPictureClick(int position) {
                    LogUtils.e("放大图片");
                    //跳到浏览大图的页面
                    Intent intent = new Intent(mContext, ShowPicActivity.class);
                    //把数据携带过去
                    intent.putExtra("extra_pic_list", (Serializable) mDataBean.getImg_list());
                    // This position is the tapped picture's index, which shadows the row position
                    // of the outer method.
                    intent.putExtra("extra_position", position);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });

        } else if (position > lableCount && holder instanceof CmtHolder) {
            // 回复部分的内容
            CmtHolder cmtHolder = (CmtHolder) holder;
            // Converts the row position to a reply index: with 3 scores, position 4 gives 4-3-1 =
            // 0, the first reply.
            int index = position - lableCount - 1;
            // Declared final so the picture click listener can read this reply's image list.
            final RepairCmtDetailBean.ReplyListBean bean = mDataBean.getReply_list().get(index);
            // A null reply entry skips every update on the row.
            if (bean != null) {
                if (bean.getUser_info() != null) {
                    cmtHolder.tvCmtPerson.setText(TextUtils.isEmpty(bean.getUser_info().getName()) ? "未知" : bean.getUser_info().getName());
                } else {
                    cmtHolder.tvCmtPerson.setText("未知");
                }
                cmtHolder.tvCmtCreateTime.setText(TextUtils.isEmpty(bean.getCreate_time()) ? "未知" : bean.getCreate_time());
                cmtHolder.tvCmtInfo.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                cmtHolder.rvRepairPic.setLayoutManager(linearLayoutManager);
                //优化处理
                cmtHolder.rvRepairPic.setHasFixedSize(true);
                mAdapter = new RepairSteteImgAdapter(bean.getImg_list());
                cmtHolder.rvRepairPic.setAdapter(mAdapter);
                //设置图片点击的监听事件
                mAdapter.setOnRepairDetailPictureClickListener(new OnRepairDetailPictureClickListener() {
                    @Override
                    public void onPictureClick(int position) {
                        LogUtils.e("放大图片");
                        //跳到浏览大图的页面
                        Intent intent = new Intent(mContext, ShowPicActivity.class);
                        //把数据携带过去
                        intent.putExtra("extra_pic_list", (Serializable) bean.getImg_list());
                        // Passes the tapped picture's index within this reply's images.
                        intent.putExtra("extra_position", position);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // If any one of the bean, the score list or the reply list is null, the list is empty,
        // even when a main comment exists.
        if (mDataBean == null || mDataBean.getScore_list() == null || mDataBean.getReply_list() == null) {
            // The non-empty count is ratings plus replies plus one, for the author's comment.
            return 0;
        } else {
            //评分条目 + 回复条目 + 评论者本人的评论
            return mDataBean.getScore_list().size() + mDataBean.getReply_list().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The logged total leaves out the main comment row.
        LogUtils.i("一共" + (mDataBean.getScore_list().size() + mDataBean.getReply_list().size()) + "当前" + position);
        //如果是0-评分条目数，就显示评分
        if (mDataBean != null && mDataBean.getScore_list() != null && position < mDataBean.getScore_list().size()) {
            //评分
            return TYPE_REATINGBAR;
        } else {
            // The main comment and all replies share the comment layout; onBindViewHolder tells
            // them apart by comparing the position with n.
            return TYPE_CMT_LIST;
        }
    }


    /**
     * Does not notify the RecyclerView; the caller has to refresh the list after setting new data.
     */
    public void setData(RepairCmtDetailBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    //显示评分的内容,包含标签和评分
    static class RatingHolder extends RecyclerView.ViewHolder {
        /**
         * The label and star widget of one rating row.
         */
        @BindView(R.id.tv_cmt_lable)
        TextView tvCmtLable;
        @BindView(R.id.rating_rb)
        RatingBar ratingRb;

        RatingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * One holder type serves both the main comment and the replies, and CmntOnlyDetailAdapter also
     * creates it for its rows.
     */
    static class CmtHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cmt_person)
        TextView tvCmtPerson;
        @BindView(R.id.tv_cmt_create_time)
        TextView tvCmtCreateTime;
        @BindView(R.id.tv_cmt_info)
        TextView tvCmtInfo;
        @BindView(R.id.rv_add_picture)
        RecyclerView rvRepairPic;

        /**
         * ButterKnife.bind fills the annotated fields from the item view through this holder's
         * view binding.
         */
        CmtHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
