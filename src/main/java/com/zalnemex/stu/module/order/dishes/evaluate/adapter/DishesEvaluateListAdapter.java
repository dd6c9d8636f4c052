/*
 * Shows a seller's evaluations in a RecyclerView. setData fills the adapter's own row list page by
 * page and redraws everything. Each row shows the user name, time and text. A row tap reports only
 * the tapped view to the listener, not the position or the item.
 */
package com.zalnemex.stu.module.order.dishes.evaluate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.module.order.dishes.evaluate.bean.DishesEvaluateDetailsItemBean;

import java.util.ArrayList;
import java.util.List;

public class DishesEvaluateListAdapter extends RecyclerView.Adapter<DishesEvaluateListAdapter.EvaluateHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Owned by the adapter and changed only by setData.
     */
    private List<DishesEvaluateDetailsItemBean.EvaluateBean> mList = new ArrayList<>();

    public DishesEvaluateListAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Page 1 replaces the rows; later pages are appended.
     */
    public void setData(DishesEvaluateDetailsItemBean data, int page) {
        if (page == 1) {
            mList.clear();
        }
        // data.list must not be null, or addAll throws. Example: page 1 with 10 rows, then page 2
        // with 10 rows, gives 20 rows; loading page 1 again resets the list to that page's rows.
        mList.addAll(data.list);
        notifyDataSetChanged();
    }

    @Override
    public EvaluateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dishes_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(EvaluateHolder holder, int position) {
        DishesEvaluateDetailsItemBean.EvaluateBean item = mList.get(position);
        holder.mName.setText(item.user_name);
        holder.mTime.setText(item.create_time);
        holder.mContent.setText(item.content);
        // Holders are reused, so each bind sets a new listener over the previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener must be set by the time a row is tapped.
                mListener.onItemClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class EvaluateHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mTime;
        TextView mContent;

        EvaluateHolder(View itemView) {
            super(itemView);
            // The views are found once per holder, not on every bind.
            mName = (TextView) itemView.findViewById(R.id.tv_evaluate_name);
            mTime = (TextView) itemView.findViewById(R.id.tv_evaluate_time);
            mContent = (TextView) itemView.findViewById(R.id.tv_evaluate_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v);
    }
}
