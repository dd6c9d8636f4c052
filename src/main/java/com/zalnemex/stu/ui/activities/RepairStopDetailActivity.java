/*
 * Shows why and when a repair was paused, and by whom. The reason comes from a serialized
 * ReasonInfoBean extra, and the time and person come from plain string extras.
 */
package com.zalnemex.stu.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;

/**
 * 暂停维修的详情: 原因, 时间和维修人员
 */
public class RepairStopDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.repair_stop_detail_title).build();
        setContentView(R.layout.activity_repair_stop_detail);
        RepairDetailBean.TraceBean.ReasonInfoBean reasonInfo =
                (RepairDetailBean.TraceBean.ReasonInfoBean) getIntent().getSerializableExtra("repair_stop_detail");
        // Without the reason extra, the reason text keeps its layout default. Time and user are
        // always set, and a missing extra gives null, which a TextView shows as empty.
        if (reasonInfo != null) {
            ((TextView) findViewById(R.id.tv_stop_reason)).setText(reasonInfo.getReason());
        }
        ((TextView) findViewById(R.id.tv_stop_time)).setText(getIntent().getStringExtra("repair_create_time"));
        ((TextView) findViewById(R.id.tv_stop_user)).setText(getIntent().getStringExtra("repair_user"));
    }
}
