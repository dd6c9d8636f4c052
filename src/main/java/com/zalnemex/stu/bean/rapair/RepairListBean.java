/*
 * One page of repair orders, held as a list of ListBean entries. The repairer's name and phone
 * live in UserBean, and ExtraInfoBean holds a single flag. Every entry type is Serializable.
 * RepairDetailBean and RepairFinishBean build on these types, so a field change here reaches them
 * too.
 */
package com.zalnemex.stu.bean.rapair;

import java.io.Serializable;
import java.util.List;

/**
 * 报修单列表(一页)
 */
public class RepairListBean {
    /**
     * Stays null until something fills it, since there is no setter.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 列表中的一个报修单
     */
    public static class ListBean implements Serializable {
        private int id;
        private int uid;
        private int status;
        /**
         * The is_ fields are ints, not booleans. This class passes their values through as
         * received.
         */
        private int is_cmnted;
        private String item_one_name;
        private String item_two_name;
        private String status_desc;
        private String order_no;
        private String create_time;
        private String complete_time;
        private UserBean repair_user;
        private ExtraInfoBean extra_info;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_cmnted() {
            return is_cmnted;
        }

        public String getItem_one_name() {
            return item_one_name;
        }

        public String getItem_two_name() {
            return item_two_name;
        }

        public String getStatus_desc() {
            return status_desc;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public UserBean getRepair_user() {
            return repair_user;
        }

        /**
         * The getter's name differs from its field, extra_info. RepairDetailBean.getExtra_info
         * forwards to this getter.
         */
        public ExtraInfoBean getExtraInfoBean() {
            return extra_info;
        }
    }

    /**
     * 维修人员, 评论人
     */
    public static class UserBean implements Serializable {
        /**
         * Shared by the repairer in ListBean and by comment authors in RepairDetailBean.
         */
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class ExtraInfoBean implements Serializable {
        private int is_accept_comment;

        public int getIs_accept_comment() {
            return is_accept_comment;
        }
    }
}
