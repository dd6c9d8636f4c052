package com.zalnemex.stu.bean;

/**
 * The campus API's reply: code 0 means success and data holds the result; otherwise msg says why.
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}
