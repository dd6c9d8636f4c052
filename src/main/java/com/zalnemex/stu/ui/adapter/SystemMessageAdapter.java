/*
 * Shows system messages with a title, formatted time, content and type icon, and opens the repair
 * detail screen when a repair message is tapped. Data arrives through addData and is emptied by
 * clearData; neither notifies RecyclerView, so the caller must. Each bind stores the message as
 * the root view's tag, and clickItem reads it back to choose what to start, using the activity
 * from the constructor.
 */
package com.zalnemex.stu.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.RepairFinishBean;
import com.zalnemex.stu.bean.SystemMessageBean;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.activities.RepairFinishDetailActivity;
import com.zalnemex.stu.utils.AbViewUtil;
import com.zalnemex.stu.utils.DateTimeUtils;
import com.zalnemex.stu.utils.LogUtils;

import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first addData, then the list object first passed in, which later addData
     * calls append to and clearData empties in place.
     */
    private List<SystemMessageBean.SystemMsgItem> list;
    private BaseFragmentActivity mActivity;

    public SystemMessageAdapter(BaseFragmentActivity activity) {
        // Serves as both the inflater context and the starter of the detail activity.
        mActivity = activity;
    }

    public void addData(List<SystemMessageBean.SystemMsgItem> list) {
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
    }

    /**
     * Clears in place, so it also empties the list object the caller first passed to addData.
     */
    public void clearData() {
        if (list != null) {
            list.clear();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_system_message, parent, false);
        AbViewUtil.scaleContentView((ViewGroup) view);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Assumes list is non-null here, which holds whenever getItemCount reported rows.
            SystemMessageBean.SystemMsgItem systemMsgItem = list.get(position);
            itemHolder.mTitle.setText(systemMsgItem.title);
            // createTime is parsed to milliseconds and reformatted as month-day hour:minute; the
            // year and seconds are dropped.
            itemHolder.mTime.setText(DateTimeUtils.getFormatData(DateTimeUtils.parseString2Milliseconds(systemMsgItem.createTime), "MM-dd HH:mm"));
            itemHolder.mContent.setText(systemMsgItem.content);
            // The tag is how clickItem finds the message; it is reset on every bind so a recycled
            // root points at its current message.
            itemHolder.root.setTag(systemMsgItem);
            // Only types 2 and 1 have an icon; other types show none.
            if (systemMsgItem.type == 2) {
                itemHolder.systemMsgIcon.setImageResource(R.mipmap.icon_suishoupai_message);
            } else if (systemMsgItem.type == 1) {
                itemHolder.systemMsgIcon.setImageResource(R.mipmap.icon_baoxiuzhuangtai_message);
            } else {
                itemHolder.systemMsgIcon.setImageDrawable(null);
            }
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Non-static so clickItem can reach mActivity.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.system_msg_time)
        TextView mTime;
        @BindView(R.id.system_msg_title)
        TextView mTitle;
        @BindView(R.id.system_msg_content)
        TextView mContent;
        @BindView(R.id.system_msg_root)
        View root;
        @BindView(R.id.system_msg_icon)
        ImageView systemMsgIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only type 1 leads anywhere; other types do nothing after the log line.
         */
        @OnClick(R.id.system_msg_root)
        void clickItem(View v) {
            LogUtils.e("点击系统消息条目");
            Object tag = v.getTag();
            // An untagged or foreign-tagged root is ignored rather than cast.
            if (tag == null) {
                return;
            }
            if (!(tag instanceof SystemMessageBean.SystemMsgItem)) {
                return;
            }
            SystemMessageBean.SystemMsgItem item = (SystemMessageBean.SystemMsgItem) tag;
            switch (item.type) {
                case 1:
                    //维修相关
                    Intent intent = new Intent(mActivity, RepairFinishDetailActivity.class);
                    // The detail screen gets a null repaire_info extra plus the order id under
                    // repair_id; the cast selects one putExtra overload, since a bare null would
                    // be ambiguous.
                    intent.putExtra("repaire_info", (RepairFinishBean.ListBean) null);
                    intent.putExtra("repair_id", item.orderId);
                    mActivity.startActivity(intent);
                    break;
            }
        }
    }
}
