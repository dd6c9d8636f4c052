package com.zalnemex.stu.module.order.dishes.evaluate.bean;

import java.util.List;

/**
 * One page of a seller's evaluations. count is the total over all pages.
 */
public class DishesEvaluateDetailsItemBean {
    public List<EvaluateBean> list;
    public StatInfo stat_info;
    public int count;

    public static class StatInfo {
        // 综合评分 x10
        public int integrate_score;
    }

    public static class EvaluateBean {
        public String user_name;
        public String content;
        public String create_time;
    }
}
