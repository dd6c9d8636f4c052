/*
 * Shows the full progress trace of one repair order: the RepairDetailBean passed as "repaire_info"
 * has its trace list handed to RepairDetailsProgressAdapter in a vertical list.
 */
package com.zalnemex.stu.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.adapter.RepairDetailsProgressAdapter;

/**
 * 报修单的全部维修进度
 */
public class RepairFinishLookAllStateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.repair_all_state_title).build();
        setContentView(R.layout.activity_repair_all_state);
        RepairDetailBean bean = (RepairDetailBean) getIntent().getSerializableExtra("repaire_info");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RepairDetailsProgressAdapter adapter = new RepairDetailsProgressAdapter(this);
        // Without the extra, the adapter is still attached but no data is set on it.
        if (bean != null) {
            adapter.setData(bean.getTrace_list());
        }
        recyclerView.setAdapter(adapter);
    }
}
