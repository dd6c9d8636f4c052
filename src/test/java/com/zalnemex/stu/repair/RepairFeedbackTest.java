package com.zalnemex.stu.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.ui.activities.RepairDetailAddFeedbackActivity;
import com.zalnemex.stu.ui.activities.RepairFeedbackActivity;

import org.junit.Test;

public class RepairFeedbackTest extends RepairTestBase {

    @Test
    public void deletingOwnFeedbackRemovesIt() {
        RepairFeedbackActivity activity = start(RepairFeedbackActivity.class, "ORDER_ID", 101);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_delete).getVisibility());

        row(list, 1).findViewById(R.id.tv_delete).performClick();
        confirmDialog();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("隔壁宿舍也漏水", ((TextView) row(list, 1).findViewById(R.id.tv_comment_department)).getText().toString());
    }

    @Test
    public void addedFeedbackShowsInTheList() {
        RepairFeedbackActivity feedback = start(RepairFeedbackActivity.class, "ORDER_ID", 102);
        feedback.findViewById(R.id.btn_send).performClick();
        RepairDetailAddFeedbackActivity add = start(RepairDetailAddFeedbackActivity.class,
                started(feedback, RepairDetailAddFeedbackActivity.class));
        ((EditText) add.findViewById(R.id.et_feedback)).setText("还没修好");
        add.findViewById(R.id.bt_feedback_send).performClick();
        settle();
        assertTrue(add.isFinishing());

        RecyclerView list = start(RepairFeedbackActivity.class, "ORDER_ID", 102).findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("还没修好", ((TextView) row(list, 2).findViewById(R.id.tv_comment_department)).getText().toString());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        RepairFeedbackActivity activity = start(RepairFeedbackActivity.class, "ORDER_ID", 101);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_list);
        server.repair.orders.remove(101);
        refresh.setRefreshing(true);
        activity.refreshSuperviseDetailComment();
        settle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void orderWithoutFeedbackShowsTheEmptyView() {
        RepairFeedbackActivity activity = start(RepairFeedbackActivity.class, "ORDER_ID", 103);
        assertEquals(View.GONE, activity.findViewById(R.id.srl_list).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
