/*
 * One home banner: its id, an image string and a url.
 */
package com.zalnemex.stu.bean.home;

/**
 * 首页轮播图
 */
public class BannerBean {
    public int id;
    public String img;
    public String url;
}
