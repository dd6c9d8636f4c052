/*
 * Repair items as a tree: the top list holds ItemBean nodes, and each node has its own child list.
 */
package com.zalnemex.stu.bean.repair.create;

import java.util.List;

/**
 * 报修项目: 一级项目和它的二级项目
 */
public class RepairProjectBean {
    public List<ItemBean> list;

    public static class ItemBean {
        public int id;
        public String name;
        public List<ItemBean> list;
    }
}
