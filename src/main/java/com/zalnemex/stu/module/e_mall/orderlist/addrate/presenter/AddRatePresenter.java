/*
 * Takes a view through attachView and passes the same rating arguments as AddRateModel.AddRate.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.presenter;

import com.zalnemex.stu.module.e_mall.orderlist.addrate.view.AddRateView;

public interface AddRatePresenter {
    void attachView(AddRateView view);

    void AddRate(int order_id, int seller_id, int delivery_score, int quality_score, String positiveIds, String negativeIds, String content);
}
