/*
 * Lists the comments of a repair detail in a RecyclerView, one row per entry of the bean's comment
 * list, showing each commenter, time and text. Rows come from item_home_sound_service_cmt, are
 * scaled by AbViewUtil and are wrapped in CmtDetailAdapter.CmtHolder. Data is set through setData,
 * and getItemCount and onBindViewHolder read it directly.
 */
package com.zalnemex.stu.module.repair.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.utils.AbViewUtil;

public class CmntOnlyDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private RepairDetailBean data;

    public CmntOnlyDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(RepairDetailBean data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_sound_service_cmt, parent, false);
        // A layout whose root is a ViewGroup is scaled together with its children; a single view
        // is scaled alone.
        if (view instanceof ViewGroup) {
            AbViewUtil.scaleContentView((ViewGroup) view);
        } else {
            AbViewUtil.scaleView(view);
        }
        // Creates the holder type from CmtDetailAdapter, and onBindViewHolder casts to that same
        // type.
        return new CmtDetailAdapter.CmtHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CmtDetailAdapter.CmtHolder cmtHolder = (CmtDetailAdapter.CmtHolder) holder;
        // The adapter position indexes the comment list directly. A null entry leaves the row's
        // text unchanged.
        RepairDetailBean.CmntInfoList bean = data.getCmnt_list().get(position);
        if(bean!=null){
            // Without user info, the person shows the placeholder text.
            cmtHolder.tvCmtPerson.setText(bean.getUser_info() == null ? "未知" : bean.getUser_info().getName());
            cmtHolder.tvCmtCreateTime.setText(bean.getCreate_time());
            cmtHolder.tvCmtInfo.setText(bean.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return data.getCmnt_list().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type.
        return super.getItemViewType(position);

    }

    static class CmtHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cmt_person)
        TextView tvCmtPerson;
        @BindView(R.id.tv_cmt_create_time)
        TextView tvCmtCreateTime;
        @BindView(R.id.tv_cmt_info)
        TextView tvCmtInfo;

        CmtHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
