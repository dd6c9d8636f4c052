/*
 * A centred horizontal row of a small spinner and a grey text line whose look is driven entirely
 * by setState. The spinner shows only while Loading, each state sets its own text, and Normal
 * hides the whole row.
 */
package com.zalnemex.stu.ui.views.recycler;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The list's footer row: loading, end of list, network error (tap to retry) or nothing.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    /**
     * Starts as Normal, matching the setState call at the end of the constructor.
     */
    private State mState = State.Normal;
    private ProgressBar mProgressBar;
    private TextView mTextView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp of padding in pixels, rounded; half of it spaces the text from the spinner.
        int pad = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(pad, pad, pad, pad);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.GRAY);
        mTextView.setPadding(pad / 2, 0, 0, 0);
        addView(mTextView);
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        mProgressBar.setVisibility(state == State.Loading ? VISIBLE : GONE);
        switch (state) {
            case Loading:
                mTextView.setText("加载中...");
                break;
            case TheEnd:
                mTextView.setText("已经到底了");
                break;
            case NetWorkError:
                mTextView.setText("网络错误，点击重试");
                break;
            default:
                mTextView.setText("");
                break;
        }
        // GONE rather than INVISIBLE, so a Normal footer takes no space in the list.
        setVisibility(state == State.Normal ? GONE : VISIBLE);
    }
}
