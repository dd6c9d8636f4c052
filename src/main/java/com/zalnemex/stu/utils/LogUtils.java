/*
 * Thin wrappers over android.util.Log under the fixed tag "stu", except the two-argument d.
 * String.valueOf turns a null message into the text "null".
 */
package com.zalnemex.stu.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "stu";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
