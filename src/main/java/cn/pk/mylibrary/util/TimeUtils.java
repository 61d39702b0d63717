/*
 * Turns a backend timestamp into relative text.
 */
package cn.pk.mylibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * A "yyyy-MM-dd HH:mm:ss" time told relative to now: 刚刚, n分钟前, n小时前, 昨天, n天前, and
     * the date itself after 30 days. Text in another form comes back unchanged.
     */
    public static String formatFriendly(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return time;
        }
        // Whole seconds since the time; a time in the future gives a negative value and so falls
        // into the first branch.
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        // The thresholds are in seconds: 7200 gives 2小时前, 90000 (25 hours) gives 昨天, and 259200
        // gives 3天前.
        if (diff < 60) return "刚刚";
        if (diff < 60 * 60) return diff / 60 + "分钟前";
        if (diff < 24 * 60 * 60) return diff / (60 * 60) + "小时前";
        if (diff < 2 * 24 * 60 * 60) return "昨天";
        if (diff < 30 * 24 * 60 * 60) return diff / (24 * 60 * 60) + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
