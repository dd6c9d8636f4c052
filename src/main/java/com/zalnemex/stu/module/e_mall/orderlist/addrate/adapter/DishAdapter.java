/*
 * Shows a good/bad choice for each dish. It keeps each row's checked button id by position, so
 * recycled rows show the right choice. Every checked change, whether a button is checked or
 * unchecked, is forwarded to the callback. Until setData runs, the adapter reports zero rows.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.base.MyCheckChangeListener;
import com.zalnemex.stu.module.e_mall.orderlist.addrate.GoodsBean;

import java.util.List;

/**
 * One row per dish with a good and a bad button; each checked change goes to the callback.
 */
public class DishAdapter extends RecyclerView.Adapter<DishAdapter.DishHolder> {
    private Context mContext;
    private MyCheckChangeListener.Callback mCallback;
    private List<GoodsBean> mList;
    // 每行选中的按钮id，行被复用时恢复
    private SparseIntArray mChecked = new SparseIntArray();

    public DishAdapter(Context context, MyCheckChangeListener.Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void setData(List<GoodsBean> list) {
        // Stored choices are keyed by position, so they are cleared with every new list.
        mList = list;
        mChecked.clear();
        notifyDataSetChanged();
    }

    @Override
    public DishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DishHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dish_rate, parent, false));
    }

    @Override
    public void onBindViewHolder(DishHolder holder, final int position) {
        holder.mName.setText(mList.get(position).getName());
        // The listeners are removed first, so clearing and restoring this row's check neither
        // reaches the callback nor overwrites the stored choices.
        holder.mGood.setOnCheckedChangeListener(null);
        holder.mBad.setOnCheckedChangeListener(null);
        holder.mChoice.clearCheck();
        // get returns 0 for rows never chosen. Resource ids are nonzero, so 0 means no choice.
        if (mChecked.get(position) != 0) {
            holder.mChoice.check(mChecked.get(position));
        }
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button is stored. Switching from good to bad fires the
                // callback twice: true for bad and false for good.
                if (isChecked) {
                    mChecked.put(position, buttonView.getId());
                }
                mCallback.click(buttonView, position, isChecked);
            }
        };
        holder.mGood.setOnCheckedChangeListener(listener);
        holder.mBad.setOnCheckedChangeListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list before setData gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class DishHolder extends RecyclerView.ViewHolder {
        TextView mName;
        RadioGroup mChoice;
        RadioButton mGood;
        RadioButton mBad;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        DishHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.dish_name);
            mChoice = (RadioGroup) itemView.findViewById(R.id.dish_choice);
            mGood = (RadioButton) itemView.findViewById(R.id.good_reputation);
            mBad = (RadioButton) itemView.findViewById(R.id.negative_comment);
        }
    }
}
