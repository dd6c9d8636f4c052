/*
 * Requests for repair orders: a page of the list filtered by is_done, one detail, and deleting one
 * order.
 */
package com.zalnemex.stu.module.repair.model;

public interface RepairModel {
    public void getRepairListData(int is_done, int page, int psize);

    public void getRepairDetailData(int order_id);

    public void delRepairList(int repairId);
}
