/*
 * Base fragment that keeps its host activity and calls onVisible when the fragment is both resumed
 * and marked visible to the user, whichever of the two happens last.
 */
package com.zalnemex.stu.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other context throws ClassCastException here.
        mActivity = (FragmentActivity) context;
    }

    public View getContentView(LayoutInflater inflater, ViewGroup container, int layoutRes) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // adds it to the container.
        return inflater.inflate(layoutRes, container, false);
    }

    /**
     * Called each time the fragment is shown to the user.
     */
    public void onVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This covers the hint arriving after resume, while the check in onResume covers a hint
        // that was set before resume.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }
}
