/*
 * Lists the user's unfinished repair orders in pages of PSIZE and leads to their detail, rating
 * and call actions. The list reloads from page 1 on every onStart. Scrolling to the bottom asks
 * RepairPresent for the next page only when the previous page came back full.
 * setFinishRepairListData then replaces the rows or appends to them depending on page. The call
 * action confirms a masked number before dialling. RepairView callbacks post their work with
 * runOnUiThread.
 */
package com.zalnemex.stu.ui.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;
import com.zalnemex.stu.module.repair.create_repair.CreateRepairActivity;
import com.zalnemex.stu.module.repair.presenter.RepairPresent;
import com.zalnemex.stu.module.repair.presenter.RepairPresenterImpl;
import com.zalnemex.stu.module.repair.view.RepairView;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.adapter.RepairFinishAdapter;
import com.zalnemex.stu.ui.interfaces.OnRepairSateListItemClickListener;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 未完成的报修单列表(启动页)
 */
public class RepairUnFinishActivity extends BaseActivity implements RepairView, OnRepairSateListItemClickListener {
    /**
     * Page size, and also the full-page test: an answer of exactly 10 rows sets hasMore, and fewer
     * rows end paging.
     */
    private static final int PSIZE = 10;
    private AloadingView loadView;
    private RepairFinishAdapter mAdapter;
    private RepairPresent repairPresent;
    private CustomDialog.Builder cusBuilder;
    /**
     * 1-based page number. It is incremented before each next-page request and reset to 1 in
     * onStart.
     */
    private int page = 1;
    /**
     * 上一页是满的, 滑到底部时再加载下一页
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right action bar button opens CreateRepairActivity; on return, onStart reloads the
        // list.
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.repair_unfinish_title)
                .setRightDrawableId(android.R.drawable.ic_menu_add).build()
                .findViewById(R.id.actionbar_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RepairUnFinishActivity.this, CreateRepairActivity.class));
            }
        });
        setContentView(R.layout.activity_repair_unfinish);
        loadView = (AloadingView) findViewById(R.id.load_view);
        RecyclerView rvRepairList = (RecyclerView) findViewById(R.id.rv_repair_list);
        rvRepairList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data and is filled by setFinishRepairListData.
        mAdapter = new RepairFinishAdapter(null);
        mAdapter.setOnRepairListItemClickListener(this);
        rvRepairList.setAdapter(mAdapter);
        rvRepairList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) being false means the list is at the bottom. hasMore is
                // cleared before the request, so scroll events during the load send nothing more
                // until an answer sets it again. If pages 1 and 2 return 10 rows each, page 3 is
                // asked for; if page 3 returns 4, paging stops.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    hasMore = false;
                    repairPresent.getRepairListData(0, ++page, PSIZE);
                }
            }
        });
        loadView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry repeats the current page. After a failed next-page load, that is the
                // page that failed, because page was already incremented.
                repairPresent.getRepairListData(0, page, PSIZE);
            }
        });
        cusBuilder = new CustomDialog.Builder(mContext);
        // The listeners above read repairPresent only when they fire, so creating it here is in
        // time; the first request is sent from onStart.
        repairPresent = new RepairPresenterImpl(mContext);
        repairPresent.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 每次回到列表都从第一页重新加载, 撤销的单子就不在了
        page = 1;
        // This is also the first load after onCreate.
        repairPresent.getRepairListData(0, page, PSIZE);
    }

    @Override
    public void setFinishRepairListData(final RepairListBean beanList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null answer or a null list is treated as an empty page.
                List<RepairListBean.ListBean> list = beanList == null || beanList.getList() == null
                        ? new ArrayList<RepairListBean.ListBean>() : beanList.getList();
                hasMore = list.size() == PSIZE;
                // Page 1 replaces the rows and later pages append. Because onStart resets page,
                // returning to the screen always replaces.
                if (page == 1) {
                    mAdapter.setData(list);
                } else {
                    mAdapter.addData(list);
                }
                mAdapter.notifyDataSetChanged();
                loadView.showContent();
                // The empty state shows only when the adapter holds no rows at all, so an empty
                // later page keeps the rows already shown.
                if (mAdapter.getItemCount() == 0) {
                    loadView.showEmpty();
                }
            }
        });
    }

    @Override
    public void OnRepairItemClick(int id, int position) {
        Intent intent = new Intent(this, RepairUnfinishDetailActivity.class);
        intent.putExtra("repair_id", id);
        startActivity(intent);
    }

    @Override
    public void OnRepairItemQuickClick(int id, int position, boolean notYetCommented) {
        // notYetCommented picks the screen: the rating form when true, the read-only rating view
        // otherwise.
        Intent intent = new Intent(this, notYetCommented ? RepairCmtActivity.class : RepairLookCmtActivity.class);
        intent.putExtra("repair_id", id);
        startActivity(intent);
    }

    /**
     * 和详情页一样: 号码打码后确认, 有权限就直接拨打, 没有就先申请
     */
    @Override
    public void OnReapirCallPhoneClick(final String phone) {
        StringBuilder sb = new StringBuilder();
        // Characters at positions 3 to 6 are masked: "13812345678" becomes "138****5678" and
        // "12345" becomes "123**".
        for (int i = 0; i < phone.length(); i++) {
            sb.append(i >= 3 && i <= 6 ? '*' : phone.charAt(i));
        }
        cusBuilder.setTitleText(R.string.title_dialog)
                .setContentText("确定拨打电话：" + sb.toString() + "吗？")
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without CALL_PHONE, the permission is requested with code 1 and nothing
                        // is dialled on this click. With it, ACTION_CALL places the call directly.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(RepairUnFinishActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
                        }
                    }
                })
                .setNegativeClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    @Override
    public void setFinishRepairDetailData(RepairDetailBean bean) {
    }

    @Override
    public void delRepairResult(String msg, int id) {
    }

    @Override
    public void showErrorMsg(final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMsg(error);
            }
        });
    }

    @Override
    public void setEmptyView(String emptyView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showEmpty();
            }
        });
    }

    @Override
    public void setLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only page 1 shows the full loading view, so loading more pages does not cover
                // the rows already listed.
                if (page == 1) {
                    loadView.showLoading(mContext);
                }
            }
        });
    }

    @Override
    public void requestError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message is not shown; the error view appears, and its retry reloads the
                // current page.
                loadView.showError();
            }
        });
    }
}
