/*
 * Results of RepairModel's requests. RepairPresenterImpl passes each one on to RepairView, and
 * successDel carries the id of the order it concerns.
 */
package com.zalnemex.stu.module.repair.model;

import com.zalnemex.stu.base.ParentListener;
import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;

public interface RepairResultlistener extends ParentListener {
    public void showEmptyView(String msg);

    public void showError(String msg);

    public void successList(RepairListBean bean);

    public void successDetail(RepairDetailBean bean);

    public void successDel(String msg, int repairId);
}
