/*
 * Rating screen callbacks; the presenter shown calls only setLoading, succeed and failed.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.view;

public interface AddRateView {
    void setEmptyView(String emptyView);

    void setLoading();

    void requestError(String msg);

    void succeed();

    void failed(String msg);
}
