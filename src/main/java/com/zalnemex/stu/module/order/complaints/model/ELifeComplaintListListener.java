/*
 * Complaint list callbacks: the order's complaints on success, a message on failure, and a loading
 * signal.
 */
package com.zalnemex.stu.module.order.complaints.model;

import com.zalnemex.stu.module.order.complaints.bean.ComplainBean;

import java.util.List;

public interface ELifeComplaintListListener {
    void failed(String msg);

    void succeed(List<ComplainBean> list);

    void showLoading();
}
