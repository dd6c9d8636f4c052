/*
 * Shows a list of repair orders as cards, one per entry of a list that the caller supplies or
 * replaces through the constructor, setData, addData and clearData. onCreateViewHolder inflates
 * and scales a card, and onBindViewHolder fills it from the entry at that position and decides
 * which rows and buttons appear. Card, call and comment clicks all go to the one listener set by
 * setOnRepairListItemClickListener. No data method here calls notifyDataSetChanged, so the caller
 * must notify the adapter after changing the list.
 */
package com.zalnemex.stu.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.UserInfo;
import com.zalnemex.stu.bean.rapair.RepairListBean;
import com.zalnemex.stu.model.UserManager;
import com.zalnemex.stu.ui.MyApplication;
import com.zalnemex.stu.ui.interfaces.OnRepairSateListItemClickListener;
import com.zalnemex.stu.utils.AbViewUtil;
import com.zalnemex.stu.utils.LogUtils;

import java.util.List;

/**
 * 维修已完成
 */
public class RepairFinishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; null counts as empty, since getItemCount then returns 0. addData appends into
     * this same list object, so a list handed in here is changed by later addData calls.
     */
    private List<RepairListBean.ListBean> messageList;
    /**
     * Receives card, call and comment clicks; every click handler checks it for null first, so
     * clicks before it is set do nothing.
     */
    private OnRepairSateListItemClickListener onRepairSateListItemClickListener;

    public RepairFinishAdapter(List<RepairListBean.ListBean> messageList) {
        this.messageList = messageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the application context rather than the parent's, and passes parent with
        // attachToRoot false so the card gets the parent's layout params without being added to
        // it.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.item_repair_finish_list, parent, false);
        // Applies AbViewUtil's scaling to the inflated tree once, before the holder binds its
        // views.
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new RequireStateHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RequireStateHolder) {
            // With a null list nothing is bound; getItemCount has already reported 0 in that case.
            if (position < 0 || messageList == null) return;
            final RequireStateHolder requireStateHolder = (RequireStateHolder) holder;
            final RepairListBean.ListBean requirBean = messageList.get(position);
            // Joins both item names with a dash when the second is present, e.g. "A" and "B" give
            // "A-B"; otherwise only the first name is shown.
            if (!TextUtils.isEmpty(requirBean.getItem_two_name())) {
                requireStateHolder.tvRepairName.setText(String.format("%s-%s", requirBean.getItem_one_name(), requirBean.getItem_two_name()));
            } else {
                requireStateHolder.tvRepairName.setText(String.format("%s", requirBean.getItem_one_name()));
            }
            requireStateHolder.tvRepairState.setText(requirBean.getStatus_desc());
            requireStateHolder.tvRepairOddNum.setText(requirBean.getOrder_no());
            requireStateHolder.tvRepairCommitTime.setText(requirBean.getCreate_time());
            //预约时间
            requireStateHolder.tvRepairAppointmentTime.setVisibility(View.GONE);
            // 完成时间
            if (TextUtils.isEmpty(requirBean.getComplete_time())) {
                // Both branches set visibility because holders are recycled; a row without a
                // completion time must not keep the one shown for an earlier order.
                requireStateHolder.tvRepairFinishTime.setVisibility(View.GONE);
            } else {
                requireStateHolder.tvRepairFinishTime.setVisibility(View.VISIBLE);
                requireStateHolder.tvRepairFinishTime.setText(requirBean.getComplete_time());
            }
            // 维修人员姓名
            if (requirBean.getRepair_user() != null) {
                // The person row shows only when a repair user is attached; the else branch hides
                // both the row and the call button.
                requireStateHolder.llRepairPerson.setVisibility(View.VISIBLE);
                requireStateHolder.tvRepairPerson.setText(requirBean.getRepair_user().getName());
                // 维修人员电话
                if (requirBean.getStatus() == 4) {
                    // With status 4 the call button is hidden no matter who is viewing.
                    requireStateHolder.tvReapirCall.setVisibility(View.GONE);
                } else {
                    // For other statuses the button shows only when the logged-in user's id equals
                    // the order's uid.
                    UserInfo bean = UserManager.getInstance().getUserInfo();
                    if (bean.id == requirBean.getUid()) {
                        requireStateHolder.tvReapirCall.setVisibility(View.VISIBLE);
                        // The listener is set again on each bind, and the phone number is read
                        // from requirBean when tapped, not when bound.
                        requireStateHolder.tvReapirCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onRepairSateListItemClickListener != null) {
                                    onRepairSateListItemClickListener.OnReapirCallPhoneClick(requirBean.getRepair_user().getPhone());
                                }
                            }
                        });
                    } else {
                        requireStateHolder.tvReapirCall.setVisibility(View.GONE);
                    }

                }

            } else {
                requireStateHolder.llRepairPerson.setVisibility(View.GONE);
                requireStateHolder.tvReapirCall.setVisibility(View.GONE);
            }

            // 是否存在评论
            if (requirBean.getStatus() == 6 || (requirBean.getExtraInfoBean() != null && requirBean.getExtraInfoBean().getIs_accept_comment() == 2 && requirBean.getIs_cmnted() == 0)) {
                // The comment area hides for status 6, or when the extra info has
                // is_accept_comment 2 while is_cmnted is 0; e.g. status 5 with is_accept_comment 2
                // and is_cmnted 1 still shows it, with the 已评价 label.
                requireStateHolder.rlRepairCmt.setVisibility(View.GONE);
            } else {
                requireStateHolder.rlRepairCmt.setVisibility(View.VISIBLE);
                // Kept final so the click reports the comment state this row was bound with; 0
                // gives the 去评价 label and passes true as the listener's third argument.
                final int is_cmt = requirBean.getIs_cmnted();
                // 去评价
                if (is_cmt == 0) {
                    requireStateHolder.btRepairCmt.setText("去评价");
                    requireStateHolder.btRepairCmt.setBackgroundResource(R.drawable.blue_default_btn);
                    LogUtils.e("维修去评价");
                } else {
                    requireStateHolder.btRepairCmt.setText("已评价");
                    requireStateHolder.btRepairCmt.setBackgroundResource(R.drawable.blue_default_btn);
                }
                requireStateHolder.btRepairCmt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onRepairSateListItemClickListener != null) {
                            // Passes the position captured when this row was bound.
                            onRepairSateListItemClickListener.OnRepairItemQuickClick(requirBean.getId(), position, is_cmt == 0);
                        }
                    }
                });
            }

            // Set on every bind so a recycled card reports the id and position of its current
            // order.
            requireStateHolder.cvRepair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRepairSateListItemClickListener != null) {
                        onRepairSateListItemClickListener.OnRepairItemClick(requirBean.getId(), position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * Click handlers read this field at click time, so a new listener also applies to rows already
     * bound.
     */
    public void setOnRepairListItemClickListener(OnRepairSateListItemClickListener onRepairSateListItemClickListener) {
        this.onRepairSateListItemClickListener = onRepairSateListItemClickListener;
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Drops the reference instead of clearing the list, so the caller's list is left intact;
        // the next addData then adopts its argument as the backing list.
        if (messageList != null) {
            messageList = null;
        }
    }

    /**
     * 添加套数据
     */
    public void addData(List<RepairListBean.ListBean> dataList) {
        // With no list held, the argument itself becomes the backing list, and later calls append
        // into that object.
        if (this.messageList == null) {
            this.messageList = dataList;
        } else {
            messageList.addAll(dataList);
        }

    }

    /**
     * Only swaps the reference; the caller still has to notify the adapter.
     */
    public void setData(List<RepairListBean.ListBean> list) {
        this.messageList = list;
    }


    class RequireStateHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_repair)
        CardView cvRepair;
        @BindView(R.id.iv_repair_icon)
        ImageView ivRepairIcon;
        @BindView(R.id.tv_repair_name)
        TextView tvRepairName;
        @BindView(R.id.tv_repair_state)
        TextView tvRepairState;
        @BindView(R.id.tv_repair_odd_num)
        TextView tvRepairOddNum;
        @BindView(R.id.tv_repair_commit_time)
        TextView tvRepairCommitTime;
        @BindView(R.id.tv_repair_appointment_time)
        TextView tvRepairAppointmentTime;
        @BindView(R.id.tv_repair_finish_time)
        TextView tvRepairFinishTime;
        @BindView(R.id.ll_repair_person)
        LinearLayout llRepairPerson;
        @BindView(R.id.tv_repair_person)
        TextView tvRepairPerson;
        @BindView(R.id.tv_repair_call)
        TextView tvReapirCall;
        @BindView(R.id.ll_repair_stop_reason)
        LinearLayout llRepairStopReason;
        @BindView(R.id.tv_repair_stop_reason)
        TextView tvRepairStopReason;
        @BindView(R.id.bt_repair_cmt)
        Button btRepairCmt;
        @BindView(R.id.rl_repair_cmt)
        RelativeLayout rlRepairCmt;

        public RequireStateHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; it must run here, before onBindViewHolder
            // reads those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
