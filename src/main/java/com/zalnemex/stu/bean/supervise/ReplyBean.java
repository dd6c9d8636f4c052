package com.zalnemex.stu.bean.supervise;

import com.zalnemex.stu.bean.rapair.RepairFeedBacksBean;

/**
 * 保存后的反馈, 与反馈列表的一条相同
 */
public class ReplyBean extends RepairFeedBacksBean.RepairFeedBackBean {
}
