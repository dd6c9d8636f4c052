/*
 * One rating label with an id and a name. Only the score has a setter, so it is the one value that
 * can change after the object is built.
 */
package com.zalnemex.stu.bean;

/**
 * 评价标签; ratingBarCount是用户给这一项打的分
 */
public class CmtLableBean {
    private int id;
    private String name;
    private float ratingBarCount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getRatingBarCount() {
        return ratingBarCount;
    }

    public void setRatingBarCount(float ratingBarCount) {
        this.ratingBarCount = ratingBarCount;
    }
}
