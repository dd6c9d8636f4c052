/*
 * Complaint type; its id also serves as the view id of its radio button.
 */
package com.zalnemex.stu.module.order.complaints.bean;

public class ComplainType {
    public int id;
    public String name;
}
