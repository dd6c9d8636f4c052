/*
 * Sends one text problem report for a repair order. The send button trims the input, rejects empty
 * text and posts it with the order id from the intent. On success it shows cmt_success and closes.
 * On failure it shows the returned message and stays open, so the same text can be sent again.
 */
package com.zalnemex.stu.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.supervise.ReplyBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加问题反馈
 */
public class RepairDetailAddFeedbackActivity extends BaseActivity {
    private EditText etFeedback;
    /**
     * -1 when the extra is absent; sendReply posts whatever value is here.
     */
    private int mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.problem_feedback).build();
        setContentView(R.layout.activity_repair_add_feedback);
        // RepairFeedbackActivity puts the order id under "mOrderId".
        mOrderId = getIntent().getIntExtra("mOrderId", -1);
        etFeedback = (EditText) findViewById(R.id.et_feedback);
        findViewById(R.id.bt_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                String content = etFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showMsg("请输入反馈内容");
                } else {
                    sendReply(content);
                }
            }
        });
    }

    /**
     * The same request as RepairFeedbackActivity's sendReply: order_id, uspace 2 (user) and the text.
     */
    private void sendReply(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(mOrderId));
        params.put("uspace", String.valueOf(2));
        params.put("description", content);
        String url = "http://api.school.example/corbie/cuckoo/uapp/order/problem/save";
        // The anonymous TypeToken subclass keeps the generic type HttpResult<ReplyBean> available
        // to Gson at run time, and onSuccess receives the unwrapped ReplyBean.
        HttpHelper.post(this, url, params, new HttpJsonCallback<ReplyBean>(new TypeToken<HttpResult<ReplyBean>>() {
        }) {

            @Override
            public void onFailed(String msg, int id) {
                // The screen stays open, so the input is kept for another try.
                showMsg(msg);
            }

            @Override
            public void onSuccess(ReplyBean bean, int id) {
                showMsg(R.string.cmt_success);
                finish();
            }
        });
    }
}
