/*
 * Shows one repair order's details. The order id comes from the launching intent under a push key
 * or a list key, and the screen asks a RepairPresent for the detail each time it starts. The
 * presenter answers through the RepairView callbacks; each callback moves to the UI thread and
 * switches the AloadingView between loading, content, empty and error. onDateReady fills the
 * status bar, order fields, repairer and address info, description images, trace list and
 * comments. It also compares the current UserManager user with the order's uid to decide which
 * call, comment and feedback controls appear. A phone call goes through a masked confirmation
 * dialog and then a CALL_PHONE runtime permission check.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.RepairFinishDetailBean;
import com.zalnemex.stu.bean.UserInfo;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;
import com.zalnemex.stu.model.UserManager;
import com.zalnemex.stu.module.repair.adapter.CmntOnlyDetailAdapter;
import com.zalnemex.stu.module.repair.presenter.RepairPresent;
import com.zalnemex.stu.module.repair.presenter.RepairPresenterImpl;
import com.zalnemex.stu.module.repair.view.RepairView;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.adapter.RepairDetailsProgressAdapter;
import com.zalnemex.stu.ui.adapter.RepairSteteImgAdapter;
import com.zalnemex.stu.ui.interfaces.OnRepairDetailPictureClickListener;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.CustomDialog;
import com.zalnemex.stu.ui.views.LoadingDialog;
import com.zalnemex.stu.ui.views.StatusSequenceView;
import com.zalnemex.stu.utils.LogUtils;
import com.zalnemex.stu.utils.SP;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation pairs with RepairFinishDetailActivityPermissionsDispatcher, which showDialogCall
 * and onRequestPermissionsResult call. addCallPer and deniedCallPer are kept non-private so that
 * helper can invoke them.
 */
