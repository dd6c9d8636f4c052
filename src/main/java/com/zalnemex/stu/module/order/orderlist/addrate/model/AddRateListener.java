/*
 * Rating submission callbacks: a failure message, success, and a loading signal.
 */
package com.zalnemex.stu.module.order.orderlist.addrate.model;

public interface AddRateListener {
    void failed(String msg);

    void succeed();

    void showLoading();
}
