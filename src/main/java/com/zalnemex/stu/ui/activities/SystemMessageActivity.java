/*
 * Lists system messages: onCreate sets up the action bar, layout, RecyclerView and adapter, then
 * requests the list once, and again on each retry tap. Every request first puts the loading view
 * in its loading state, and the HTTP callback ends in the error, content or empty state.
 */
package com.zalnemex.stu.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.bean.SystemMessageBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.adapter.SystemMessageAdapter;
import com.zalnemex.stu.ui.views.AloadingView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 系统消息: 登录用户的消息, 报修消息打开报修详情
 */
public class SystemMessageActivity extends BaseActivity {
    private AloadingView loadView;
    private SystemMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaseFragmentActivity.ActionBarBuilder().setTitleStringId(R.string.system_message_title).build();
        setContentView(R.layout.activity_system_message);
        loadView = (AloadingView) findViewById(R.id.load_view);
        RecyclerView rvMessage = (RecyclerView) findViewById(R.id.rv_system_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SystemMessageAdapter(this);
        rvMessage.setAdapter(mAdapter);
        // The retry button of the error state runs the same request as the first load.
        loadView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessages();
            }
        });
        getMessages();
    }

    private void getMessages() {
        loadView.showLoading(mContext);
        String url = "http://api.campus.example/corbie/cuckoo/uapp/message/list";
        // The request is a POST with no form parameters; the TypeToken supplies the
        // HttpResult-of-SystemMessageBean type the JSON is parsed into, since the generic type is
        // otherwise erased.
        HttpHelper.post(this, url, new HashMap<String, String>(), new HttpJsonCallback<SystemMessageBean>(
                new TypeToken<HttpResult<SystemMessageBean>>() {
                }) {

            @Override
            public void onFailed(String msg, int id) {
                // On failure the adapter is not touched, and the server's message is shown over
                // the error state.
                loadView.showError();
                showMsg(msg);
            }

            @Override
            public void onSuccess(SystemMessageBean bean, int id) {
                // A null bean or a null list becomes an empty list, so addData never receives
                // null.
                mAdapter.addData(bean == null || bean.list == null ? new ArrayList<SystemMessageBean.SystemMsgItem>() : bean.list);
                mAdapter.notifyDataSetChanged();
                // showContent first restores the list, and showEmpty then overrides it when the
                // adapter holds no items.
                loadView.showContent();
                if (mAdapter.getItemCount() == 0) {
                    loadView.showEmpty();
                }
            }
        });
    }
}
