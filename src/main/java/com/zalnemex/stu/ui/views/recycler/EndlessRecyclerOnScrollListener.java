/*
 * onScrolled records the direction of the last vertical movement in mScrolledDown, and
 * onScrollStateChanged reads that flag when the list comes to rest, so the two callbacks share it.
 * checkEnd does the actual test for the last item.
 */
package com.zalnemex.stu.ui.views.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.Picasso;

/**
 * Calls onLoadNextPage when a list scrolled down shows its last item. Picasso requests tagged
 * with the list's context are paused while the list scrolls or flings, if asked to.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final boolean mPauseOnScroll;
    private final boolean mPauseOnFling;
    private boolean mScrolledDown;

    /**
     * A null argument counts as false.
     */
    public EndlessRecyclerOnScrollListener(Boolean pauseOnScroll, Boolean pauseOnFling) {
        mPauseOnScroll = pauseOnScroll != null && pauseOnScroll;
        mPauseOnFling = pauseOnFling != null && pauseOnFling;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A callback with dy of 0 leaves the recorded direction unchanged.
        if (dy != 0) {
            mScrolledDown = dy > 0;
        }
        // A scroll made in code (scrollBy) ends without a state change.
        if (dy > 0 && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            checkEnd(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Picasso picasso = Picasso.with(recyclerView.getContext());
        Object tag = recyclerView.getContext();
        // Any other state, including idle, resumes the tag, so requests paused during a fling
        // restart once the list stops.
        if ((newState == RecyclerView.SCROLL_STATE_DRAGGING && mPauseOnScroll)
                || (newState == RecyclerView.SCROLL_STATE_SETTLING && mPauseOnFling)) {
            picasso.pauseTag(tag);
        } else {
            picasso.resumeTag(tag);
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolledDown) {
            checkEnd(recyclerView);
        }
    }

    private void checkEnd(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses are checked, and an empty list never
        // triggers. With 20 items, a last visible position of 19 satisfies 19 >= 19.
        if (layoutManager instanceof LinearLayoutManager && layoutManager.getItemCount() > 0
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * Does nothing here. It runs again each time the end is reached after a downward scroll, with
     * nothing here to stop repeated calls.
     */
    public void onLoadNextPage(View view) {
    }
}
