package com.zalnemex.stu.utils;

import android.content.Context;

/**
 * SharedPreferences helper. PushXml names the unread push counters kept in the "Push" file.
 */
public class SP {
    public enum PushXml {
        KEY_PUSH_MALL_BANNER_MSG_COUNT("push_mall_banner_msg_count"),
        KEY_PUSH_REPAIR_FINISH_MSG_COUNT("push_repair_finish_msg_count"),
        KEY_PUSH_REPAIR_UNFINISH_MSG_COUNT("push_repair_unfinish_msg_count");

        public final String key;

        PushXml(String key) {
            this.key = key;
        }
    }

    public static void remove(Context context, String name, String key) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
