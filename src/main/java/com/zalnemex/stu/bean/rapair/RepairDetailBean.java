/*
 * Full detail of one repair order. It extends the list entry, so every list field and getter is
 * inherited. On top of these it adds a state, an owner flag, a reason, an update time, a
 * description, images, the address, the progress trail and comments. All nested types implement
 * Serializable, and so does the parent ListBean, so the whole object can go through Java
 * serialization. A new field whose type is not serializable would make that fail with
 * NotSerializableException.
 */
package com.zalnemex.stu.bean.rapair;

import java.io.Serializable;
import java.util.List;

/**
 * 报修单详情: 列表条目的内容加上详情
 */
public class RepairDetailBean extends RepairListBean.ListBean {
    /**
     * This is a separate field from the inherited status. Nothing in this class ties the two
     * together.
     */
    private int state;
    private int is_owner;
    private String reason;
    private String update_time;
    private String desc;
    private List<String> img_list;
    private AddrInfoBean addr_info;
    private List<TraceBean> trace_list;
    private List<CmntInfoList> cmnt_list;

    public int getState() {
        return state;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public String getReason() {
        return reason;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public AddrInfoBean getAddr_info() {
        return addr_info;
    }

    /**
     * Alias for the inherited getExtraInfoBean. It returns the same object under a snake_case
     * name.
     */
    public RepairListBean.ExtraInfoBean getExtra_info() {
        return getExtraInfoBean();
    }

    public List<TraceBean> getTrace_list() {
        return trace_list;
    }

    public List<CmntInfoList> getCmnt_list() {
        return cmnt_list;
    }

    /**
     * The contact's name and phone, plus the whole address as one string.
     */
    public static class AddrInfoBean implements Serializable {
        private String name;
        private String phone;
        private String allAddrInfo;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAllAddrInfo() {
            return allAddrInfo;
        }
    }

    /**
     * 维修进度的一条
     */
    public static class TraceBean implements Serializable {
        /**
         * One progress step: what happened, when, and by whom, plus nested holders for a phone and
         * a reason.
         */
        private String action_desc;
        private String create_time;
        private String full_name;
        private ToUserInfoBean to_user_info;
        private ReasonInfoBean reason_info;

        public String getAction_desc() {
            return action_desc;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFull_name() {
            return full_name;
        }

        public ToUserInfoBean getTo_user_info() {
            return to_user_info;
        }

        public ReasonInfoBean getReason_info() {
            return reason_info;
        }

        public static class ToUserInfoBean implements Serializable {
            private String phone;

            public String getPhone() {
                return phone;
            }
        }

        /**
         * 暂停维修的原因
         */
        public static class ReasonInfoBean implements Serializable {
            private String reason;

            public String getReason() {
                return reason;
            }
        }
    }

    /**
     * A comment entry. Its author reuses RepairListBean.UserBean, with a name and a phone.
     */
    public static class CmntInfoList implements Serializable {
        private RepairListBean.UserBean user_info;
        private String create_time;
        private String content;

        public RepairListBean.UserBean getUser_info() {
            return user_info;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }
    }
}
