/*
 * Shows one mall banner's HTML detail in a WebView, fetched by the id carried in the launching
 * intent. onCreate checks the id, prepares the WebView and starts the POST. The callback then
 * switches the loading view to content, empty or error state and, when HTML arrives, loads it as
 * page data. A repeated launch through onNewIntent refetches with the new id, and a push-origin
 * launch clears the stored mall-banner push counter. Both the action bar back arrow and the Back
 * key rewind the WebView to its first history entry before letting the activity close.
 */
package com.zalnemex.stu.module.e_mall.bannerdetail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zalnemex.express.util.NetUtil;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.HttpResult;
import com.zalnemex.stu.module.e_mall.bannerdetail.bean.MallBannerDetailBean;
import com.zalnemex.stu.presenter.HttpHelper;
import com.zalnemex.stu.presenter.HttpJsonCallback;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.ProgressWebView;
import com.zalnemex.stu.utils.LogUtils;
import com.zalnemex.stu.utils.SP;

import java.util.HashMap;
import java.util.Map;

public class MallBannerDetailActivity extends BaseActivity {
    /**
     * Used both as the WebView's default text encoding and as the encoding when the fetched HTML
     * is loaded.
     */
    private static final String ENCODING = "UTF-8";
    @BindView(R.id.webview)
    ProgressWebView webView;
    @BindView(R.id.loading_view)
    AloadingView loadingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // -1 marks a missing extra; that case shows a message and finishes before any layout is
        // set.
        final int id = intent.getIntExtra("ORDER_ID", -1);
        boolean isPush = intent.getBooleanExtra("is_push", false);
        if (isPush) {
            LogUtils.i("onCreate推送消息:id=" + id);
            SP.remove(mContext, "Push", SP.PushXml.KEY_PUSH_MALL_BANNER_MSG_COUNT.key);
        }
        if (id == -1) {
            showMsg(R.string.no_banner_detail);
            finish();
        } else {
            setContentView(R.layout.activity_mall_banner_detail_h5);
            ButterKnife.bind(this);
            WebSettings wSet = webView.getSettings();
            wSet.setJavaScriptEnabled(true);
            wSet.setDefaultTextEncodingName(ENCODING);
            // setMixedContentMode exists only from API 21, hence the guard; ALWAYS_ALLOW lets the
            // page load content over plain HTTP even from a secure origin.
            if (Build.VERSION.SDK_INT >= 21) {
                wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            getBannerDetailData(id);
            // Retry repeats the same request with the id captured here, which is why id is final.
            loadingView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBannerDetailData(id);
                }
            });
            initActionBar();
            applyKitKatTranslucency(R.color.yellow_f3961a);
        }

    }

    private void initActionBar() {
        new BaseFragmentActivity.ActionBarBuilder()
                .setRightDrawableId(0)
                .setTitleStringId(R.string.mall_banner_detail_title)
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (webView.canGoBack()) {
                            WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                            // The offset is minus the current index, so this jumps straight to the
                            // first entry rather than one step back; at index 2 it calls
                            // goBackOrForward(-2) and lands on index 0.
                            webView.goBackOrForward(-mWebBackForwardList.getCurrentIndex());
                        } else {
                            finish();
                        }
                    }
                })
                .setActionBarBackground(R.color.yellow_f3961a)
                .build();
    }

    private void getBannerDetailData(int banner_id) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("banner_id", String.valueOf(banner_id));
        LogUtils.d("banner_id =========== ", "" + banner_id);
        HttpHelper.post(this, "http://api.campus.example/corbie/parrot/uapp/banner/detail", param, new HttpJsonCallback<MallBannerDetailBean>(new TypeToken<HttpResult<MallBannerDetailBean>>() {
        }) {
            @Override
            public void onFailed(String e, int id) {
                // Failure handling touches views, so it is posted to the UI thread.
                MallBannerDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.showContent();
                        // Connectivity separates the two failures: when online the server answered
                        // badly, giving a toast and the empty state; when offline the error state
                        // is shown.
                        if (NetUtil.isNetworkConnected(mContext)) {
                            showMsg("服务器数据异常");
                            loadingView.showEmpty();
                        } else {
                            loadingView.showError();
                        }

                    }
                });

            }

            @Override
            public void onSuccess(final MallBannerDetailBean bodyBean, int id) {
                // The WebView is nulled in onDestroy, so a response arriving after the activity is
                // gone is dropped here.
                if (webView == null) {
                    return;
                }
                loadingView.showContent();
                // A null body shows the empty state; a body with empty content leaves the content
                // view showing with nothing loaded.
                if (bodyBean == null) {
                    loadingView.showEmpty();
                }

                if (bodyBean != null && !TextUtils.isEmpty(bodyBean.getContent())) {
                    showWebPage(bodyBean.getContent());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields 0 here, which is sent as banner_id as is, without the -1 check
        // done in onCreate.
        int id = intent.getIntExtra("ORDER_ID", 0);
        LogUtils.i("onNewIntent公告推送详情id=" + id);
        getBannerDetailData(id);
        SP.remove(mContext, "Push", SP.PushXml.KEY_PUSH_MALL_BANNER_MSG_COUNT.key);
    }

    private void showWebPage(String originData) {
        // Null base and history URLs load the HTML as standalone data, decoded with the shared
        // encoding.
        webView.loadDataWithBaseURL(null, originData, "text/html", ENCODING, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Destroying and then clearing the field lets late callbacks detect the teardown
            // through the null check in onSuccess.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Same rewind-to-first-entry step as the action bar back arrow.
            WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
            webView.goBackOrForward(-mWebBackForwardList.getCurrentIndex());
            handled = true;
        }
        // If it wasn't the Back key or there's no web page history, fall back to the default behavior
        return handled ? handled : super.onKeyDown(keyCode, event);
    }
}
