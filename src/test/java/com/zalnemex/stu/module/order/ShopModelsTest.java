package com.zalnemex.stu.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import campusapi.ShopApi;

import com.zalnemex.stu.CampusTestBase;
import com.zalnemex.stu.bean.address.AddressItem;
import com.zalnemex.stu.bean.repair.create.RepairAddressBean;
import com.zalnemex.stu.bean.repair.create.RepairProjectBean;
import com.zalnemex.stu.module.e_mall.address.create_repair.model.CreateRepairModelImpl;
import com.zalnemex.stu.module.e_mall.address.create_repair.model.CreateRepairResultlistener;
import com.zalnemex.stu.module.order.complaints.bean.ComplainBean;
import com.zalnemex.stu.module.order.complaints.bean.ComplainType;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintListListener;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintListModelImpl;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintSubmitListener;
import com.zalnemex.stu.module.order.complaints.model.ELifeComplaintSubmitModelImpl;
import com.zalnemex.stu.module.order.orderlist.addrate.model.AddRateListener;
import com.zalnemex.stu.module.order.orderlist.addrate.model.AddRateModelImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The public calls that have no screen here, run as their caller would with its own listener. */
public class ShopModelsTest extends CampusTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /** What the listener heard, in order. */
    private final List<Object> heard = new ArrayList<>();

    private class Complaints implements ELifeComplaintListListener, ELifeComplaintSubmitListener {
        public void failed(String msg) { heard.add("failed " + msg); }
        public void succeed(List<ComplainBean> list) { heard.add(list); }
        public void succeed() { heard.add("succeed"); }
        public void showLoading() { }
        public void imageConductSucceed(Map<String, File> files) { heard.add(files); }
        public void imageConductFailed(String msg) { heard.add("failed " + msg); }
        public void uploadImgFailed(String msg) { heard.add("failed " + msg); }
        public void uploadImgSucceed(String url) { heard.add(url); }
        public void getComplaintTypeFailed(String msg) { heard.add("failed " + msg); }
        public void getComplaintTypeSucceed(List<ComplainType> list) { heard.add(list); }
    }

    @Test
    public void complaintTypesAreListed() {
        new ELifeComplaintSubmitModelImpl(context, new Complaints()).getComplaintType();
        settle();
        List<ComplainType> types = (List<ComplainType>) heard.get(0);
        assertEquals(3, types.size());
        assertEquals("配送超时", types.get(0).name);
    }

    @Test
    public void complaintListHoldsOnlyThatOrdersComplaints() {
        new ELifeComplaintListModelImpl(context, new Complaints()).getComplaintListData(3004);
        settle();
        List<ComplainBean> list = (List<ComplainBean>) heard.get(0);
        assertEquals(1, list.size());
        assertEquals("骑手态度差", list.get(0).description);
    }

    @Test
    public void pictureIsUploadedThenTheComplaintSubmitted() throws Exception {
        File picture = File.createTempFile("complaint", ".png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        ELifeComplaintSubmitModelImpl model = new ELifeComplaintSubmitModelImpl(context, new Complaints());
        model.uploadImg("img", Collections.singletonMap(picture.getAbsolutePath(), picture));
        settle();
        String url = (String) heard.get(0);
        assertTrue(url.startsWith(server.baseUrl() + "/files/"));

        model.submitData(3002, 2, "饭菜洒了", url);
        settle();
        assertEquals("succeed", heard.get(1));
        ShopApi.Complaint stored = server.shop.complaints.get(server.shop.complaints.size() - 1);
        assertEquals(3002, stored.order_id);
        assertEquals(url, stored.img);
    }

    @Test
    public void foodOrderRatingIsSubmitted() {
        new AddRateModelImpl(context, new AddRateListener() {
            public void failed(String msg) { heard.add("failed " + msg); }
            public void succeed() { heard.add("succeed"); }
            public void showLoading() { }
        }).AddRate(3003, 502, 40, 45, "41", "42", "很好吃");
        settle();
        assertEquals("succeed", heard.get(0));
        ShopApi.Comment comment = server.shop.comments.get(0);
        assertEquals(3003, comment.orderId);
        assertEquals(45, comment.qualityScore);
        assertTrue(server.shop.orders.get(3003).commented);
    }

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
