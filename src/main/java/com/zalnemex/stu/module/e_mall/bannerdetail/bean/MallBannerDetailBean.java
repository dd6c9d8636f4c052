/*
 * Holds one content string, readable only through its getter.
 */
package com.zalnemex.stu.module.e_mall.bannerdetail.bean;

public class MallBannerDetailBean {
    private String content;

    public String getContent() {
        return content;
    }
}
