/*
 * Converts times for display and device messages: the current time of day as three bytes, a
 * millisecond duration as HH:mm:ss text, the current AM/PM marker, and the gap between two
 * timestamps in a chosen unit. Each method builds its own formatter or calendar, so calls share no
 * state.
 */
package com.dormerio.edifierconnect.utile;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtil {
    private static final String TAG = "TimeUtil";

    public static byte [] getTimeData(final long millisecond){
        // The bytes come from the current clock in the default time zone, formatted as 24-hour
        // text and split back into fields; no field exceeds 59, so each fits a signed byte, e.g.
        // 14:05:09 gives {14, 5, 9}.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(new Date());
        String [] split = time.split(":");
        byte [] bytes = new byte[3];
        bytes[0] = Byte.parseByte(split[0]);
        bytes[1] = Byte.parseByte(split[1]);
        bytes[2] = Byte.parseByte(split[2]);
        Log.v(TAG,"getTimeData  millisecond:"+millisecond+",sdf:"+time);
        return bytes;
    }

    public static String formatTime(long milliseconds){
        // Hours are not wrapped at 24, while minutes and seconds keep only the remainder:
        // 3,725,000 ms gives 01:02:05 and 90,000,000 ms gives 25:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliseconds),
                TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60,
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60);
    }

    public static int getTimeAM_PM(){
        Long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        calendar.setTimeInMillis(currentTimeMillis);
        // Returns Calendar.AM (0) before noon and Calendar.PM (1) from noon on, in the default
        // time zone.
        return  calendar.get(Calendar.AM_PM);
    }

    /**
     * 计算时间差
     */
    public static Long dateDiff (long l_time1,long l_time2,String dateTyle) {
        String startTime = MyUtils.stampToTime(String.valueOf(l_time1), true);
        String endTime = MyUtils.stampToTime(String.valueOf(l_time2), true);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day  = 0;
        long hour = 0;
        long min  = 0;
        long sec  = 0;
        try{
            // Both stamps go through MyUtils.stampToTime and are parsed back with the pattern
            // above. Each unit below is the whole gap truncated, not a remainder: 90,061,000 ms
            // gives day 1, hour 25, min 1501, sec 90061.
            long diff = simpleDateFormat.parse(endTime).getTime() - simpleDateFormat.parse(startTime).getTime();
            day = diff / (24 * 60 * 60 * 1000);
            hour = diff / (60 * 60 * 1000);
            min = diff / (60 * 1000);
            sec = diff / 1000;
            String timeGapMinute =  "时间相差:" + day + "天" + (hour - 24 * day) + "小时" + (min - day * 24 * 60) + "分钟" + sec + "秒。";
            Log.v(TAG,"calculatetimeGapMinute " + timeGapMinute);
        }catch(ParseException e){
            // On a parse failure every unit stays 0, so the method returns 0 whatever type is
            // asked for.
            Log.e(TAG,"dateDiff ParseException:"+e.getMessage());
            e.printStackTrace();
        }
        // The type is matched case-insensitively against "day", "hour" and "min"; any other string
        // returns seconds, and a null type throws NullPointerException.
        if(dateTyle.equalsIgnoreCase("day")){
            return day;
        }else if(dateTyle.equalsIgnoreCase("hour")){
            return hour;
        }else if(dateTyle.equalsIgnoreCase("min")){
            return min;
        }else {
            return sec;
        }

    }
}
