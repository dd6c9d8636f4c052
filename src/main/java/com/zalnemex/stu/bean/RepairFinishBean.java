package com.zalnemex.stu.bean;

import com.zalnemex.stu.bean.rapair.RepairListBean;

/**
 * 已完成的报修列表, 与RepairListBean相同(RepairFinishBean.ListBean即RepairListBean.ListBean)
 */
public class RepairFinishBean extends RepairListBean {
}
