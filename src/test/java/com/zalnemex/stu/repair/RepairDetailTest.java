package com.zalnemex.stu.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.ui.activities.RepairFeedbackActivity;
import com.zalnemex.stu.ui.activities.RepairFinishDetailActivity;
import com.zalnemex.stu.ui.activities.RepairFinishLookAllStateActivity;
import com.zalnemex.stu.ui.activities.RepairLookCmtActivity;
import com.zalnemex.stu.ui.activities.RepairUnFinishActivity;
import com.zalnemex.stu.ui.activities.RepairUnfinishDetailActivity;
import com.zalnemex.stu.ui.activities.ShowPicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class RepairDetailTest extends RepairTestBase {

    @Test
    public void revokingAfterConfirmingTakesTheOrderOffTheList() {
        RepairUnfinishDetailActivity detail = start(RepairUnfinishDetailActivity.class, "repair_id", 101);
        assertEquals("水电维修-水龙头漏水", ((TextView) detail.findViewById(R.id.tv_repair_project_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bt).getVisibility());

        detail.findViewById(R.id.bt_repair_back).performClick();
        confirmDialog();
        assertEquals("撤销成功", toast());
        assertTrue(detail.isFinishing());
        RecyclerView list = start(RepairUnFinishActivity.class).findViewById(R.id.rv_repair_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedRevokeSaysWhyAndStays() {
        RepairUnfinishDetailActivity detail = start(RepairUnfinishDetailActivity.class, "repair_id", 101);
        server.repair.orders.get(101).status = 4;
        detail.findViewById(R.id.bt_repair_back).performClick();
        confirmDialog();
        assertEquals("只能操作自己未完成的报修单", toast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aNewIntentReloadsAndTheCallLinkFollowsTheOrder() {
        ActivityController<RepairUnfinishDetailActivity> controller = Robolectric.buildActivity(RepairUnfinishDetailActivity.class,
                new Intent().putExtra("repair_id", 103)).setup();
        settle();
        server.repair.orders.get(101).status = 2;
        controller.newIntent(new Intent().putExtra("ORDER_ID", 101));
        settle();
        RepairUnfinishDetailActivity detail = controller.get();
        assertEquals("水电维修-水龙头漏水", ((TextView) detail.findViewById(R.id.tv_repair_project_name)).getText().toString());
        detail.findViewById(R.id.tv_call).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        controller.newIntent(new Intent());
        settle();
        detail.findViewById(R.id.tv_repair_finish).performClick();
        assertEquals(101, started(detail, RepairFeedbackActivity.class).getIntExtra("ORDER_ID", -1));
    }

    @Test
    public void lookAllOnAnUnfinishedOrderOpensAllStates() {
        RepairUnfinishDetailActivity detail = start(RepairUnfinishDetailActivity.class, "repair_id", 103);
        detail.findViewById(R.id.tv_look_all).performClick();
        assertEquals(103, ((RepairDetailBean) started(detail, RepairFinishLookAllStateActivity.class)
                .getSerializableExtra("repaire_info")).getId());
    }

    @Test
    public void someoneElsesOrderHidesCallAndButtons() {
        RepairUnfinishDetailActivity detail = start(RepairUnfinishDetailActivity.class, "repair_id", 301);
        assertEquals("水电维修-插座没电", ((TextView) detail.findViewById(R.id.tv_repair_project_name)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_call).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_bt).getVisibility());
    }

    @Test
    public void detailWithoutIdClosesWithItsMessage() {
        RepairUnfinishDetailActivity detail = start(RepairUnfinishDetailActivity.class);
        assertEquals("没有数据", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tappedPictureOpensTheViewerAtThatPicture() {
        RepairUnfinishDetailActivity detail = start(RepairUnfinishDetailActivity.class, "repair_id", 101);
        row((RecyclerView) detail.findViewById(R.id.rv_repair_pic), 1).performClick();

        ShowPicActivity viewer = start(ShowPicActivity.class, started(detail, ShowPicActivity.class));
        ViewPager pager = viewer.findViewById(R.id.vp_pic);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void commentedFinishedOrderOpensItsComment() {
        RepairFinishDetailActivity detail = start(RepairFinishDetailActivity.class, "repair_id", 201);
        Button cmt = detail.findViewById(R.id.bt_repair_cmt);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bt).getVisibility());
        assertEquals("查看评价", cmt.getText().toString());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_repair_cmnt)).getAdapter().getItemCount());

        cmt.performClick();
        assertEquals(201, started(detail, RepairLookCmtActivity.class).getIntExtra("repair_id", -1));
    }

    @Test
    public void finishedOrderShowsAShortPhoneAndAnUnnamedComment() {
        server.repair.orders.get(201).addr.put("phone", "8888");
        Map<String, Object> unnamed = new HashMap<>();
        unnamed.put("content", "好");
        server.repair.orders.get(201).cmnts.add(unnamed);
        RepairFinishDetailActivity detail = start(RepairFinishDetailActivity.class, "repair_id", 201);
        assertEquals("8888", ((TextView) detail.findViewById(R.id.tv_repair_support_phone)).getText().toString());
        RecyclerView cmnts = detail.findViewById(R.id.rv_repair_cmnt);
        assertEquals("未知", ((TextView) row(cmnts, 1).findViewById(R.id.tv_cmt_person)).getText().toString());
    }

    @Test
    public void aNewIntentWithoutAnIdKeepsTheFinishedOrder() {
        ActivityController<RepairFinishDetailActivity> controller = Robolectric.buildActivity(RepairFinishDetailActivity.class,
                new Intent().putExtra("repair_id", 201)).setup();
        settle();
        controller.newIntent(new Intent());
        settle();
        controller.get().findViewById(R.id.tv_repair_finish).performClick();
        assertEquals(201, started(controller.get(), RepairFeedbackActivity.class).getIntExtra("ORDER_ID", -1));
    }

    @Test
    public void callingWithPermissionDeniedSaysSo() {
        RepairFinishDetailActivity detail = start(RepairFinishDetailActivity.class, "repair_id", 202);
        assertEquals("缺少配件，需等待采购", ((TextView) detail.findViewById(R.id.tv_repair_stop_reason)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_call).getVisibility());

        detail.findViewById(R.id.tv_call).performClick();
        confirmDialog();
        int requestCode = shadowOf(detail).getLastRequestedPermission().requestCode;
        detail.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您取消了授权", toast());
    }

    @Test
    public void lookAllShowsEveryProgressEntry() {
        RepairFinishDetailActivity detail = start(RepairFinishDetailActivity.class, "repair_id", 202);
        detail.findViewById(R.id.tv_look_all).performClick();

        RepairFinishLookAllStateActivity all = start(RepairFinishLookAllStateActivity.class,
                started(detail, RepairFinishLookAllStateActivity.class));
        RecyclerView list = all.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("暂停维修", ((TextView) row(list, 0).findViewById(R.id.tv_state_des)).getText().toString());
    }
}
