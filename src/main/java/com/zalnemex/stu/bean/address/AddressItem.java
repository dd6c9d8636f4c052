/*
 * One saved address with its id, contact name, phone, sex code and address text.
 */
package com.zalnemex.stu.bean.address;

/**
 * 用户的收货/报修地址
 */
public class AddressItem {
    public int id;
    public String name;
    public String phone;
    public int sex;
    public String address;
}
