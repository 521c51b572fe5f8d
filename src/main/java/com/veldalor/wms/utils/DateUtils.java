/*
 * Formats the current time with several fixed patterns in the China locale, and parses one of
 * those patterns back to epoch milliseconds. Every result uses the device's default time zone.
 */
package com.veldalor.wms.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * A new SimpleDateFormat is built on every call because the class is not thread-safe, so these
     * methods can run on any thread.
     */
    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间 yyyy/MM/dd HH:mm:ss
     */
    public static String getCurrentTime2() {
        return format("yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return format("yyyy-MM-dd");
    }

    /**
     * 当前日期 yyyy年MM月dd日 HH:mm
     */
    public static String getCurrentDateWithChinese() {
        return format("yyyy年MM月dd日 HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为毫秒时间戳
     */
    public static long dateToStamp(String date) throws ParseException {
        // Throws ParseException when the text does not start with the yyyy-MM-dd HH:mm:ss layout.
        // The result counts milliseconds since the epoch, read in the device time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
    }
}
