package com.zalnemex.stu.bean.rapair;

import java.util.List;

/**
 * 报修单的问题反馈列表
 */
public class RepairFeedBacksBean {
    public List<RepairFeedBackBean> list;

    public static class RepairFeedBackBean {
        public int id;
        public String imgUrl;
        /**
         * 1: 官方, 2: 用户
         */
        public int uspace;
        public String userName;
        public String description;
    }
}
