/*
 * Finished-repair detail with no fields of its own. TraceListBean only renames the trace entry
 * type.
 */
package com.zalnemex.stu.bean;

import com.zalnemex.stu.bean.rapair.RepairDetailBean;

/**
 * 已完成的报修详情, 与RepairDetailBean相同; TraceListBean即它的TraceBean
 */
public class RepairFinishDetailBean extends RepairDetailBean {
    public static class TraceListBean extends RepairDetailBean.TraceBean {
    }
}
