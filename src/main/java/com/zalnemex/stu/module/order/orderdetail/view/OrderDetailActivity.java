/*
 * Food order detail built on the shared order detail screen. onCreate reads the order id, binds
 * the views and loads the detail with a type token for the food body. showOrder adds the box count
 * and fee, then loads the order's complaints; succeed sets the complaint count text and failed
 * shows the message. Clicks call the order model, open the rating screen through the base class,
 * or open the complaint screen, whose return reloads the complaints. Order action results arrive
 * through OrderParentListener.
 */
package com.zalnemex.stu.module.order.orderdetail.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.order.common.MyModel;
import com.zalnemex.stu.module.order.common.MyModelImpl;
import com.zalnemex.stu.module.order.common.OrderParentListener;
import com.zalnemex.stu.module.order.common.WxPayBean;
import com.zalnemex.stu.module.order.complaints.ELifeComplaintActivity;
import com.zalnemex.stu.module.order.complaints.bean.ComplainBean;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintListListener;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintListModel;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintListModelImpl;
import com.zalnemex.stu.module.order.orderlist.addrate.view.AddRateActivity;
import com.zalnemex.stu.module.order.orderdetail.bean.OrderDetailBean;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.BaseOrderDetailActivity;

import java.util.List;

import static com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean.yuan;

/**
 * Food order detail (ORDER_ID): shows the order with its meal boxes and whether it was complained about; cancel,
 * confirm receipt, rate it and complain.
 */
public class OrderDetailActivity extends BaseOrderDetailActivity<OrderDetailBean.BodyBean>
        implements OrderParentListener, ELifeComplaintListListener {
    /**
     * Request code for the complaint screen; onActivityResult matches it.
     */
    private static final int REQUEST_COMPLAINT = 101;

    /**
     * Set by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.box_num)
    TextView mBoxNum;
    @BindView(R.id.box_fee)
    TextView mBoxFee;

    private MyModel mModel;
    private ELifeComplaintListModel mComplaintModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        new BaseFragmentActivity.ActionBarBuilder()
                .setRightDrawableId(0)
                .setTitleStringId(R.string.order_detail_title)
                .build();
        // -1 if the extra is missing; the clicks and the complaint loads all use this id.
        mOrderId = getIntent().getIntExtra("ORDER_ID", -1);
        mOrderNum.setText(getString(R.string.order_num_format, mOrderId));
        mModel = new MyModelImpl(mContext, this);
        mComplaintModel = new ELifeComplaintListModelImpl(mContext, this);
        // The token keeps OrderDetailBean.BodyBean at run time, so box_num and box_fee are parsed
        // as well.
        loadOrder("https://api.campus.example/corbie/pelican/uapp/order/info/detail",
                new TypeToken<HttpResult<OrderDetailBean.BodyBean>>() {
                });
    }

    @Override
    protected void showOrder(OrderDetailBean.BodyBean order) {
        // The base fields are shown first; box_fee goes through yuan before it is formatted.
        super.showOrder(order);
        mBoxNum.setText(getString(R.string.order_box_num_format, order.box_num));
        mBoxFee.setText(getString(R.string.order_box_fee_format, yuan(order.box_fee)));
        // Complaints are loaded after each order display, so the count follows every order load.
        mComplaintModel.getComplaintListData(mOrderId);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                mModel.cancelOrder(mOrderId);
                break;
            case R.id.sure:
                mModel.accept(mOrderId);
                break;
            case R.id.appraise:
                appraise(AddRateActivity.class);
                break;
            case R.id.ll_complaint:
                // Started for a result so the count can be refreshed when the complaint screen
                // closes.
                startActivityForResult(new Intent(mContext, ELifeComplaintActivity.class).putExtra("ORDER_ID", mOrderId),
                        REQUEST_COMPLAINT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the count reloads even when no complaint was sent.
        if (requestCode == REQUEST_COMPLAINT) {
            mComplaintModel.getComplaintListData(mOrderId);
        }
    }

    @Override
    public void succeed(List<ComplainBean> list) {
        hideLoading();
        // An empty list shows complaint_none; otherwise the count is shown, so 2 complaints fill
        // complaint_count_format with 2.
        mTvReplyState.setText(list.isEmpty() ? getString(R.string.complaint_none)
                : getString(R.string.complaint_count_format, list.size()));
    }

    @Override
    public void failed(String msg) {
        hideLoading();
        showMsg(msg);
    }

    // 本页不发起支付
    @Override
    public void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay) {
    }
}
