/*
 * Callbacks for CreateRepairModel's requests, covering the zone tree, user addresses, the project
 * tree and the add-address message. Network errors arrive through the inherited showNetError.
 */
package com.zalnemex.stu.module.repair.create_repair.model;

import com.zalnemex.stu.base.ParentListener;
import com.zalnemex.stu.bean.address.AddressItem;
import com.zalnemex.stu.bean.repair.create.RepairAddressBean;
import com.zalnemex.stu.bean.repair.create.RepairProjectBean;

import java.util.List;

public interface CreateRepairResultlistener extends ParentListener {
    public void successAddress(List<RepairAddressBean> list);

    public void successNewAddress(List<AddressItem> list);

    public void successProject(RepairProjectBean bean);

    public void successAddAddress(String msg);
}
