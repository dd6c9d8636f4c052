/*
 * Declares the order comment operations (load rating labels, submit a comment with scores and
 * photos, read a submitted comment), each keyed by order id. Results never come back as return
 * values; they arrive through CmtResultListener.
 */
package com.zalnemex.stu.module.repair.model;

import com.zalnemex.stu.base.ParentListener;
import com.zalnemex.stu.bean.CmtLableBean;
import com.zalnemex.stu.bean.RepairCmtDetailBean;

import java.util.List;

public interface RepairCmtModel {
    public void getCmtLable(int order_id);

    public void commitCmt(int order_id, String content,
                          List<CmtLableBean> lable, List<String> photoPathList);

    public void getCmtDetail(int order_id);

    /**
     * Adds three success callbacks to ParentListener, whose loading and error methods
     * implementations call as well.
     */
    public interface CmtResultListener extends ParentListener {
        public void successLable(List<CmtLableBean> bean);

        public void successCommit(String bean);

        public void successCmtDetail(RepairCmtDetailBean bean);
    }
}
