/*
 * Shows repair progress records in a RecyclerView, one row per trace: setData swaps in a new list
 * and refreshes, getItemCount reports zero while no list is set, and onBindViewHolder copies each
 * trace's description and time into the two TextViews that TraceHolder caches.
 */
package com.zalnemex.stu.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;

import java.util.List;

/**
 * 维修进度: 每条记录一行(描述和时间)
 */
public class RepairDetailsProgressAdapter extends RecyclerView.Adapter<RepairDetailsProgressAdapter.TraceHolder> {
    private Context mContext;
    private List<RepairDetailBean.TraceBean> traceList;

    public RepairDetailsProgressAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept by reference, so changes the caller makes to it later show only after
     * another notify.
     */
    public void setData(List<RepairDetailBean.TraceBean> traceList) {
        this.traceList = traceList;
        notifyDataSetChanged();
    }

    @Override
    public TraceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TraceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_repair_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(TraceHolder holder, int position) {
        // Reached only for positions below getItemCount, so traceList is non-null here.
        RepairDetailBean.TraceBean trace = traceList.get(position);
        holder.tvStateDes.setText(trace.getAction_desc());
        holder.tvStateTime.setText(trace.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return traceList == null ? 0 : traceList.size();
    }

    static class TraceHolder extends RecyclerView.ViewHolder {
        TextView tvStateDes;
        TextView tvStateTime;

        /**
         * Looks up both TextViews once per row view, so binding does not search the tree again.
         */
        TraceHolder(View itemView) {
            super(itemView);
            tvStateDes = (TextView) itemView.findViewById(R.id.tv_state_des);
            tvStateTime = (TextView) itemView.findViewById(R.id.tv_state_time);
        }
    }
}
