/*
 * A tree node: each address has an id, a name and child nodes of the same type.
 */
package com.zalnemex.stu.bean.repair.create;

import java.util.List;

/**
 * 报修地址: 区域, 下面是它的楼/房间
 */
public class RepairAddressBean {
    public int id;
    public String name;
    public List<RepairAddressBean> list;
}
