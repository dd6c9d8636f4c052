/*
 * Shows one repair order's details and lets the user call the repairer, revoke the order or send a
 * reminder. onCreate takes the order id from the launch intent and asks RepairPresenterImpl for
 * the detail. The presenter answers through the RepairView callbacks, which move the AloadingView
 * between loading, error, empty and content on the UI thread. onDateReady then fills the header,
 * address, pictures and progress list, and keeps the bean for the click handlers. Each call,
 * revoke or reminder first goes through a confirmation dialog built from one shared
 * CustomDialog.Builder.
 */
package com.zalnemex.stu.ui.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.RepairStateDetailBean;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;
import com.zalnemex.stu.model.UserManager;
import com.zalnemex.stu.module.repair.presenter.RepairPresent;
import com.zalnemex.stu.module.repair.presenter.RepairPresenterImpl;
import com.zalnemex.stu.module.repair.view.RepairView;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;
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

/**
 * Serves as the presenter's RepairView and as the one click handler for the progress toggle, call,
 * revoke, remind and look-all views. Which of these can be reached is decided anew each time
 * detail data arrives.
 */
public class RepairUnfinishDetailActivity extends BaseActivity implements View.OnClickListener, RepairView {
    @BindView(R.id.tv_repair_id)
    TextView tvRepairId;
    @BindView(R.id.tv_repair_commit_time)
    TextView tvRepairCommitTime;
    @BindView(R.id.tv_repair_finish_time)
    TextView tvRepairFinishTime;
    @BindView(R.id.tv_repair_support_name)
    TextView tvRepairSupportName;
    @BindView(R.id.tv_repair_support_phone)
    TextView tvRepairSupportPhone;
    @BindView(R.id.tv_repair_support_addr)
    TextView tvRepairSupportAddr;
    @BindView(R.id.tv_repair_project_name)
    TextView tvRepairProjectName;
    @BindView(R.id.tv_repair_content)
    TextView tvRepairContent;
    @BindView(R.id.tv_repair_appointment_time)
    TextView tvRepairAppointmentTime;
    @BindView(R.id.tv_repair_person)
    TextView tvRepairPerson;
    @BindView(R.id.rv_repair_pic)
    RecyclerView rvRepairPic;
    @BindView(R.id.bt_repair_back)
    Button btRepairBack;
    @BindView(R.id.bt_repair_quick)
    Button btRepairQuick;
    @BindView(R.id.ll_addr_info)
    LinearLayout llAddrInfo;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.ll_repair_person)
    LinearLayout llRepairPerson;
    @BindView(R.id.ssv_message_state)
    StatusSequenceView ssvMessageState;
    @BindView(R.id.tv_repair_progress)
    TextView tv_repair_progress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sv_message)
    NestedScrollView svMessage;
    @BindView(R.id.load_view)
    AloadingView loadView;
    @BindView(R.id.ll_cmt_detail)
    LinearLayout llCmtDetail;
    @BindView(R.id.rl_bt)
    LinearLayout rlBt;
    @BindView(R.id.ll_state_detail)
    LinearLayout llStateDetail;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_look_all)
    TextView tvLookAll;
    private boolean mRepairProgressShowState = true; //维修进度展示状态; true展示, false:不展示

    private RepairSteteImgAdapter mAdapter;
    /**
     * Starts as an empty list given to mAdapter in initRecycleView, then is replaced by the
     * order's own list in showRepairContextAndImg. A picture tap sends whichever list is held at
     * that moment.
     */
    private List<String> imgList;
    private RepairDetailsProgressAdapter mTraceAdapter;

    private LoadingDialog mLoadingDialog; //加载框
    /**
     * -1 means the launch intent carried no id. The feedback, retry and refetch paths read this
     * field when they run, so after onNewIntent they use the new id.
     */
    public int orderId;
    private boolean isRefresh;
    /**
     * One builder serves every confirmation dialog. Each show method sets the title, content, both
     * button texts and both listeners, so nothing from an earlier dialog is left over.
     */
    private CustomDialog.Builder cusBuilder;
    private RepairPresent repairPresent;
    /**
     * Set at the start of onDateReady. The revoke, remind, call and look-all listeners are
     * attached only after that assignment, so their handlers always find this non-null.
     */
    private RepairDetailBean repairSatedetailBean;
    private View view1, view2;
    private ImageView ivSateImg1, ivSateImg2;
    /**
     * Parallel arrays: index 0 holds the views of repair_state_des1 and index 1 those of
     * repair_state_des2, so showState can fill row i from trace entry i.
     */
    private ImageView[] ivSateImgs;
    private View[] states;
    private TextView tvSteteDes1, tvSteteDes2;
    private TextView tvStateTime1, tvStateTime2;
    private TextView tvStopDetail1, tvStopDetail2;
    private TextView tvCallRpair1, tvCallRpair2;
    private TextView[] tvSteteDess, tvStateTimes, tvCallRpairs, tvStopDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_stete_detail);
        // Binding must come before the presenter is attached and before initView, because both use
        // the bound views.
        ButterKnife.bind(this);
        repairPresent = new RepairPresenterImpl(mContext);
        repairPresent.attachView(this);
        setActionBar();

        initView();
        cusBuilder = new CustomDialog.Builder(mContext);
        //判断是不是推送消息过来的,
        boolean isPush = getIntent().getBooleanExtra("is_push", false);
        // Push launches put the id under "ORDER_ID" and also clear the stored unread-push count.
        // Other launches put it under "repair_id".
        if (isPush) {
            orderId = getIntent().getIntExtra("ORDER_ID", -1);
            SP.remove(mContext, "Push", SP.PushXml.KEY_PUSH_REPAIR_UNFINISH_MSG_COUNT.key);
        } else {
            orderId = getIntent().getIntExtra("repair_id", -1);
        }
        // With no id the screen shows a no-data message and closes before any request is made.
        if (orderId == -1) {
            showMsg("没有数据");
            finish();
            return;
        } else {
            repairPresent.getRepairDetailData(orderId);
        }
        // Builds mAdapter and the empty imgList, which showRepairContextAndImg needs once detail
        // data is shown.
        initRecycleView();

    }

    /**
     * The back icon and the title both close the screen. The right-hand text opens feedback for
     * orderId as it is at tap time.
     */
    private void setActionBar() {
        View actionBar = new BaseFragmentActivity.ActionBarBuilder().setLayoutId(R.layout.item_repair_list_actionbar).build();
        actionBar.findViewById(R.id.iv_repair_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = (TextView) actionBar.findViewById(R.id.tv_title);
        TextView tv_right = (TextView) actionBar.findViewById(R.id.tv_repair_finish);
        tv_title.setText(R.string.repair_info_detail_desc);
        tv_right.setText(R.string.problem_feedback);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RepairUnfinishDetailActivity.this, RepairFeedbackActivity.class);
                intent.putExtra("ORDER_ID", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * A re-delivered intent is always read with the push key "ORDER_ID" and clears the push unread
     * count. If the extra is absent, the current order is fetched again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        orderId = intent.getIntExtra("ORDER_ID", orderId);
        SP.remove(mContext, "Push", SP.PushXml.KEY_PUSH_REPAIR_UNFINISH_MSG_COUNT.key);
        repairPresent.getRepairDetailData(orderId);

    }

    private void initView() {
        // Both state rows are includes that reuse the same child ids, so each child is looked up
        // inside its own row view.
        view1 = findViewById(R.id.repair_state_des1);
        ivSateImg1 = (ImageView) view1.findViewById(R.id.iv_state_img);
        tvSteteDes1 = (TextView) view1.findViewById(R.id.tv_state_des);
        tvStateTime1 = (TextView) view1.findViewById(R.id.tv_state_time);
        tvCallRpair1 = (TextView) view1.findViewById(R.id.tv_state_call);
        tvStopDetail1 = (TextView) view1.findViewById(R.id.tv_stop_detail);
        view2 = findViewById(R.id.repair_state_des2);
        ivSateImg2 = (ImageView) view2.findViewById(R.id.iv_state_img);
        tvSteteDes2 = (TextView) view2.findViewById(R.id.tv_state_des);
        tvStateTime2 = (TextView) view2.findViewById(R.id.tv_state_time);
        tvCallRpair2 = (TextView) view2.findViewById(R.id.tv_state_call);
        tvStopDetail2 = (TextView) view2.findViewById(R.id.tv_stop_detail);
        states = new View[]{view1, view2};
        ivSateImgs = new ImageView[]{ivSateImg1, ivSateImg2};
        tvSteteDess = new TextView[]{tvSteteDes1, tvSteteDes2};
        tvStateTimes = new TextView[]{tvStateTime1, tvStateTime2};
        tvCallRpairs = new TextView[]{tvCallRpair1, tvCallRpair2};
        tvStopDetails = new TextView[]{tvStopDetail1, tvStopDetail2};
        // Retry from the error or empty view fetches the current orderId again.
        loadView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repairPresent.getRepairDetailData(orderId);
            }
        });

        // Created here but given to recyclerView only once a non-empty trace list arrives in
        // onDateReady.
        mTraceAdapter = new RepairDetailsProgressAdapter(this);
        // Stops the list from taking nested scroll events itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tv_repair_progress.setOnClickListener(this);
    }

    private void initRecycleView() {

        imgList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Pictures are laid out as a horizontal strip.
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
                // The cast lets the list travel as an extra. position tells ShowPicActivity which
                // picture to open first.
                intent.putExtra("extra_pic_list", (Serializable) imgList);
                intent.putExtra("extra_position", position);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * May run more than once on one screen, after a retry or a new intent. Fields are overwritten,
     * not appended to.
     */
    private void onDateReady(RepairDetailBean repairSatedetailBean) {
        this.repairSatedetailBean = repairSatedetailBean;

        // getState drives the status progress bar. The separate getStatus value decides which rows
        // and buttons show below.
        int status = repairSatedetailBean.getState();
        ssvMessageState.setStatusProgress(status);
        //维修标题
        if (!TextUtils.isEmpty(repairSatedetailBean.getItem_two_name())) {
            tvRepairProjectName.setText(String.format("%s-%s", repairSatedetailBean.getItem_one_name(), repairSatedetailBean.getItem_two_name()));
        } else {
            tvRepairProjectName.setText(repairSatedetailBean.getItem_one_name());
        }
        tvRepairId.setText(repairSatedetailBean.getOrder_no());//报修编号
        tvRepairCommitTime.setText(repairSatedetailBean.getCreate_time()); //提交时间
        // The repair person row shows only at status 2 or above.
        llRepairPerson.setVisibility(repairSatedetailBean == null || repairSatedetailBean.getStatus() <=1 ? View.GONE : View.VISIBLE);
        if(repairSatedetailBean.getRepair_user()!= null){
            tvRepairPerson.setText(repairSatedetailBean.getRepair_user().getName());  //维修人员
        }
        // This screen always hides the finish-time row and the state-detail block.
        llFinishTime.setVisibility(View.GONE);
        llStateDetail.setVisibility(View.GONE);
        //报修内容和维修图片
        showRepairContextAndImg(repairSatedetailBean);
        //维修地址信息
        tvRepairContent.setVisibility(View.VISIBLE);
        RepairDetailBean.AddrInfoBean addrInfo = repairSatedetailBean.getAddr_info();
        if (addrInfo != null) {
            llAddrInfo.setVisibility(View.VISIBLE);
            tvRepairSupportName.setText(addrInfo.getName());
            tvRepairSupportPhone.setText(addrInfo.getPhone());
            tvRepairSupportAddr.setText(addrInfo.getAllAddrInfo());
        }
        // The call entry is visible only when is_owner equals 1.
        if (repairSatedetailBean.getIs_owner() == 1) {
            tvCall.setVisibility(View.VISIBLE);
        } else {
            tvCall.setVisibility(View.GONE);
        }
        // The call listener is attached only when a repair user exists, because the tv_call click
        // reads that user's phone; a reloaded order without one takes it away.
        if (repairSatedetailBean.getRepair_user() != null) {
            tvCall.setOnClickListener(this);
        } else {
            tvCall.setOnClickListener(null);
        }
        btRepairBack.setOnClickListener(this); //撤销维修单
        btRepairQuick.setOnClickListener(this);
        tvLookAll.setOnClickListener(this);
        //不是自己的单时隐藏按钮栏
            if (repairSatedetailBean.getUid() == UserManager.getInstance().getUserInfo().id){
                rlBt.setVisibility(repairSatedetailBean.getStatus()>1? View.GONE:View.VISIBLE);
            } else {
                rlBt.setVisibility(View.GONE);
            }
            // The revoke button follows the same status rule. The remind button is hidden after
            // every load.
            btRepairBack.setVisibility(repairSatedetailBean.getStatus()>1? View.GONE:View.VISIBLE);
            btRepairQuick.setVisibility(View.GONE);


        //报修进度
        List<RepairDetailBean.TraceBean> traceList = repairSatedetailBean.getTrace_list();
        // The adapter is attached only for a non-empty list. A null or empty list leaves
        // recyclerView as it was.
        if (traceList != null && traceList.size() > 0) {
            mTraceAdapter.setData(traceList);
            recyclerView.setAdapter(mTraceAdapter);
        }

    }

    private void showRepairContextAndImg(RepairDetailBean repairSatedetailBean) {
        //报修内容
        imgList = repairSatedetailBean.getImg_list();
        tvRepairContent.setVisibility(View.VISIBLE);
        String desc = repairSatedetailBean.getDesc();
        if (!TextUtils.isEmpty(desc)) {
            tvRepairContent.setText(desc);
        } else {
            // An empty or missing description shows a fixed placeholder text instead.
            tvRepairContent.setText("暂无描述");
        }
        // A null list leaves the picture strip in whatever state it already had.
        if (imgList != null) {
            LogUtils.e("有" + imgList + "张图片");
            rvRepairPic.setVisibility(View.VISIBLE);
            mAdapter.setData(imgList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills at most the two fixed rows. With three entries, rows 0 and 1 show entries 0 and 1, and
     * entry 2 is not shown.
     */
    private void showState(final List<RepairStateDetailBean.TraceListBean> traceList) {
        llStateDetail.setVisibility(View.GONE);
        for (int i = 0; i < states.length; i++) {
            states[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < traceList.size(); i++) {
            // The block becomes visible only inside the loop, so an empty list keeps it hidden.
            llStateDetail.setVisibility(View.VISIBLE);
            if (i < 2) {
                states[i].setVisibility(View.VISIBLE);
                final RepairStateDetailBean.TraceListBean.ToUserInfoBean toUserInfo = traceList.get(i).getTo_user_info();
                tvSteteDess[i].setText(traceList.get(i).getAction_desc());
                tvStateTimes[i].setText(traceList.get(i).getCreate_time());
                // The call text appears only when the entry's user has a non-empty phone. Tapping
                // it goes through the masking confirm dialog.
                if (toUserInfo != null && !TextUtils.isEmpty(traceList.get(i).getTo_user_info().getPhone())) {
                    tvCallRpairs[i].setVisibility(View.VISIBLE);
                    tvCallRpairs[i].setText("电话:" + toUserInfo.getPhone());
                    tvCallRpairs[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialogCall(toUserInfo.getPhone());
                        }
                    });
                } else {
                    tvCallRpairs[i].setVisibility(View.GONE);
                }
                final RepairStateDetailBean.TraceListBean.ReasonInfoBean reasonInfo = traceList.get(i).getReason_info();
                // Stored in finals so the stop-detail listener can pass them to
                // RepairStopDetailActivity with the reason.
                final String createTime = traceList.get(i).getCreate_time();
                final String name = traceList.get(i).getFull_name();

                if (reasonInfo != null) {
                    tvStopDetails[i].setVisibility(View.VISIBLE);
                    tvStopDetails[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(RepairUnfinishDetailActivity.this, RepairStopDetailActivity.class);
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_look_all://状态查看全部
                lookAllState();
                break;
            case R.id.tv_repair_progress:
                // true means the list is shown now, so the first tap hides it and the next shows
                // it again.
                if (mRepairProgressShowState) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                mRepairProgressShowState = !mRepairProgressShowState;
                break;
            case R.id.tv_call:
                showDialogCall(repairSatedetailBean.getRepair_user().getPhone());
                break;
            case R.id.bt_repair_back:
                showDelDialog(repairSatedetailBean.getId());
                break;
            case R.id.bt_repair_quick:
                // Above status 1 this button calls the repairer instead of sending a reminder.
                if(repairSatedetailBean.getStatus() >1){
                    showDialogCall(repairSatedetailBean.getRepair_user().getPhone());
                }else{
                    showQuickDialog(repairSatedetailBean.getId());
                }
                break;
        }
    }

    /**
     * Hands the whole detail bean to the all-states screen under the key "repaire_info".
     */
    private void lookAllState() {
        Intent intent = new Intent(this, RepairFinishLookAllStateActivity.class);
        intent.putExtra("repaire_info", repairSatedetailBean);
        startActivity(intent);
    }

    /**
     * Only the positive button runs isDelRepair. The negative listener does nothing itself.
     */
    private void showDelDialog(final int id) {
        CustomDialog customDialog = cusBuilder.setTitleText(R.string.title_dialog)
                .setContentText(R.string.del_repair)
                .setPositiveText(R.string.confirm_del)
                .setNegativeText(R.string.cancel_del)
                .setPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

    /**
     * Revokes the order. On success the screen closes; on error the exception message, or the
     * server's refusal, is shown.
     */
    private void isDelRepair(int repairId) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as a decimal string under order_id.
        params.put("order_id", String.valueOf(repairId));

        HttpHelper.post(this, "http://api.campus.example/corbie/cuckoo/uapp/order/revoke", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMsg(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is parsed as HttpResult<String>, and code 0 means success. Gson returns
                // null for an empty body, and that case shows a generic server-data error.
                HttpResult<String> result = new Gson().fromJson(response, new TypeToken<HttpResult<String>>() {
                }.getType());
                if (result != null && result.code == 0) {
                    showMsg("撤销成功");
                    finish();
                } else {
                    showMsg(result == null ? "服务器数据异常" : result.msg);
                }
            }
        });
    }

    private void showQuickDialog(final int id) {
        CustomDialog customDialog = cusBuilder.setTitleText(R.string.title_dialog)
                .setContentText(R.string.confirm_repair_quick)
                .setPositiveText(R.string.confirm_quick)
                .setNegativeText(R.string.cancel_del)
                .setPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        repairQuick(id);
                    }
                })
                .setNegativeClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        customDialog.show();

    }

    /**
     * Unlike isDelRepair, this posts a relative path through HttpJsonCallback, which reports
     * onFailed with a message or onSuccess. The screen stays open either way.
     */
    private void repairQuick(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id + "");
        HttpHelper.post(this, "/uapp/repair/order/remind", params, new HttpJsonCallback<String>(new TypeToken<HttpResult<String>>() {
        }) {
            @Override
            public void onFailed(String msg, int id) {
                showMsg(msg);
            }

            @Override
            public void onSuccess(String response, int id) {
                showMsg("催单成功");
            }
        });
    }

    /**
     * Masks indices 3 to 6 only for display. "12345678901" shows as "123****8901", and "12345" as
     * "123**". The unmasked num is what gets dialled on confirm.
     */
    private void showDialogCall(final String num) {
        // 对号码第4到第7位打码显示
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < num.length(); i++) {
            char c = num.charAt(i);
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        CustomDialog customDialog = cusBuilder.setTitleText(R.string.title_dialog)
                .setContentText("确定拨打电话：" + sb.toString() + "吗？")
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setPositiveClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callRepairPerson(num);
                    }
                })
                .setNegativeClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        customDialog.show();
    }

    /**
     * Without CALL_PHONE this path only asks for the permission and does not dial, so the user has
     * to confirm again after granting. ACTION_CALL dials at once, which is why the permission is
     * needed.
     */
    private void callRepairPerson(String num) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            addPermissionCall();
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
            startActivity(intent);
        }

    }

    /**
     * Sent with the CALL_PHONE request so its result can be told apart from other requests.
     */
    private static final int REQUEST_CODE_CALL_PHONE_PERMISSIONS = 1;

    /**
     * Runtime requests exist only from API 23. Below that this method does nothing. The list holds
     * CALL_PHONE only when it is not granted, so a granted permission sends no request.
     */
    private void addPermissionCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int extrernalPermission = checkSelfPermission(Manifest.permission.CALL_PHONE);
            List<String> permissions = new ArrayList<>();
            if (extrernalPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CALL_PHONE);
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_CODE_CALL_PHONE_PERMISSIONS);
            }
        }
    }

    /**
     * Thin wrappers that switch loadView to its error or empty state.
     */
    private void showNoNetWork() {
        loadView.showError();
    }

    private void showNoData() {
        loadView.showEmpty();
    }

    /**
     * The finished-list callback has no use on this screen and is left empty.
     */
    @Override
    public void setFinishRepairListData(RepairListBean beanList) {
    }

    /**
     * Switches to the UI thread before touching views. showContent replaces the loading state,
     * then a null bean switches to the empty view.
     */
    @Override
    public void setFinishRepairDetailData(final RepairDetailBean bean) {
        //完成的详情
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showContent();
                if (bean == null) {
                    loadView.showEmpty();
                } else {
                    onDateReady(bean);
                }
            }
        });
    }

    /**
     * Left empty. Revoking here goes through isDelRepair's own request.
     */
    @Override
    public void delRepairResult(String msg, int id) {
    }




    /**
     * Leaves the loading state and then shows the error view, whose retry button refetches
     * orderId.
     */
    @Override
    public void showErrorMsg(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showContent();
                loadView.showError();
            }
        });
    }

    /**
     * Leaves the loading state and shows the empty view. The message argument is not displayed.
     */
    @Override
    public void setEmptyView(String emptyView) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showContent();
                loadView.showEmpty();
            }
        });
    }

    /**
     * Shows the loading state while the presenter fetches detail data.
     */
    @Override
    public void setLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showLoading(mContext);
            }
        });
    }

    /**
     * Handled the same way as showErrorMsg: leave loading, then show the retryable error view.
     */
    @Override
    public void requestError(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.showContent();
                loadView.showError();
            }
        });
    }

}
