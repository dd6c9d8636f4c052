package com.zalnemex.stu.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.customwidgets.RatingBar;
import com.zalnemex.stu.ui.activities.RepairCmtActivity;
import com.zalnemex.stu.ui.activities.RepairLookCmtActivity;

import org.junit.Test;

import java.io.File;
import java.util.List;

public class RepairCommentTest extends RepairTestBase {

    @Test
    public void submittingACommentMakesTheOrderCommented() {
        RepairCmtActivity activity = start(RepairCmtActivity.class, "repair_id", 203);
        LinearLayout lables = activity.findViewById(R.id.ll_cmt_lable);
        assertEquals(3, lables.getChildCount());
        assertEquals("维修速度", ((TextView) lables.getChildAt(0).findViewById(R.id.tv_cmt_lable)).getText().toString());
        for (int i = 0; i < 3; i++) {
            ((RatingBar) lables.getChildAt(i).findViewById(R.id.rating_rb)).setStar(4.5f - i);
        }
        ((EditText) activity.findViewById(R.id.et_cmt_content)).setText("师傅很认真");

        activity.findViewById(R.id.bt_cmt_submit).performClick();
        settle();
        assertEquals("提交成功", toast());
        assertTrue(activity.isFinishing());
        assertEquals(1, server.repair.orders.get(203).isCmnted);
        assertEquals("师傅很认真", server.repair.orders.get(203).comment.get("content"));
    }

    @Test
    public void aPickedPictureGoesWithTheComment() {
        RepairCmtActivity activity = start(RepairCmtActivity.class, "repair_id", 203);
        activity.findViewById(R.id.bt_cmt_add_pic).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/main/res/mipmap-xhdpi/zhanweifu_xiangce.png"))));

        activity.findViewById(R.id.bt_cmt_submit).performClick();
        settle();
        assertEquals("提交成功", toast());
        assertEquals(1, ((List<?>) server.repair.orders.get(203).comment.get("img_list")).size());
    }

    @Test
    public void lookCommentShowsScoresCommentAndReply() {
        RepairLookCmtActivity activity = start(RepairLookCmtActivity.class, "repair_id", 201);
        RecyclerView list = activity.findViewById(R.id.rv_cmt_detail);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("修得很快，谢谢师傅", ((TextView) row(list, 3).findViewById(R.id.tv_cmt_info)).getText().toString());
        assertEquals("不客气，有问题再联系", ((TextView) row(list, 4).findViewById(R.id.tv_cmt_info)).getText().toString());
        // the reply shows its own pictures (none), not the comment's two
        assertEquals(2, ((RecyclerView) row(list, 3).findViewById(R.id.rv_add_picture)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) row(list, 4).findViewById(R.id.rv_add_picture)).getAdapter().getItemCount());
    }
}
