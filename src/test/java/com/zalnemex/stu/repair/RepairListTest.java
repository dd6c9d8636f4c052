package com.zalnemex.stu.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.bean.SystemMessageBean;
import com.zalnemex.stu.bean.address.AddressItem;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;
import com.zalnemex.stu.bean.repair.create.RepairAddressBean;
import com.zalnemex.stu.bean.repair.create.RepairProjectBean;
import com.zalnemex.stu.module.repair.create_repair.model.CreateRepairModelImpl;
import com.zalnemex.stu.module.repair.create_repair.model.CreateRepairResultlistener;
import com.zalnemex.stu.module.repair.presenter.RepairPresenterImpl;
import com.zalnemex.stu.module.repair.view.RepairView;
import com.zalnemex.stu.ui.activities.RepairCmtActivity;
import com.zalnemex.stu.ui.activities.RepairFinishDetailActivity;
import com.zalnemex.stu.ui.activities.RepairUnFinishActivity;
import com.zalnemex.stu.ui.activities.RepairUnfinishDetailActivity;
import com.zalnemex.stu.ui.adapter.SystemMessageAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
    public void systemMessageOfTypeOneOpensFinishedDetail() {
        RepairUnFinishActivity activity = start(RepairUnFinishActivity.class);
        SystemMessageBean.SystemMsgItem item = new SystemMessageBean.SystemMsgItem();
        item.type = 1;
        item.orderId = 202;
        item.title = "报修进度";
        item.createTime = "2026-12-03 15:00:00";
        item.content = "您的报修已暂停";
        SystemMessageAdapter adapter = new SystemMessageAdapter(activity);
        adapter.addData(new ArrayList<>(Collections.singletonList(item)));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        activity.addContentView(holder.itemView, new FrameLayout.LayoutParams(-1, -2));

        holder.itemView.findViewById(R.id.system_msg_root).performClick();
        assertEquals(202, started(activity, RepairFinishDetailActivity.class).getIntExtra("repair_id", -1));
    }

    @Test
    public void addedAddressIsAmongTheUsersAddresses() {
        final List<String> added = new ArrayList<>();
        final List<AddressItem> addresses = new ArrayList<>();
        CreateRepairModelImpl model = new CreateRepairModelImpl(RuntimeEnvironment.getApplication(), new CreateRepairResultlistener() {
            public void successAddress(List<RepairAddressBean> list) { }
            public void successNewAddress(List<AddressItem> list) { addresses.addAll(list); }
            public void successProject(RepairProjectBean bean) { }
            public void successAddAddress(String msg) { added.add(msg); }
            public void showNetError(String msg) { added.add("error " + msg); }
            public void showLoading() { }
        });
        model.addRepairAddress("张三", "13812345678", 1, 2, 22, 0, "405");
        settle();
        model.getUserAddress("1001", "7");
        settle();
        assertEquals(Collections.singletonList("添加成功"), added);
        assertEquals(3, addresses.size());
        assertEquals("西区 8号楼 405", addresses.get(2).address);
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
