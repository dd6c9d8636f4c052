/*
 * The presenter side of the repair screens: attach the view, then ask for the list, a detail or a
 * deletion.
 */
package com.zalnemex.stu.module.repair.presenter;

import com.zalnemex.stu.module.repair.view.RepairView;

public interface RepairPresent {
    public void attachView(RepairView view);

    public void getRepairDetailData(int orderId);

    public void getRepairListData(int is_done, int page, int psize);

    public void delRepairList(int repairId);
}
