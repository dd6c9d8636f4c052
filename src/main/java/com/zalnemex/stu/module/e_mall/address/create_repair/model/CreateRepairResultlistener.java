/*
 * Results for the repair form. It starts with error and loading, the same as ParentListener but
 * without extending it. Then comes one success method each for region addresses, saved addresses,
 * projects and an added address's message.
 */
package com.zalnemex.stu.module.e_mall.address.create_repair.model;

import com.zalnemex.stu.bean.address.AddressItem;
import com.zalnemex.stu.bean.repair.create.RepairAddressBean;
import com.zalnemex.stu.bean.repair.create.RepairProjectBean;

import java.util.List;

public interface CreateRepairResultlistener {
    void showNetError(String msg);

    void showLoading();

    void successAddress(List<RepairAddressBean> list);

    void successNewAddress(List<AddressItem> list);

    void successProject(RepairProjectBean bean);

    void successAddAddress(String msg);
}
