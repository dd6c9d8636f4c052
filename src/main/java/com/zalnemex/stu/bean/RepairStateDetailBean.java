package com.zalnemex.stu.bean;

/**
 * 未完成的报修详情, 与RepairFinishDetailBean相同
 */
public class RepairStateDetailBean extends RepairFinishDetailBean {
}
