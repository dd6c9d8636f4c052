/*
 * Loads the complaints filed against one order id.
 */
package com.zalnemex.stu.module.order.complaints.model;

public interface ELifeComplaintListModel {
    void getComplaintListData(int order_id);
}
