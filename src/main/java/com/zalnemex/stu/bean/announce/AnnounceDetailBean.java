package com.zalnemex.stu.bean.announce;

/**
 * A page to show: type 1 carries its HTML in content, any other type a url to load.
 */
public class AnnounceDetailBean {
    public int type;
    public String content;
    public String url;
}
