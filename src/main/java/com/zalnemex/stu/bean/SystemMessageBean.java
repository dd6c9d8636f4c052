/*
 * A list of system messages, each with a title, a creation time, text, a numeric type code and an
 * order id.
 */
package com.zalnemex.stu.bean;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageBean {
    public List<SystemMsgItem> list;

    public static class SystemMsgItem {
        public String title;
        public String createTime;
        public String content;
        /**
         * 1: 报修, 2: 随手拍
         */
        public int type;
        public int orderId;
    }
}
