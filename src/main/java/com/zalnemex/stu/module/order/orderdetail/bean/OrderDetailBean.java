package com.zalnemex.stu.module.order.orderdetail.bean;

import com.zalnemex.stu.module.e_mall.orderdetail.bean.MallOrderDetailBean;

/**
 * The food order detail reply: the e-mall one plus the meal boxes.
 */
public class OrderDetailBean {

    public static class BodyBean extends MallOrderDetailBean.BodyBean {
        public int box_num, box_fee;
    }
}
