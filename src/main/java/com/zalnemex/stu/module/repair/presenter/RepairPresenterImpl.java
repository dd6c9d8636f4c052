/*
 * Presenter between RepairView and a RepairModelImpl that it creates with itself as listener. The
 * three request methods pass straight to the model. Each model callback is forwarded to the
 * matching view method, for example showNetError to requestError and successList to
 * setFinishRepairListData. All callbacks share the one attached view.
 */
package com.zalnemex.stu.module.repair.presenter;

import android.content.Context;

import com.zalnemex.stu.bean.rapair.RepairDetailBean;
import com.zalnemex.stu.bean.rapair.RepairListBean;
import com.zalnemex.stu.module.repair.model.RepairModel;
import com.zalnemex.stu.module.repair.model.RepairModelImpl;
import com.zalnemex.stu.module.repair.model.RepairResultlistener;
import com.zalnemex.stu.module.repair.view.RepairView;

/**
 * 报修的presenter: 请求交给RepairModelImpl, 结果交给界面
 */
public class RepairPresenterImpl implements RepairPresent, RepairResultlistener {
    private RepairModel mModel;
    /**
     * This is set only by attachView, and every callback calls it without a null check. So
     * attachView must run before the first reply arrives.
     */
    private RepairView mView;

    public RepairPresenterImpl(Context context) {
        // The model keeps this presenter as its listener, so replies come back through the
        // RepairResultlistener methods below.
        mModel = new RepairModelImpl(context, this);
    }

    @Override
    public void attachView(RepairView view) {
        mView = view;
    }

    @Override
    public void getRepairDetailData(int orderId) {
        mModel.getRepairDetailData(orderId);
    }

    @Override
    public void getRepairListData(int is_done, int page, int psize) {
        mModel.getRepairListData(is_done, page, psize);
    }

    @Override
    public void delRepairList(int repairId) {
        mModel.delRepairList(repairId);
    }

    @Override
    public void showEmptyView(String msg) {
        mView.setEmptyView(msg);
    }

    @Override
    public void showNetError(String msg) {
        mView.requestError(msg);
    }

    @Override
    public void showError(String msg) {
        mView.showErrorMsg(msg);
    }

    @Override
    public void showLoading() {
        mView.setLoading();
    }

    @Override
    public void successList(RepairListBean bean) {
        mView.setFinishRepairListData(bean);
    }

    @Override
    public void successDetail(RepairDetailBean bean) {
        mView.setFinishRepairDetailData(bean);
    }

    @Override
    public void successDel(String msg, int repairId) {
        mView.delRepairResult(msg, repairId);
    }
}
