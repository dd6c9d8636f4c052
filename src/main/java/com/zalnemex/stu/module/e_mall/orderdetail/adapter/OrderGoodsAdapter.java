/*
 * Each row is the platform's single-TextView list item, showing the goods name, the count and the
 * line total formatted in yuan.
 */
package com.zalnemex.stu.module.e_mall.orderdetail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;

import java.util.List;

/**
 * One line per ordered goods (name, count, price) on the order detail and pay screens.
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.GoodsHolder> {
    private List<MallOrderDetailBean.BodyBean.GoodsListBean> mList;

    public OrderGoodsAdapter(List<MallOrderDetailBean.BodyBean.GoodsListBean> list) {
        // Keeps the caller's list, not a copy. The list must not be null, since getItemCount reads
        // its size.
        mList = list;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which is why the bind step casts itemView
        // straight to it.
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // The line total is count times price in fen. For example, 2 × 150 gives 300, shown as
        // "Rice ×2  ¥3.00".
        MallOrderDetailBean.BodyBean.GoodsListBean goods = mList.get(position);
        ((TextView) holder.itemView).setText(goods.getName() + " ×" + goods.count + "  "
                + MallOrderDetailBean.yuan(goods.count * goods.price));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        GoodsHolder(View itemView) {
            super(itemView);
        }
    }
}
