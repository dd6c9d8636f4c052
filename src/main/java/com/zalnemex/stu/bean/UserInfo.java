/*
 * Carries only the user id, which UserManager fills from the uid preference.
 */
package com.zalnemex.stu.bean;

public class UserInfo {
    public int id;
}
