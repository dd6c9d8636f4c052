/*
 * Shows the problem feedback entries of one repair order, and lets the user delete an entry or
 * open a screen to add one. onCreate builds the title bar, the views, the list and
 * pull-to-refresh, then reads the order id and calls loadTopicReply. That method posts the id to
 * the query endpoint, and a successful reply flows through showCommentList into mCommentBeans,
 * which the adapter reads. Swipe-to-refresh, the retry button and a successful delete all reload
 * through this same path, and each load replaces the whole list.
 */
package com.zalnemex.stu.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.rapair.RepairFeedBacksBean;
import com.zalnemex.stu.bean.supervise.ReplyBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.adapter.RepairProblemFeedbackAdapter;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.CustomDialog;
import com.zalnemex.stu.ui.views.MyRecycleView;
import com.zalnemex.stu.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题反馈界面
 */

public class RepairFeedbackActivity extends BaseActivity {

    private RecyclerView mRvList;
    private SwipeRefreshLayout mSrlList;
    private AloadingView mAlvLoad;
    /**
     * Order whose feedback is shown; it is -1 when the launching intent has no ORDER_ID extra, and
     * that value is then sent to the server as "-1".
     */
    private int mOrderId;
    private RepairProblemFeedbackAdapter mDetailListAdapter;
    /**
     * The adapter is given this exact instance, so updates must clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<RepairFeedBacksBean.RepairFeedBackBean> mCommentBeans;
    private Button mBtnSend;
    @BindView(R.id.iv_user_photo)
    ImageView mIvUserPhoto;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_read)
    TextView mTvRead;
    @BindView(R.id.tv_role)
    TextView mTvRole;
    @BindView(R.id.tv_service_project)
    TextView mTvServiceProject;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_photos)
    MyRecycleView mRvPhotos;
    @BindView(R.id.tv_comment)
    TextView mTvComment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitlebar();
        // initView must run before initDetailList and initRefresh, because it sets the content
        // view and assigns the mRvList and mSrlList fields they use.
        initView();
        initDetailList();
        initRefresh();
        // This is read before the first load, so the first request carries the real id rather than
        // the field's default 0.
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        refreshSuperviseDetailComment();
    }

    private void initView() {
        setContentView(R.layout.repair_detail_feedback);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mSrlList = (SwipeRefreshLayout) findViewById(R.id.srl_list);
        mAlvLoad = (AloadingView) findViewById(R.id.alv_load);
        mBtnSend = (Button) findViewById(R.id.btn_send);
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is passed under the key mOrderId, which is not the ORDER_ID key
                // this screen reads.
                Intent intent = new Intent(mContext,RepairDetailAddFeedbackActivity.class);
                intent.putExtra("mOrderId", mOrderId);
                mContext.startActivity(intent);
            }
        });
        // After a failed load the loading view shows its error state, and tapping retry repeats
        // the same query for the current order.
        mAlvLoad.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单击重新加载
                loadTopicReply(mOrderId);
            }
        });
    }

    private void initTitlebar() {
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.problem_feedback)
                .setRightDrawableId(0)
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    public void initDetailList() {
        mCommentBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(linearLayoutManager);
        mDetailListAdapter = new RepairProblemFeedbackAdapter(mCommentBeans);
        mRvList.setAdapter(mDetailListAdapter);
        // The adapter reports a delete tap by adapter position, and showDeleteCommentDialog turns
        // that position into the entry's server id.
        mDetailListAdapter.setOnCommentItemClickListener(new RepairProblemFeedbackAdapter.OnCommentItemClickListener() {
            @Override
            public void onDeleteBtnClicked(RepairProblemFeedbackAdapter.VH viewHolder, int position) {
                showDeleteCommentDialog(position);
            }
        });
        mDetailListAdapter.notifyDataSetChanged();
    }

    private void initRefresh() {
        // Pulling down re-runs the full query; the spinner is stopped in showCommentList, in
        // onFailed, or in the null-bean branch of onSuccess.
        mSrlList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshSuperviseDetailComment();
            }
        });
    }

    /**
     * 显示最终列表
     */
    public void showCommentList(boolean isRefresh, List<RepairFeedBacksBean.RepairFeedBackBean> commentBeanList) {
        // Stops the spinner whatever the result, including for loads started from onCreate or
        // retry rather than from a swipe.
        mSrlList.setRefreshing(false);
        // An empty result only switches the loading view to its empty state; mCommentBeans and the
        // adapter keep whatever the previous load left in them.
        if (commentBeanList.size() == 0) {
            mAlvLoad.showEmpty();
        } else {
            mAlvLoad.showContent();
            // This replaces rather than appends: with 3 old entries and 2 returned ones, exactly
            // those 2 remain.
            mCommentBeans.clear();
            mCommentBeans.addAll(commentBeanList);
            mDetailListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示删除评论提示框
     */
    final void showDeleteCommentDialog(final int position) {
        // position must index the current mCommentBeans, and the server id is read now, before the
        // dialog appears.
        final int id = mCommentBeans.get(position).id;
        new CustomDialog.Builder(this)
                .setTitleText(R.string.title_dialog)
                .setContentText(R.string.delete_supervise_reply)
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry is the one tapped when the dialog opened, even if the list
                        // has been reloaded since.
                        deleteReply(id);
                    }
                })
                .setNegativeClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();
    }

    public void refreshSuperviseDetailComment() {
        loadTopicReply(mOrderId);
    }

    /**
     * Same call as the refresh; there is no paging, so it reloads the order's whole list.
     */
    public void loadMoreSuperviseDetailComment() {
        loadTopicReply(mOrderId);
    }

    private void loadTopicReply(int orderId) {

        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderId));
        String url = "http://api.school.example/corbie/cuckoo/uapp/order/problem/query";
        HttpHelper.post(this, url, params, new HttpJsonCallback<RepairFeedBacksBean>(new TypeToken<HttpResult<RepairFeedBacksBean>>() {
        }) {

            @Override
            public void onFailed(String msg, int id) {
                LogUtils.d("onFailed=" + msg + ", id=" + id);
                // A failed load stops the spinner and shows the error view, whose retry button
                // calls this method again.
                mSrlList.setRefreshing(false);
                mAlvLoad.showError();
            }

            @Override
            public void onSuccess(RepairFeedBacksBean bean, int id) {
                LogUtils.d("onSuccess=" + bean + ", id=" + id);
                // A null bean leaves the current list and load state as they are; the refresh ends.
                if (bean == null || bean.list.size() < 0) {
                    mSrlList.setRefreshing(false);
                } else {
                    // Any non-null bean goes to showCommentList, so a returned empty list shows
                    // the empty state.
                    showCommentList(true, bean.list);
                }

            }

        });
    }

    /**
     * Posts new feedback text for the given order, then bumps the comment counter and reloads the
     * list; the mOrderId parameter shadows the field of the same name.
     */
    private void sendReply(final int mOrderId, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id",String.valueOf(mOrderId));
        params.put("uspace", String.valueOf(2));
        params.put("description", content);
        String url = "http://api.school.example/corbie/cuckoo/uapp/order/problem/save";
        HttpHelper.post(this, url, params, new HttpJsonCallback<ReplyBean>(new TypeToken<HttpResult<ReplyBean>>() {
        }) {

            @Override
            public void onFailed(String msg, int id) {
                LogUtils.d("onFailed=" + msg + ", id=" + id);
                mAlvLoad.hideLoading();
                showMsg(msg);
            }

            @Override
            public void onSuccess(ReplyBean bean, int id) {
                LogUtils.d("onSuccess=" + ", id=" + id);
                showMsg(R.string.cmt_success);
                // The counter goes up by one: empty text becomes 1, and "4" becomes 5. Text that
                // is not an integer makes Integer.valueOf throw NumberFormatException.
                if (mTvComment != null && mTvComment.getText() != null) {//更新评论数
                    mTvComment.setText(String.valueOf(TextUtils.isEmpty(mTvComment.getText()) ?
                            1 : Integer.valueOf(mTvComment.getText().toString()) + 1));
                }
                // The list is fetched again rather than patched locally, so the new entry appears
                // as the server returns it.
                loadTopicReply(mOrderId);

            }

        });
    }

    private void deleteReply(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        String url = "http://api.school.example/corbie/cuckoo/uapp/order/problem/delete";
        HttpHelper.post(this, url, params, new HttpJsonCallback<String>(new TypeToken<HttpResult<String>>() {
        }) {

            @Override
            public void onFailed(String msg, int id) {
                LogUtils.d("onFailed=" + msg + ", id=" + id);
                // On failure the server message is shown and the list is left as it was.
                showMsg(msg);
            }

            @Override
            public void onSuccess(String string, int id) {
                LogUtils.d("onSuccess=" + string + ", id=" + id);
                // On success the whole list is fetched again instead of the row being removed
                // locally; if the server then returns no entries, the empty state appears.
                refreshSuperviseDetailComment();


            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
