package com.zalnemex.stu.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;
import com.zalnemex.stu.module.repair.create_repair.CreateRepairActivity;
import com.zalnemex.stu.module.repair.presenter.RepairPresenterImpl;
import com.zalnemex.stu.module.repair.view.RepairView;
import com.zalnemex.stu.ui.activities.RepairCmtActivity;
import com.zalnemex.stu.ui.activities.RepairFinishDetailActivity;
import com.zalnemex.stu.ui.activities.RepairUnFinishActivity;
import com.zalnemex.stu.ui.activities.RepairUnfinishDetailActivity;
import com.zalnemex.stu.ui.activities.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RepairListTest extends RepairTestBase {

    @Test
    public void launcherListsOwnUnfinishedOrdersAndOpensOne() {
        RepairUnFinishActivity activity = start(RepairUnFinishActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_repair_list);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView name = row(list, 0).findViewById(R.id.tv_repair_name);
        assertEquals("家电维修-空调不制冷", name.getText().toString());

        row(list, 0).performClick();
        assertEquals(103, started(activity, RepairUnfinishDetailActivity.class).getIntExtra("repair_id", -1));
        row(list, 1).findViewById(R.id.bt_repair_cmt).performClick();
        assertEquals(102, started(activity, RepairCmtActivity.class).getIntExtra("repair_id", -1));
    }

    @Test
    public void typeOneSystemMessageOpensFinishedDetail() {
        SystemMessageActivity activity = start(SystemMessageActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_system_message);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("随手拍", ((TextView) row(list, 1).findViewById(R.id.system_msg_title)).getText().toString());

        row(list, 0).performClick();
        assertEquals(203, started(activity, RepairFinishDetailActivity.class).getIntExtra("repair_id", -1));
    }

    @Test
    public void launcherOpensRepairItemsAndAddingAnAddressReachesTheServer() {
        RepairUnFinishActivity launcher = start(RepairUnFinishActivity.class);
        launcher.findViewById(R.id.actionbar_right).performClick();
        CreateRepairActivity activity = start(CreateRepairActivity.class, started(launcher, CreateRepairActivity.class));
        assertEquals(6, ((RadioGroup) activity.findViewById(R.id.rg_repair_project)).getChildCount());
        ((RadioGroup) activity.findViewById(R.id.rg_zone)).getChildAt(1).performClick();
        ((RadioGroup) activity.findViewById(R.id.rg_building)).getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13812345678");
        ((EditText) activity.findViewById(R.id.et_room)).setText("405");

        activity.findViewById(R.id.bt_add_address).performClick();
        settle();
        assertEquals("添加成功", toast());
        List<Map<String, Object>> addresses = server.repair.addresses.get(1001);
        assertEquals("西区 8号楼 405", addresses.get(addresses.size() - 1).get("address"));
    }

    @Test
    public void presenterRevokesThroughTheModel() {
        final List<String> results = new ArrayList<>();
        RepairPresenterImpl presenter = new RepairPresenterImpl(RuntimeEnvironment.getApplication());
        presenter.attachView(new RepairView() {
            public void setFinishRepairDetailData(RepairDetailBean bean) { }
            public void setFinishRepairListData(RepairListBean beanList) { }
            public void delRepairResult(String msg, int id) { results.add(msg + " " + id); }
            public void showErrorMsg(String error) { results.add("error " + error); }
            public void setEmptyView(String emptyView) { }
            public void setLoading() { }
            public void requestError(String msg) { }
        });
        presenter.delRepairList(101);
        settle();
        presenter.delRepairList(301);
        settle();
        assertEquals(2, results.size());
        assertEquals("撤销成功 101", results.get(0));
        assertTrue(results.get(1).startsWith("error "));
        assertEquals(6, server.repair.orders.get(101).status);
    }
}
