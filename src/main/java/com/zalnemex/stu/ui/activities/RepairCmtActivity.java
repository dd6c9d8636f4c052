/*
 * Rating screen for one repair order, identified by the "repair_id" extra. On start it asks
 * RepairCmtModel for the rating labels, and successLable builds one row per label. Each row's
 * RatingBar writes its score back into that label bean, so mLables carries the scores to commitCmt
 * together with the text and the picture paths in mPics. Every model callback posts its work with
 * runOnUiThread, so it can be called from any thread. mLables being null marks that labels have
 * not loaded yet, which steers the loading and error views.
 */
package com.zalnemex.stu.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.CmtLableBean;
import com.zalnemex.stu.bean.RepairCmtDetailBean;
import com.zalnemex.stu.customwidgets.RatingBar;
import com.zalnemex.stu.module.repair.model.RepairCmtModel;
import com.zalnemex.stu.module.repair.model.RepairCmtModelImpl;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.utils.PickPictureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价报修单: 每个评价标签一个RatingBar, 加一段文字和图片
 */
public class RepairCmtActivity extends BaseActivity implements RepairCmtModel.CmtResultListener {
    /**
     * Links PickPictureUtils.pick to the result check in onActivityResult.
     */
    private static final int REQUEST_PICK = 1;
    private AloadingView loadView;
    private LinearLayout llCmtLable;
    private EditText etCmtContent;
    private Button btAddPic;
    /**
     * Holds paths in pick order; it only grows, and the same picture picked twice is added twice.
     */
    private final List<String> mPics = new ArrayList<>();
    private RepairCmtModel cmtModel;
    /**
     * Null means the labels are not loaded, and submit does nothing while it is null.
     */
    private List<CmtLableBean> mLables;
    private int repairId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.un_cmt).build();
        setContentView(R.layout.activity_repair_cmt);
        loadView = (AloadingView) findViewById(R.id.load_view);
        llCmtLable = (LinearLayout) findViewById(R.id.ll_cmt_lable);
        etCmtContent = (EditText) findViewById(R.id.et_cmt_content);
        btAddPic = (Button) findViewById(R.id.bt_cmt_add_pic);
        repairId = getIntent().getIntExtra("repair_id", -1);
        // -1 marks a missing extra, and the screen closes before any model or listener is set up.
        if (repairId == -1) {
            showMsg("没有数据");
            finish();
            return;
        }
        cmtModel = new RepairCmtModelImpl(mContext, this);
        loadView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry repeats only the label request, the one that feeds the rating rows.
                cmtModel.getCmtLable(repairId);
            }
        });
        btAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickPictureUtils.pick(RepairCmtActivity.this, REQUEST_PICK);
            }
        });
        findViewById(R.id.bt_cmt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is ignored until labels have loaded. A label whose bar was never touched
                // keeps whatever score its bean already held.
                if (mLables != null) {
                    cmtModel.commitCmt(repairId, etCmtContent.getText().toString(), mLables, mPics);
                }
            }
        });
        cmtModel.getCmtLable(repairId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_PICK results are copied. When copyResult gives null, the list and the
        // button text stay as they were.
        String path = requestCode == REQUEST_PICK ? PickPictureUtils.copyResult(this, resultCode, data) : null;
        if (path != null) {
            mPics.add(path);
            // The button shows the running count; after a second picture is added it is formatted
            // with 2.
            btAddPic.setText(getString(R.string.add_picture_count, mPics.size()));
        }
    }

    @Override
    public void successLable(final List<CmtLableBean> bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showContent();
                // A null answer becomes an empty list, so mLables is no longer null and submit
                // then sends no labels.
                mLables = bean == null ? new ArrayList<CmtLableBean>() : bean;
                // Old rows are removed first, so a repeated answer or a retry does not double the
                // rows.
                llCmtLable.removeAllViews();
                for (final CmtLableBean lable : mLables) {
                    // The row is inflated against llCmtLable without attaching, so it gets that
                    // parent's layout params before addView adds it.
                    View item = LayoutInflater.from(mContext).inflate(R.layout.item_rating_show, llCmtLable, false);
                    ((TextView) item.findViewById(R.id.tv_cmt_lable)).setText(lable.getName());
                    ((RatingBar) item.findViewById(R.id.rating_rb)).setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                        @Override
                        public void onRatingChange(float ratingCount) {
                            // Each listener holds its own label through the final loop variable
                            // and writes into the same bean that mLables holds.
                            lable.setRatingBarCount(ratingCount);
                        }
                    });
                    llCmtLable.addView(item);
                }
            }
        });
    }

    @Override
    public void successCommit(final String bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After the commit answer the screen hides the loading dialog, shows the returned
                // text and closes.
                hideLoading();
                showMsg(bean);
                finish();
            }
        });
    }

    @Override
    public void successCmtDetail(RepairCmtDetailBean bean) {
    }

    @Override
    public void showNetError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                loadView.showContent();
                // Before labels arrive, the page switches to the error view, whose retry reloads
                // the labels. Afterwards the content stays and only the message shows, so the
                // typed text and picked pictures remain.
                if (mLables == null) {
                    loadView.showError();
                }
                showMsg(msg);
            }
        });
    }

    /**
     * 标签还没加载时在页面里显示加载, 提交时显示加载框
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLables == null) {
                    loadView.showLoading(mContext);
                } else {
                    // The qualified super call reaches BaseActivity's showLoading; inside the
                    // Runnable, a plain super call would mean Object's methods.
                    RepairCmtActivity.super.showLoading();
                }
            }
        });
    }
}
