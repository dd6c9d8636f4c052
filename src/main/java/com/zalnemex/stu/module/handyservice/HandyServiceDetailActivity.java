/*
 * Shows a service detail page in a web view. onCreate reads the "url" and "APP_NAME" extras and,
 * for a logged-in user, adds uid and cid to the URL. It then sets up the web view and asks the
 * presenter for detail data. The presenter answers through setLoading, setHandyServiceDetailData
 * or onFailed, and each of these switches to the UI thread. A result is shown either as inline
 * HTML or by loading its URL. The retry button and onNewIntent repeat the same request with the
 * stored URL. onDestroy frees the web view and nulls it, and the data callback checks for that.
 */
package com.zalnemex.stu.module.handyservice;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnemex.express.util.NetUtil;
import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.UserInfo;
import com.zalnemex.stu.bean.announce.AnnounceDetailBean;
import com.zalnemex.stu.model.UserManager;
import com.zalnemex.stu.module.handyservice.presenter.HandyServiceDetailPresent;
import com.zalnemex.stu.module.handyservice.presenter.HandyServiceDetailPresenterImpl;
import com.zalnemex.stu.module.handyservice.view.HandyServiceDetailView;
import com.zalnemex.stu.ui.BaseActivity;
import com.zalnemex.stu.ui.BaseFragmentActivity;
import com.zalnemex.stu.ui.views.AloadingView;
import com.zalnemex.stu.ui.views.ProgressWebView;

public class HandyServiceDetailActivity extends BaseActivity implements HandyServiceDetailView {
    @BindView(R.id.loading_view)
    AloadingView loadingView;
    @BindView(R.id.webview)
    ProgressWebView webView;
    private static final String ENCODING = "UTF-8";
    private HandyServiceDetailPresent present;
    private String mAppName;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce_h5);
        ButterKnife.bind(this);
        // The caller must pass a "url" extra. When a user is logged in, mUrl.contains is called on
        // it directly.
        mUrl = getIntent().getStringExtra("url");
        if (UserManager.getInstance().isLogin()) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // A URL that already has a query gets the ids appended after '&'; otherwise '?' starts
            // the query. For user 7 and campus 3, "a?x=1" becomes "a?x=1&uid=7&cid=3".
            boolean status = mUrl.contains("?");
            String params = "uid=" + userInfo.id + "&" + "cid=" + UserManager.getInstance().getCampusId();
            if (status) {
                mUrl = mUrl + "&" + params;
            } else {
                mUrl = mUrl + "?" + params;
            }
        }
        mAppName = getIntent().getStringExtra("APP_NAME");
        // The presenter is created only after mUrl has its final value, so every request below
        // uses the extended URL.
        present = new HandyServiceDetailPresenterImpl(mContext);
        present.attachView(this);
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even if they have expired, and goes to the
        // network only on a cache miss.
        wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wSet.setJavaScriptEnabled(true);
        wSet.setDomStorageEnabled(true);
        wSet.setDefaultTextEncodingName(ENCODING);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed content is blocked by default. Compatibility mode lets some
            // insecure subresources load on a secure page.
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        present.getHandyServiceDetailData(mUrl, 0);
        // Retry sends the same request as the first load, with the same stored URL.
        loadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                present.getHandyServiceDetailData(mUrl, 0);
            }
        });
        initTitleBar();
    }

    private void initTitleBar() {
        new BaseFragmentActivity.ActionBarBuilder()
                .setTitle(mAppName)
                .setRightDrawableId(0)
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read; the page is fetched again with the URL built in
        // onCreate.
        present.getHandyServiceDetailData(mUrl, 0);
    }

    private void showWebPage(String originData) {
        // Loaded as it is, so '#' and '%' in the page are not read as URL syntax.
        webView.loadDataWithBaseURL(null, originData, "text/html", ENCODING, null);
    }

    @Override
    public void setEmptyView(String emptyView) {

    }

    @Override
    public void setLoading() {
        // runOnUiThread posts the work when called from another thread and runs it at once when
        // already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showLoading(mContext);
            }
        });
    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    public void setHandyServiceDetailData(final AnnounceDetailBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply after onDestroy finds no web view and is dropped.
                if (webView == null) {
                    return;
                }
                // The loading spinner is cleared first; a null result then switches to the empty
                // view instead.
                loadingView.showContent();
                if (bean == null) {
                    loadingView.showEmpty();
                }
                if (bean != null) {
                    // For type 1 the page is the HTML in content, rendered inline. Any other type
                    // loads the page from url. An empty field leaves the web view blank.
                    if (bean.type == 1) {
                        String content = bean.content;
                        if (!TextUtils.isEmpty(content)) {
                            showWebPage(content);
                        }
                    } else {
                        String url = bean.url;
                        if (!TextUtils.isEmpty(url)) {
                            // This applies the same query rule as onCreate, but to the bean's own
                            // URL. mUrl is left unchanged.
                            if (UserManager.getInstance().isLogin()) {
                                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                boolean status = url.contains("?");
                                String params = "uid=" + userInfo.id + "&" + "cid=" + UserManager.getInstance().getCampusId();
                                if (status) {
                                    url = url + "&" + params;
                                } else {
                                    url = url + "?" + params;
                                }
                            }
                            webView.loadUrl(url);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onFailed(final String msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.showContent();
                // With a network connection the failure is treated as bad server data: a message
                // and the empty view are shown. Without one, the error view is shown, and its
                // retry button sends the request again.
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
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The web view is destroyed and then nulled, so a presenter reply that arrives later
            // returns early in setHandyServiceDetailData.
            webView.destroy();
            webView = null;
        }
    }
}
