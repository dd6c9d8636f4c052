/*
 * Read-only view of a repair order's rating, identified by "repair_id". It asks RepairCmtModel for
 * the rating detail and, when the answer arrives, gives the bean to CmtDetailAdapter and attaches
 * the adapter. A null bean shows the empty state. An error shows the retry view, whose click
 * repeats the request. Callbacks post their work with runOnUiThread, and the label and commit
 * callbacks of the shared listener do nothing here.
 */
package com.zalnemex.stu.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.CmtLableBean;
import com.zalnemex.stu.bean.RepairCmtDetailBean;
import com.zalnemex.stu.module.repair.adapter.CmtDetailAdapter;
import com.zalnemex.stu.module.repair.model.RepairCmtModel;
import com.zalnemex.stu.module.repair.model.RepairCmtModelImpl;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.views.AloadingView;

import java.util.List;

/**
 * 查看报修单的评价: 评分, 评价内容和回复
 */
public class RepairLookCmtActivity extends BaseActivity implements RepairCmtModel.CmtResultListener {
    private AloadingView loadView;
    private RecyclerView rvCmtDetail;
    private CmtDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.look_cmt).build();
        setContentView(R.layout.activity_repair_look_cmt);
        loadView = (AloadingView) findViewById(R.id.load_view);
        rvCmtDetail = (RecyclerView) findViewById(R.id.rv_cmt_detail);
        rvCmtDetail.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CmtDetailAdapter(this);
        final int repairId = getIntent().getIntExtra("repair_id", -1);
        // A missing extra closes the screen before any request is sent.
        if (repairId == -1) {
            showMsg("没有数据");
            finish();
            return;
        }
        final RepairCmtModel cmtModel = new RepairCmtModelImpl(mContext, this);
        loadView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cmtModel.getCmtDetail(repairId);
            }
        });
        cmtModel.getCmtDetail(repairId);
    }

    @Override
    public void successCmtDetail(final RepairCmtDetailBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showContent();
                if (bean == null) {
                    loadView.showEmpty();
                } else {
                    mAdapter.setData(bean);
                    // The adapter is attached only once data arrives, so the list has no adapter
                    // until then; a repeated answer replaces the data and attaches the adapter
                    // again.
                    rvCmtDetail.setAdapter(mAdapter);
                }
            }
        });
    }

    @Override
    public void successLable(List<CmtLableBean> bean) {
    }

    @Override
    public void successCommit(String bean) {
    }

    @Override
    public void showNetError(String msg) {
        // The message text is not shown; only the error view appears, and its retry asks for the
        // detail again.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showContent();
                loadView.showError();
            }
        });
    }

    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every load, including a retry, shows the in-page loading view.
                loadView.showLoading(mContext);
            }
        });
    }
}
