/*
 * Presents an inner adapter's items followed by at most one footer row. The footer sits at the
 * position equal to the inner item count, and getItemViewType marks it with a reserved type. Every
 * other position, type, holder creation and binding is passed to the inner adapter. Inner change
 * notifications are re-sent unchanged through an observer registered in the constructor.
 */
package com.zalnemex.stu.ui.views.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter and adds one footer view after its items.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The inner adapter must not use this view type, or its rows would be built as the footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private View mFooterView;

    /**
     * Inner positions can be forwarded as they are, because the footer comes after every inner
     * item and shifts none of them.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Sets the footer; a list that already has one keeps it.
     */
    public void addFooterView(View footer) {
        if (mFooterView == null) {
            mFooterView = footer;
            // The footer's position is the inner count: with 10 inner items it is inserted at
            // position 10.
            notifyItemInserted(mInnerAdapter.getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView != null && position == mInnerAdapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A footer without RecyclerView params gets match_parent width and wrap_content
            // height, so it can be laid out as a row.
            if (!(mFooterView.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                mFooterView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // ViewHolder is abstract, hence the empty anonymous subclass. Each call wraps the same
            // footer view.
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind; only inner positions reach the inner adapter.
        if (position < mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }
}
