/*
 * Sends an order rating: two int scores, the good and bad ids as strings, and the text.
 */
package com.zalnemex.stu.module.e_mall.orderlist.addrate.model;

public interface AddRateModel {
    void AddRate(int order_id, int seller_id, int delivery_score, int quality_score, String positive_ids, String negative_ids, String content);
}
