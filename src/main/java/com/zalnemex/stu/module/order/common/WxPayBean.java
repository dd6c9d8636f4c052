package com.zalnemex.stu.module.order.common;

public class WxPayBean {

    public static class BodyBean {
        private PrepayBean prepay;

        public PrepayBean getPrepay() {
            return prepay;
        }

        /**
         * The WeChat pay request's fields, as the WeChat SDK's PayReq takes them.
         */
        public static class PrepayBean {
            public String appid;
            public String partnerid;
            public String prepayid;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
    }
}
