/*
 * Formats the current moment with a caller's SimpleDateFormat pattern in the device's default
 * locale, making a new formatter on every call.
 */
package com.app.meal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTimeUtils {
    /**
     * The current time in the given pattern, e.g. "yyyyMMddHHmmss" gives "20240131235959".
     */
    public static String getTimeString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
