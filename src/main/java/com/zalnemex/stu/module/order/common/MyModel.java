/*
 * Order actions that take an order id: cancel, accept, and prepay for a pay type.
 */
package com.zalnemex.stu.module.order.common;

public interface MyModel {
    void cancelOrder(int order_id);

    void accept(int order_id);

    void prepay(int order_id, int pay_type);
}
