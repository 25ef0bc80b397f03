/*
 * Converts between text and Date using SimpleDateFormat, building a new formatter on each call.
 */
package com.dormerio.edifierconnect.utile;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * Parsing with a ParsePosition returns null instead of throwing when the text does not match
     * yyyy-MM-dd HH:mm:ss.
     */
    public static Date stringToDate(String dateStr) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.parse(dateStr, pos);

    }

    public static String getFormatDate(String format, long timeStamp) {
        SimpleDateFormat formatter = getSimpleDateFormat(format);
        Date date = new Date(timeStamp);
        return formatter.format(date);
    }

    private static SimpleDateFormat getSimpleDateFormat(String pattern) {
        // Starts from the default date instance and replaces its pattern, so the pattern is the
        // caller's while locale and time zone stay the defaults.
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance();
        sdf.applyPattern(pattern);
        return sdf;
    }
}
