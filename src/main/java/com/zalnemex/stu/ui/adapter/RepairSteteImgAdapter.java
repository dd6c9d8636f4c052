/*
 * Shows repair pictures from a list of URLs, each row an ImageView that Picasso loads; a tap
 * reports the row position to an optional listener.
 */
package com.zalnemex.stu.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.interfaces.OnRepairDetailPictureClickListener;

import java.util.List;

/**
 * 报修图片的横向列表
 */
public class RepairSteteImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> urls;
    private OnRepairDetailPictureClickListener onRepairDetailPictureClickListener;

    public RepairSteteImgAdapter(List<String> urls) {
        this.urls = urls;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must call a notify
     * method for the new URLs to show.
     */
    public void setData(List<String> urls) {
        this.urls = urls;
    }

    public void setOnRepairDetailPictureClickListener(OnRepairDetailPictureClickListener listener) {
        this.onRepairDetailPictureClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_pic, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast requires the root of item_repair_pic to be an ImageView.
        ImageView imageView = (ImageView) holder.itemView;
        Picasso.with(imageView.getContext()).load(urls.get(position)).into(imageView);
        // position is captured at bind time and the listener field is read at tap time, so a
        // listener set after binding still receives taps.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRepairDetailPictureClickListener != null) {
                    onRepairDetailPictureClickListener.onPictureClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }
}
