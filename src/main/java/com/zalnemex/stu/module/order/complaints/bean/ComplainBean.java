package com.zalnemex.stu.module.order.complaints.bean;

/**
 * One complaint about an order; img is the uploaded picture's URL (may be empty).
 */
public class ComplainBean {
    public int order_id;
    public int type;
    public String description;
    public String img;
}
