/*
 * Shows one state over its content: the constructor adds hidden empty and error overlays as
 * children, showLoading adds a loading overlay the first time it is needed, and every show method
 * goes through show, which toggles the overlays and hides or restores the other children. The
 * retry button forwards to the listener set by setOnRetryClickListener, which is read at tap time.
 */
package com.zalnemex.stu.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the children declared inside it (the content) and shows one of four states:
 * content, loading, empty or error (with a retry button).
 */
public class AloadingView extends FrameLayout {

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View.OnClickListener mRetryListener;
    /**
     * Content children that show has hidden; showContent restores only these, so a child the
     * caller hid itself stays hidden. A child is added only while it is visible, so repeated
     * non-content states do not add it twice.
     */
    private final List<View> mHiddenContent = new ArrayList<>();

    public AloadingView(Context context) {
        this(context, null);
    }

    public AloadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AloadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The overlays are added here, before any children declared inside this view in a layout,
        // so content children follow them in child order.
        mEmptyView = createText(context, "暂无数据");

        LinearLayout error = new LinearLayout(context);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        error.addView(createText(context, "加载失败"));
        Button retry = new Button(context);
        retry.setText("重试");
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryListener != null) {
                    mRetryListener.onClick(v);
                }
            }
        });
        error.addView(retry, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mErrorView = error;

        addOverlay(mEmptyView);
        addOverlay(mErrorView);
    }

    private TextView createText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void addOverlay(View overlay) {
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        mRetryListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showLoading(Context context) {
        // The loading overlay is made lazily on first use and then reused.
        if (mLoadingView == null) {
            FrameLayout loading = new FrameLayout(context);
            loading.addView(new ProgressBar(context),
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mLoadingView = loading;
            addOverlay(mLoadingView);
        }
        show(mLoadingView);
    }

    /**
     * Acts only while loading is showing, so it never replaces an empty or error state set by a
     * finished request.
     */
    public void hideLoading() {
        if (mLoadingView != null && mLoadingView.getVisibility() == VISIBLE) {
            showContent();
        }
    }

    /**
     * Shows the given overlay (null = the content) and hides the rest. Content children hidden
     * here are the ones made visible again by showContent.
     */
    private void show(View overlay) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mLoadingView || child == mEmptyView || child == mErrorView) {
                child.setVisibility(child == overlay ? VISIBLE : GONE);
            } else if (overlay == null) {
                if (mHiddenContent.remove(child)) {
                    child.setVisibility(VISIBLE);
                }
            } else if (child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                mHiddenContent.add(child);
            }
        }
        // Moving the overlay to the front draws it above content children added after it.
        if (overlay != null) {
            overlay.bringToFront();
        }
    }
}
