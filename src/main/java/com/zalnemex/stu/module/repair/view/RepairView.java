/*
 * What the repair screens show for the presenter: list and detail data, the delete result with its
 * id, error and empty states, loading, and network errors.
 */
package com.zalnemex.stu.module.repair.view;

import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;

public interface RepairView {
    public void setFinishRepairDetailData(RepairDetailBean bean);

    public void setFinishRepairListData(RepairListBean beanList);

    public void delRepairResult(String msg, int id);

    public void showErrorMsg(String error);

    public void setEmptyView(String emptyView);

    public void setLoading();

    public void requestError(String msg);
}
