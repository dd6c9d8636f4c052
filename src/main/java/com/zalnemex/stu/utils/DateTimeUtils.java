/*
 * Converts between milliseconds and date strings, parsing and formatting in the default locale and
 * time zone.
 */
package com.zalnemex.stu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 for an empty or bad string.
     */
    public static long parseString2Milliseconds(String time) {
        if (time == null) {
            return 0;
        }
        try {
            // A new formatter is made on each call, so none is shared between threads. parse
            // ignores any text after a valid prefix.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getFormatData(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
