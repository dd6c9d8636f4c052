package com.zalnemex.stu.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalnemex.stu.CampusTestBase;
import com.zalnemex.stu.bean.address.AddressItem;
import com.zalnemex.stu.bean.repair.create.RepairAddressBean;
import com.zalnemex.stu.bean.repair.create.RepairProjectBean;
import com.zalnemex.stu.module.e_mall.address.create_repair.model.CreateRepairModelImpl;
import com.zalnemex.stu.module.e_mall.address.create_repair.model.CreateRepairResultlistener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The public calls that have no screen here, run as their caller would with its own listener. */
public class ShopModelsTest extends CampusTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /** What the listener heard, in order. */
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void mallCreateRepairModelListsAndAddsAddresses() {
        CreateRepairModelImpl model = new CreateRepairModelImpl(context, new CreateRepairResultlistener() {
            public void showNetError(String msg) { heard.add("failed " + msg); }
            public void showLoading() { }
            public void successAddress(List<RepairAddressBean> list) { heard.add(list); }
            public void successNewAddress(List<AddressItem> list) { heard.add(list); }
            public void successProject(RepairProjectBean bean) { heard.add(bean); }
            public void successAddAddress(String msg) { heard.add(msg); }
        });
        model.getRepairAddress(1);
        settle();
        model.getRepairProject();
        settle();
        model.addRepairAddress("王五", "13700001111", 1, 2, 21, 0, "502");
        settle();
        assertEquals("东区", ((List<RepairAddressBean>) heard.get(0)).get(0).name);
        assertTrue(heard.get(1) instanceof RepairProjectBean);
        assertEquals("添加成功", heard.get(2));
        assertEquals("西区 5号楼 502", server.repair.addresses.get(1001).get(2).get("address"));
    }
}
