/*
 * Results of a rating submission: failure with a message, success, or loading.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.model;

public interface AddRateListener {
    void failed(String msg);

    void succeed();

    void showLoading();
}
