/*
 * Holds a repair order's review: scored labels, the reviewer's name and time, the text with its
 * images, and replies. Each reply carries its own author, time, text and images. There are no
 * setters or constructors, so each getter returns whatever was put in its field, or null if
 * nothing was.
 */
package com.zalnemex.stu.bean;

import java.util.List;

/**
 * 报修单的评价详情: 各项评分, 评价内容和回复
 */
public class RepairCmtDetailBean {
    private List<ScoreBean> score_list;
    private UserInfoBean user_info;
    private String content;
    private List<String> img_list;
    private List<ReplyListBean> reply_list;

    public List<ScoreBean> getScore_list() {
        return score_list;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public List<ReplyListBean> getReply_list() {
        return reply_list;
    }

    /**
     * A label paired with its score as a float.
     */
    public static class ScoreBean {
        private String label;
        private float val;

        public String getLabel() {
            return label;
        }

        public float getVal() {
            return val;
        }
    }

    public static class UserInfoBean {
        private String name;
        private String create_time;

        public String getName() {
            return name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    /**
     * Reuses UserInfoBean for the replier, so reply authors and review authors have the same
     * shape.
     */
    public static class ReplyListBean {
        private UserInfoBean user_info;
        private String create_time;
        private String content;
        private List<String> img_list;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg_list() {
            return img_list;
        }
    }
}
