/*
 * Base for the app's activities. It keeps the activity as mContext, shows short toasts, and owns
 * one loading dialog that is created on the first showLoading and reused after that.
 */
package com.zalnemex.stu.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.zalnemex.stu.ui.views.LoadingDialog;

public class BaseActivity extends BaseFragmentActivity {
    protected Context mContext;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate, so subclasses can use mContext once their own
        // super.onCreate call returns.
        mContext = this;
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMsg(int resId) {
        showMsg(getString(resId));
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden, so callbacks can call
        // it whether or not loading was shown.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Colours the status bar (Lollipop and later); on KitKat the status bar turns translucent.
     */
    public void applyKitKatTranslucency(int colorResId) {
        // Below KitKat neither branch runs and the window stays as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorResId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