@RuntimePermissions
public class RepairFinishDetailActivity extends BaseActivity implements View.OnClickListener, RepairView {
    private static final int REQUEST_CODE_CALL_PHONE_PERMISSIONS = 1;//拨打电话
    /**
     * Request code used when the comment-viewing screen is started for a result from the comment
     * button.
     */
    private static final int REQUEST_CODE_CMT = 100;//去评价
    @BindView(R.id.ssv_message_state)
    StatusSequenceView ssvMessageState;
    @BindView(R.id.sv_message)
    ScrollView svMessage;
    @BindView(R.id.tv_repair_project_name)
    TextView tvRepairProjectName;
    @BindView(R.id.tv_repair_id)
    TextView tvRepairId;
    @BindView(R.id.tv_repair_commit_time)
    TextView tvRepairCommitTime;
    @BindView(R.id.tv_repair_person)
    TextView tvRepairPerson;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.ll_repair_person)
    LinearLayout llRepairPerson;
    @BindView(R.id.tv_repair_finish_time)
    TextView tvRepairFinishTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.ll_state_detail)
    LinearLayout llStateDetail;
    @BindView(R.id.tv_repair_content)
    TextView tvRepairContent;
    @BindView(R.id.tv_repair_support_name)
    TextView tvRepairSupportName;
    @BindView(R.id.tv_repair_support_phone)
    TextView tvRepairSupportPhone;
    @BindView(R.id.tv_repair_support_addr)
    TextView tvRepairSupportAddr;
    @BindView(R.id.ll_addr_info)
    LinearLayout llAddrInfo;
    @BindView(R.id.load_view)
    AloadingView loadView;
    @BindView(R.id.bt_repair_cmt)
    Button btRepairCmt;
    @BindView(R.id.tv_look_all)
    TextView tvLookAll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_repair_pic)
    RecyclerView rvRepairPic;
    @BindView(R.id.rl_bt)
    RelativeLayout rlBt;
    @BindView(R.id.ll_repair_stop_reason)
    LinearLayout llRepairStopReason;
    @BindView(R.id.tv_repair_stop_reason)
    TextView tvRepairStopReason;
    @BindView(R.id.tv_repair_appointment_time)
    TextView tvRepairAppointmentTime;
    @BindView(R.id.tv_repair_progress)
    TextView tv_repair_progress;
    @BindView(R.id.repair_cmnt)
    TextView tv_repair_cmnt;
    @BindView(R.id.rv_repair_cmnt)
    RecyclerView recyclerView_cmnt;
    @BindView(R.id.ll_cmt_detail)
    LinearLayout llCmtDetail;


    /**
     * Holds the latest detail from the presenter and is null until the first callback.
     * setActionBar, lookAllState and the tv_call and bt_repair_cmt clicks read this field rather
     * than a parameter.
     */
    private RepairDetailBean repairFinishdetailBean;
    /**
     * True while the trace list is visible. Each tap on tv_repair_progress flips it together with
     * the list's visibility.
     */
    private boolean mRepairProgressShowState=true;//维修进度列表显示状态

    private RepairSteteImgAdapter mAdapter;
    private RepairDetailsProgressAdapter mTraceAdapter;
    private CmntOnlyDetailAdapter cmntAdapter;
    /**
     * Shared with mAdapter and replaced by the order's image list in showRepairContextAndImg. The
     * picture click listener reads this field at click time, so the viewer always receives the
     * list currently displayed.
     */
    private List<String> imgList;


    /**
     * -1 means no id came with the intent; onCreate finishes the screen in that case.
     */
    private int repairId;//订单id
    /**
     * Copied from the bean's is_cmnted value. 0 sends the comment button to the comment form; any
     * other value opens the existing comment.
     */
    private int isCmnt;//评价状态
    /**
     * Number from the last showDialogCall; addCallPer dials it once the permission is granted.
     */
    private String phoneNum;

    private RepairPresent repairPresent;
    private CustomDialog.Builder cusBuilder;
    private LoadingDialog mLoadingDialog;
    private RepairListBean.ListBean repairSateBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_finish_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();//进行订单id获取
        // Push launches carry the id under "ORDER_ID", list launches under "repair_id"; both
        // default to -1.
        boolean isPush = intent.getBooleanExtra("is_push", false);//是否来自推送
        if (isPush) {
            repairId = intent.getIntExtra("ORDER_ID",-1);
            // Opening a pushed order clears the stored count of unread finished-repair push
            // messages.
            SP.remove(mContext, "Push", SP.PushXml.KEY_PUSH_REPAIR_FINISH_MSG_COUNT.key);
        } else {
            repairId = intent.getIntExtra("repair_id",-1);
        }

        repairSateBean = (RepairListBean.ListBean) intent.getSerializableExtra("repaire_info");//初始化状态

        // The listener reads repairPresent when clicked, not when registered, so it can be
        // attached here before initData creates the presenter.
        loadView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repairPresent.getRepairDetailData(repairId);
            }
        });
        LogUtils.e("详情获取id=" + repairId);
        // Calling finish() inside onCreate makes the system skip onStart. The request in onStart
        // therefore never runs for a missing id.
        if (repairId == -1) {
            showMsg("没有数据");
            finish();
        } else {
            // initData must come first because it creates the presenter, and initRecycleView then
            // builds the adapters that onDateReady fills.
            initData(repairId);
            initRecycleView();
        }
    }

    /**
     * 初始化presentd
     *
     * @param id
     */
    private void initData(int id) {
        // The dialog builder and the presenter are both built on this context, and later dialogs
        // reuse the same builder.
        mContext = this;
        cusBuilder = new CustomDialog.Builder(mContext);

        repairPresent = new RepairPresenterImpl(mContext);
        // Attaching this activity as the view makes the presenter deliver results through
        // setFinishRepairDetailData, showErrorMsg, setEmptyView, setLoading and requestError.
        repairPresent.attachView(this);
        if (id == -1) {
            showMsg("非法访问");
            finish();
        }
    }
    @Override
    public void setFinishRepairDetailData(final RepairDetailBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showContent();
                repairFinishdetailBean = bean;
                if (bean == null) {
                    loadView.showEmpty();
                } else  {
                    onDateReady(bean);
                }
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is read only under the push key "ORDER_ID". When that key is absent the
        // current order stays and is fetched again, and getIntent still returns the original launch
        // intent. The push counter is cleared in either case.
        repairId = intent.getIntExtra("ORDER_ID", repairId);
        if (repairId != -1) {
            repairPresent.getRepairDetailData(repairId);
        }
        SP.remove(mContext, "Push", SP.PushXml.KEY_PUSH_REPAIR_FINISH_MSG_COUNT.key);

    }
    @Override
    protected void onStart() {
        super.onStart();
        repairPresent.getRepairDetailData(repairId);
    }
    /**
     * 初始化图片的Recycle
     */

    private void initRecycleView() {
        // Starts empty so the image adapter has a list before any order arrives.
        imgList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Description pictures are laid out as a single horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRepairPic.setLayoutManager(linearLayoutManager);
        rvRepairPic.setHasFixedSize(true);
        mAdapter = new RepairSteteImgAdapter(imgList);
        rvRepairPic.setAdapter(mAdapter);
        mAdapter.setOnRepairDetailPictureClickListener(new OnRepairDetailPictureClickListener() {
            @Override
            public void onPictureClick(int position) {
                LogUtils.e("放大图片");

                Intent intent = new Intent(mContext, ShowPicActivity.class);
                // position indexes into the same list the adapter shows, so the viewer opens on
                // the tapped picture.
                intent.putExtra("extra_pic_list", (Serializable) imgList);
                intent.putExtra("extra_position", position);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // The trace adapter is created now but attached to recyclerView only in onDateReady, and
        // only when the order has trace entries.
        mTraceAdapter = new RepairDetailsProgressAdapter(this);
        // With nested scrolling off, the trace list scrolls along with the surrounding ScrollView
        // instead of on its own. The comment list keeps it on.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The progress header works as a show/hide toggle for the trace list, handled in onClick.
        tv_repair_progress.setOnClickListener(this);
        recyclerView_cmnt.setNestedScrollingEnabled(true);
        recyclerView_cmnt.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * 订单请求回来的事情
     *
     * @param repairFinishdetailBean
     */

    private void onDateReady(final RepairDetailBean repairFinishdetailBean) {
        if (repairFinishdetailBean != null) {
            // setActionBar reads the repairFinishdetailBean field, which setFinishRepairDetailData
            // assigns before calling this method.
            setActionBar();
            //维修暂停原因显示
            if(llRepairStopReason != null) {
                // Status 5 is the only status that shows the stop-reason row with the bean's
                // reason text.
                if(repairFinishdetailBean.getStatus() == 5) {
                    llRepairStopReason.setVisibility(View.VISIBLE);
                    tvRepairStopReason.setText(repairFinishdetailBean.getReason());
                } else {
                    llRepairStopReason.setVisibility(View.GONE);
                }
            }

            // The status sequence is zero-based, so status 1 selects step 0 and status 4 selects
            // step 3.
            ssvMessageState.setStatusProgress(repairFinishdetailBean.getStatus() - 1);
            if (!TextUtils.isEmpty(repairFinishdetailBean.getItem_two_name())) {
                // With both item names the project reads "first-second"; with no second name, only
                // the first name is shown.
                tvRepairProjectName.setText(String.format("%s-%s", repairFinishdetailBean.getItem_one_name(), repairFinishdetailBean.getItem_two_name()));
            } else {
                tvRepairProjectName.setText(repairFinishdetailBean.getItem_one_name());
            }
            tvRepairId.setText(repairFinishdetailBean.getOrder_no());
            tvRepairCommitTime.setText(repairFinishdetailBean.getCreate_time());
            LogUtils.e("当前的维修状态" + repairFinishdetailBean.getStatus());
            if (repairFinishdetailBean.getRepair_user() != null) {
                llRepairPerson.setVisibility(View.VISIBLE);
                tvRepairPerson.setVisibility(View.VISIBLE);
                tvRepairPerson.setText(repairFinishdetailBean.getRepair_user().getName());
                final String phone = repairFinishdetailBean.getRepair_user().getPhone();
                if(!TextUtils.isEmpty(phone)) {
                    // For status 4 the call button is hidden even when a repairer phone exists.
                    if(repairFinishdetailBean.getStatus() == 4) {
                        tvCall.setVisibility(View.GONE);
                    } else {
                        UserInfo bean = UserManager.getInstance().getUserInfo();
                        // Only the user who placed the order, whose id equals the order's uid,
                        // gets the call button.
                        if (bean.id == repairFinishdetailBean.getUid()) {
                            tvCall.setVisibility(View.VISIBLE);
                            tvCall.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialogCall(phone);
                                }
                            });
                        } else {
                            tvCall.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                llRepairPerson.setVisibility(View.GONE);
            }
            // update_time is shown as the finish time, and the row is hidden when it is empty.
            if (!TextUtils.isEmpty(repairFinishdetailBean.getUpdate_time())) {
                llFinishTime.setVisibility(View.VISIBLE);
                tvRepairFinishTime.setText(repairFinishdetailBean.getUpdate_time());
            } else {
                llFinishTime.setVisibility(View.GONE);
            }

            // The older fixed-slot state block stays hidden; progress is shown by the trace
            // RecyclerView instead.
            llStateDetail.setVisibility(View.GONE);


            tvRepairContent.setVisibility(View.VISIBLE);
            showRepairContextAndImg(repairFinishdetailBean);
            //支持设备地址
            RepairDetailBean.AddrInfoBean addrInfo = repairFinishdetailBean.getAddr_info();
            if (addrInfo != null) {
                llAddrInfo.setVisibility(View.VISIBLE);
                tvRepairSupportName.setText(addrInfo.getName());

                String phone = addrInfo.getPhone();
                // Masks the same four positions as showDialogCall, so "12345678901" becomes
                // "123****8901". A phone shorter than 7 characters, or none, is shown as it is.
                if (phone != null && phone.length() >= 7) {
                    phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                }
                tvRepairSupportPhone.setText(phone);
                tvRepairSupportAddr.setText(addrInfo.getAllAddrInfo());
            }

            //维修人员存在的话、
            if (repairFinishdetailBean.getRepair_user() != null) {
                // This replaces the anonymous listener set above, so a tap goes through onClick's
                // tv_call case. That case dials repair_user's phone, the same number.
                tvCall.setOnClickListener(this);
            }

            isCmnt = repairFinishdetailBean.getIs_cmnted();

            // The comment row is hidden for status 6, or when extra_info exists with
            // is_accept_comment 2 and no comment yet. Otherwise it is shown. Examples: status 3
            // with extra_info null shows it; status 4 with is_accept_comment 2 and is_cmnted 0
            // hides it; the same with is_cmnted 1 shows it.
            if (repairFinishdetailBean.getStatus() != 6
                    && (repairFinishdetailBean.getExtra_info() == null
                    || repairFinishdetailBean.getExtra_info().getIs_accept_comment() != 2
                    || repairFinishdetailBean.getIs_cmnted() != 0)) {
                btRepairCmt.setOnClickListener(this);

                // Even when the comment row is allowed, only the order's owner sees it.
                if (repairFinishdetailBean.getUid() == UserManager.getInstance().getUserInfo().id) {
                    rlBt.setVisibility(View.VISIBLE);
                } else {
                    rlBt.setVisibility(View.GONE);
                }
                // Any nonzero isCmnt labels the button for viewing the comment; 0 labels it for
                // commenting.
                btRepairCmt.setText(isCmnt != 0 ? R.string.look_cmt : R.string.un_cmt);
                btRepairCmt.setBackgroundResource(R.drawable.blue_default_btn);
            } else {
                rlBt.setVisibility(View.GONE);
            }
            tvLookAll.setOnClickListener(this);

            List<RepairDetailBean.TraceBean> traceList = repairFinishdetailBean.getTrace_list();
            // A null or empty trace list leaves recyclerView untouched, so the adapter stays
            // unattached until an order with entries arrives.
            if (traceList != null && traceList.size() > 0) {
                mTraceAdapter.setData(traceList);
                recyclerView.setAdapter(mTraceAdapter);
            }
            if(repairFinishdetailBean.getCmnt_list() != null){
                // A new adapter is built on every load and given the whole bean, not just the
                // comment list.
                cmntAdapter = new CmntOnlyDetailAdapter(this);
                cmntAdapter.setData(repairFinishdetailBean);
                recyclerView_cmnt.setAdapter(cmntAdapter);
                cmntAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示详细描述、
     *
     * @param repairFinishdetailBean
     */
    private void showRepairContextAndImg(RepairDetailBean repairFinishdetailBean) {
        tvRepairContent.setVisibility(View.VISIBLE);
        String desc = repairFinishdetailBean.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            tvRepairContent.setText(desc);
        } else {
            // An empty or missing description shows a fixed placeholder text.
            tvRepairContent.setText("暂无描述");
        }
        if (repairFinishdetailBean.getImg_list() != null) {
            LogUtils.e("有" + repairFinishdetailBean.getImg_list() + "张图片");
            rvRepairPic.setVisibility(View.VISIBLE);
            // Replacing the field keeps the picture click listener and the adapter pointing at the
            // same list.
            imgList = repairFinishdetailBean.getImg_list();
            mAdapter.setData(imgList);
            mAdapter.notifyDataSetChanged();

        }
    }






    /**
     * Parallel arrays indexed by slot: index i of each array belongs to the same state row in
     * showState.
     */
    private View[] states;//数组状态控件
    private TextView[] tvSteteDess;//数组状态描述
    private TextView[] tvStateTimes;//数组状态时间
    private TextView[] tvCallRpairs;//数组拨打电话
    private TextView[] tvStopDetails;//数组跳转到暂停详情

    /**
     * 根据状态不同显示不同的控件状态
     * traceList为状态显示list
     */
    private void showState(List<RepairFinishDetailBean.TraceListBean> traceList) {
        // Hides the block and every slot, then fills only the first two trace entries. The block
        // becomes visible if there is at least one entry. With three entries slots 0 and 1 are
        // filled and the third is skipped; with none the block stays hidden.
        llStateDetail.setVisibility(View.GONE);
        for (int i = 0; i < states.length; i++) {
            states[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < traceList.size(); i++) {
            llStateDetail.setVisibility(View.VISIBLE);
            if (i < 2) {
                states[i].setVisibility(View.VISIBLE);
                final RepairFinishDetailBean.TraceListBean.ToUserInfoBean toUserInfo = traceList.get(i).getTo_user_info();
                tvSteteDess[i].setText(traceList.get(i).getAction_desc());
                tvStateTimes[i].setText(traceList.get(i).getCreate_time());
                //没有分配信息
                if (toUserInfo == null || TextUtils.isEmpty(traceList.get(i).getTo_user_info().getPhone())) {
                    tvCallRpairs[i].setVisibility(View.GONE);
                } else {
                    tvCallRpairs[i].setVisibility(View.VISIBLE);
                    tvCallRpairs[i].setText("电话:" + toUserInfo.getPhone());
                    tvCallRpairs[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialogCall(toUserInfo.getPhone());
                        }
                    });
                }
                final RepairFinishDetailBean.TraceListBean.ReasonInfoBean reasonInfo = traceList.get(i).getReason_info();
                // Copied into finals so the click listener below can pass them to
                // RepairStopDetailActivity.
                final String createTime = traceList.get(i).getCreate_time();
                final String name = traceList.get(i).getFull_name();

                // A stop-detail link is made visible and clickable only for entries that carry
                // reason info.
                if (reasonInfo != null) {
                    tvStopDetails[i].setVisibility(View.VISIBLE);
                    tvStopDetails[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(RepairFinishDetailActivity.this, RepairStopDetailActivity.class);
                            intent.putExtra("repair_stop_detail", reasonInfo);
                            intent.putExtra("repair_create_time", createTime);
                            intent.putExtra("repair_user", name);
                            startActivity(intent);
                        }
                    });
                }

            }
        }

    }

    private void setActionBar() {
        // Builds the custom action bar from its layout, with back, title and feedback views.
        View view = new BaseFragmentActivity.ActionBarBuilder().setLayoutId(R.layout.item_repair_list_actionbar).build();
        view.findViewById(R.id.iv_repair_list_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_right = ((TextView) view.findViewById(R.id.tv_repair_finish));
        tv_title.setText(R.string.repair_info_detail_desc);
        tv_right.setText(R.string.problem_feedback);

        // Tapping the title closes the screen, just like the back arrow.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RepairFinishDetailActivity.this, RepairFeedbackActivity.class);
                // The feedback screen gets the order id under "ORDER_ID", the same key push
                // launches use.
                intent.putExtra("ORDER_ID",repairId);
                startActivity(intent);

            }
        });
        UserInfo bean = UserManager.getInstance().getUserInfo();

        // Only the order's owner sees the feedback link. This needs repairFinishdetailBean to be
        // set already.
        if(bean.id == repairFinishdetailBean.getUid()){
            tv_right.setVisibility(View.VISIBLE);
        }else {
            tv_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_all://状态查看全部
                LogUtils.e("查看更多状态信息");
                lookAllState();
                break;
            case R.id.tv_repair_progress:
                // The flag starts true, with the list shown, so the first tap hides the list and
                // sets it to false, and the next tap shows it again.
                if(mRepairProgressShowState){
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                mRepairProgressShowState = !mRepairProgressShowState;
                break;
            case R.id.tv_call:
                // Reached only after onDateReady has registered this listener, which it does only
                // when repair_user is non-null.
                showDialogCall(repairFinishdetailBean.getRepair_user().getPhone());//打电话
                break;
            case R.id.bt_repair_cmt:
                // Both screens receive the bean's own id rather than repairId. Only the
                // comment-viewing screen is started for a result.
                if (isCmnt == 0) {
                    LogUtils.e("去评价界面");
                    Intent intent = new Intent(this,RepairCmtActivity.class);
                    intent.putExtra("repair_id",repairFinishdetailBean.getId());
                    startActivity(intent);
                } else {
                    LogUtils.e("查看评价界面");
                    Intent intent = new Intent(this,RepairLookCmtActivity.class);
                    intent.putExtra("repair_id",repairFinishdetailBean.getId());
                    startActivityForResult(intent,REQUEST_CODE_CMT);
                }
                break;

        }
    }
    private void lookAllState() {
        Intent intent = new Intent(this, RepairFinishLookAllStateActivity.class);
        // Sends the whole detail bean to the all-states screen under "repaire_info".
        intent.putExtra("repaire_info", repairFinishdetailBean);
        startActivity(intent);
    }

    /**
     * 撤销报修
     *
     * @param id
     */
    private void showDelDialog(final int id) {
        // Confirmation dialog for cancelling the order; only the positive button sends the cancel
        // request.
        CustomDialog customDialog = cusBuilder
                .setTitleText(R.string.title_dialog)
                .setContentText(R.string.del_repair)
                .setPositiveText(R.string.confirm_del)
                .setNegativeText(R.string.cancel_del)
                .setPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //确认撤销
                        isDelRepair(id);

                    }
                })
                .setNegativeClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        customDialog.show();
    }
    
    private void isDelRepair(int repairId) {
        Map<String, String> params = new HashMap<>();
        // The order id is sent as a decimal string in the "order_id" form field.
        params.put("order_id",""+repairId);
        HttpHelper.post(this, "/uapp/repair/order/cancel", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request failure shows the exception message.
                showMsg(e.getMessage());
            }

           
            @Override
            public void onResponse(String response, int id) {
                // The response body is not read. Any response shows the success message and opens
                // the unfinished-repairs list.
                showMsg("撤销成功");
                Intent intent = new Intent(RepairFinishDetailActivity.this, RepairUnFinishActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 快速报修的失败结果
     */
    private void showQuickDialogFail() {
        // Single-button notice dialog; clearing the negative listener leaves no cancel action.
        CustomDialog customDialog = cusBuilder
                .setTitleText(R.string.title_dialog)
                .setContentText(R.string.repair_quick_fail)
                .setPositiveText(R.string.know)
                .setPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeClickListener(null)
                .create();
        customDialog.show();
    }

    /**
     * 打电话
     *
     * @param num
     */
    private void showDialogCall(final String num) {
        // Stored so addCallPer can dial the unmasked number after the permission flow.
        phoneNum = num;
        StringBuilder sb = new StringBuilder();
        // Characters at index 3 to 6 are replaced by '*', so "13800001111" shows as "138****1111",
        // and a 5-character "12345" shows as "123**".
        for (int i = 0; i < num.length(); i++) {
            char c = num.charAt(i);
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        CustomDialog customDialog = cusBuilder
                .setTitleText(R.string.title_dialog)
                .setContentText("确定拨打电话：" + sb.toString() + "吗？")
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If CALL_PHONE is already granted the dispatcher calls addCallPer at
                        // once. Otherwise it requests the permission and settles the result
                        // through onRequestPermissionsResult.
                        RepairFinishDetailActivityPermissionsDispatcher.addCallPerWithCheck(RepairFinishDetailActivity.this);
                    }
                }).setNegativeClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        customDialog.show();
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void addCallPer() {
        if (!TextUtils.isEmpty(phoneNum)) {
            // ACTION_CALL places the call directly without the dialer's confirmation, which is why
            // it needs CALL_PHONE.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
            // If the permission is not held at this point, the method returns without calling.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                startActivity(intent);
            }
        }
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void deniedCallPer() {
        // Runs when the user refuses CALL_PHONE in the system prompt.
        showMsg("您取消了授权");
    }

    /**
     * allow permission dialog callBack
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the outcome to the dispatcher, which then calls addCallPer on a grant or
        // deniedCallPer on a refusal.
        RepairFinishDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void setFinishRepairListData(RepairListBean beanList) {

    }

    @Override
    public void delRepairResult(String msg, int id) {
    }

    @Override
    public void showErrorMsg(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showError();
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
                loadView.showLoading(mContext);
            }
        });

    }

    @Override
    public void requestError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Switching to content and then to error leaves the loading view showing the error
                // state with its retry option.
                loadView.showContent();
                loadView.showError();
            }
        });
    }
}
