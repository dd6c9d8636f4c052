/*
 * Holds one prepay string, readable only through its getter.
 */
package com.zalnemex.stu.module.e_mall.common;

public class ZfbPayBean {

    public static class BodyBean {
        private String prepay;

        public String getPrepay() {
            return prepay;
        }
    }
}
