/*
 * Results of the order actions: one failure and one success callback each for cancel, accept,
 * prepay and balance pay, with prepay success split into Alipay and WeChat.
 */
package com.zalnemex.stu.module.order.common;

public interface OrderParentListener {
    void cancelOrderFailed(String msg);

    void cancelOrderSucceed();

    void acceptFailed(String msg);

    void acceptSucceed();

    void getPrepayFailed(String msg);

    /**
     * prepay is the Alipay order string.
     */
    void getZfbSucceed(String prepay);

    void getWxSucceed(WxPayBean.BodyBean.PrepayBean prepay);

    void balancePayFailed(String msg);

    void balancePaySucceed();
}
