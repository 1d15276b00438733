/*
 * Static date helpers that parse, format, compare and step dates with SimpleDateFormat and
 * Calendar, using the device's default time zone and locale. Each call builds its own formatter
 * and calendar, so the methods share no state beyond the pattern constants. Most parse failures
 * are caught and printed, and the method then falls back to the current time, 0, an empty string
 * or null instead of throwing. The 8:00 boundary helpers parse through getCalendarByData, and
 * getAfterDate produces the yyyyMMdd text that getWeekByDate reads.
 */
package com.renrato.app_dbc1.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtil {

    /**
     * Pattern strings that callers can pass as the pattern argument of the methods below.
     */
    public final static String YearAndTenMonthFormate = "yyyy年MM月X旬";

    public final static String YearAndMonthFormate = "yyyy年MM月";

    public final static String DateFormate = "yyyy年MM月dd日";

    public final static String DateAndTimeFormate = "yyyy-MM-dd HH:mm";

    public final static String AllTimeFormate = "yyyy-MM-dd HH:mm:ss";

    /**
     * 描述：比较两个日期的大小，日期格式为yyyy-MM-dd
     *
     * @param str1 the first date
     * @param str2 the second date
     * @return true <br/>false
     */
    public static boolean compare_date(String str1, String str2) {
        // Returns true only when str1 is strictly later than str2. Equal dates, and any text that
        // fails to parse, give false. parse(String) ignores trailing text, so "2024-01-05x" reads
        // as 2024-01-05.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date1;
        Date date2;
        try {
            date1 = df.parse(str1);
            date2 = df.parse(str2);
            if (date1.getTime() > date2.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param startDay
     * @param endDay
     * @param pattern  时间格式
     * @return
     */
    public static int daysBetween(String startDay, String endDay, String pattern) {
        // Counts whole days from startDay to endDay, truncated toward zero, and negative when
        // endDay is earlier. A failed parse leaves the result at 0. A span shortened by a
        // daylight-saving change counts one day less; for example, a 23-hour day gives 0.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();

        long between_days = 0;
        try {

            cal.setTime(sdf.parse(startDay));
            long time1 = cal.getTimeInMillis();
            cal.setTime(sdf.parse(endDay));
            long time2 = cal.getTimeInMillis();
            between_days = (time2 - time1) / (1000 * 3600 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return Integer.parseInt(String.valueOf(between_days));

    }

    /**
     * 获取当前年的第一天
     *
     * @return 2013-01-01
     */
    public static String getFirstDate() {
        // Keeps the current year and moves to January 1, so a call on 2024-07-15 returns
        // "2024-01-01".
        DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cale;
        //获取当前年的第一天
        cale = Calendar.getInstance();
        cale.set(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        return dateformat.format(cale.getTime());
    }

    /**
     * 获取当前年一月的最后一天
     *
     * @param pattern 日期格式
     * @return
     */
    public static String getFirstMonth(String pattern) {
        DateFormat dateformat = new SimpleDateFormat(pattern);
        Calendar cale;
        //二月的第0天即一月的最后一天
        cale = Calendar.getInstance();
        // Both fields are set before getTime resolves the calendar, so a current day of 31 cannot
        // overflow February. The lenient day 0 then rolls back to January 31 of the current year.
        cale.set(Calendar.MONTH, 1);
        cale.set(Calendar.DAY_OF_MONTH, 0);
        return dateformat.format(cale.getTime());
    }

    public static String getCurreentPreDate(String pattern) {
        Calendar cale = Calendar.getInstance();
        // Gives the same time of day yesterday, formatted with pattern. Calendar.add handles
        // crossing a month or year end.
        cale.add(Calendar.DATE, -1);
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        return f.format(cale.getTime());
    }

    /**
     * 获取当前时间
     *
     * @param pattern 日期格式
     * @return
     */
    public static String getCurreentTime(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar cale = Calendar.getInstance();
        return format.format(cale.getTime());
    }

    /**
     * 获取上中下旬时间
     * @param pattern 时间格式
     * @return
     */
    public static String getCurreentTenDayTime(String pattern) {
        DateFormat dateformat = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        // calendar.DATE is the static Calendar.DATE read through the instance, which is the day of
        // the month.
        int day = calendar.get(calendar.DATE);
        String tenMonth = "";
        // Days 1–10 give 上旬, days 11–20 give 中旬, and day 21 onward gives 下旬. For example, day 15
        // appends 中旬 after the formatted pattern.
        if (day <= 10) {
            tenMonth = "上旬";
        } else if (day <= 20) {
            tenMonth = "中旬";
        } else {
            tenMonth = "下旬";
        }
        return dateformat.format(calendar.getTime()) + tenMonth;
    }

    /**
     * 获取当前时间的下一个整点
     *
     * @return
     */
    public static String getCurreentHours() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Moves to the next hour and zeroes the minutes. For 14:35 the result is that day's 15:00.
        // At 23:xx, hour 24 rolls over to 00:00 of the next day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
        calendar.set(Calendar.MINUTE, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(calendar.getTime());
    }

    /**
     * 把时间日期转换为日历
     *
     * @param datetime
     * @param pattern
     * @return
     */
    public static Calendar getCalendarByData(String datetime, String pattern) {
        // When parsing fails, the calendar is left at the current time rather than at the input.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = format.parse(datetime);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 获得当前时间下一个整点的日历对象
     *
     * @return
     */
    public static Calendar getCurreentCalendar() {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date());
        // Same next-hour step as getCurreentHours. Only hour and minute are set, so seconds and
        // milliseconds keep their current values.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
        calendar.set(Calendar.MINUTE, 0);
        return calendar;
    }

    /**
     * 把yyyy-MM-dd日期转为指定格式
     *
     * @param date    yyyy-MM-dd日期
     * @param pattern 目标格式
     * @return 指定格式的日期
     */
    public static String dateTimeFormat(String date, String pattern) {
        // null, and text that does not parse as yyyy-MM-dd, return "".
        if (date == null)
            return "";
        Date realDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            realDate = sdf.parse(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return "";
        }

        // For "2024-03-05" with DateFormate, the result is "2024年03月05日".
        SimpleDateFormat newFormat = new SimpleDateFormat(pattern);

        return newFormat.format(realDate);

    }


    /**
     * Parses date with pattern. Returns null for null input and also when parsing fails.
     */
    public static Date string2Date(String date, String pattern) {
        if (date == null)
            return null;
        Date realDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            realDate = sdf.parse(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return realDate;

    }

    /**
     * 根据日期返回星期
     *
     * @param date
     * @return
     */
    public static String getWeekByDate(String date) {
        // Expects yyyyMMdd text, such as getAfterDate returns. If the text fails to parse, the
        // calendar stays at now and today's weekday is returned.
        String weekDays = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one branch matches. For
        // example, "20240101" gives 星期一.
        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            weekDays += "星期天";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            weekDays += "星期一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            weekDays += "星期二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            weekDays += "星期三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            weekDays += "星期四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            weekDays += "星期五";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            weekDays += "星期六";
        }
        return weekDays;
    }

    /**
     * 计算时间间隔月
     *
     * @param date
     * @param pattern
     * @return
     */
    public static int getintervalMonth(String date, String pattern) {
        // If date fails to parse, date1 stays at now and the result is computed against the
        // current date.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date1 = new Date();
        try {
            date1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = new Date(System.currentTimeMillis());
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date2);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date1);
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);
        // Each difference is the target minus today, so past dates give negative counts.
        int month = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
        int year = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
        int day = c2.get(Calendar.DAY_OF_MONTH) - c1.get(Calendar.DAY_OF_MONTH);
        // Every branch equals year*12 + month, less 1 unless the target's day of month is later
        // than today's. From 2024-01-15, a target of 2024-04-20 gives 3, 2024-04-15 and 2024-04-10
        // give 2, and today gives -1.
        if (year == 0 && day > 0) {
            return month;
        } else if (year != 0 && day > 0) {
            return month + year * 12;
        } else if (year != 0 && day <= 0) {
            return month + year * 12 - 1;
        }
        return month - 1;
    }

    /**
     * 计算天间隔
     *
     * @param date
     * @param pattern
     * @return
     */
    public static int getintervalDate(String date, String pattern) {
        // Both dates are cut to midnight before subtracting, so only calendar days count.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date1 = new Date();
        try {
            date1 = format.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure returns 0, the same value as a date that falls on today.
            return 0;
        }
        Date date2 = new Date(System.currentTimeMillis());
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date2);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date1);
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);
        Date time1 = c1.getTime();
        Date time2 = c2.getTime();
        // Truncated division by 86,400,000, then abs, so past and future dates give the same
        // count. A span that contains a spring-forward hour loses one day.
        long count = (time2.getTime() - time1.getTime()) / (1000 * 60 * 60 * 24);
        return Math.abs((int) count);
    }

    /**
     * 根据秒数获取时间字符串
     *
     * @param value
     * @return
     */
    public static String getTimeBySecond(int value) {
        // Keeps whole hours and leftover minutes, and drops seconds. Zero parts are omitted: 3725
        // gives 1小时2分钟, 3600 gives 1小时, and anything under 60 or negative gives an empty string.
        String strTime = "";
        int hour = value / (60 * 60);
        if (hour > 0) {
            strTime += hour + "小时";
        }
        int min = (value % (60 * 60)) / (60);
        if (min > 0) {
            strTime += min + "分钟";
        }
        return strTime;

    }

    /**
     * 获取当前日期几天后日期
     *
     * @param value 天数
     * @return
     */
    public static String getAfterDate(int value) {
        Calendar calendar = Calendar.getInstance();
        // Negative values go back in time. The yyyyMMdd result is the form that getWeekByDate
        // parses.
        calendar.add(Calendar.DATE, value);

        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    /**
     * 获取最近一个已过去的8:00的字符串
     *
     * @return
     */
    public static String get8ClockDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar today = Calendar.getInstance();
        Calendar clockcal = Calendar.getInstance();
        // set(year, month, day) leaves clockcal's time fields at now, so only hour and minute
        // become 8:00. Seconds are not part of the output.
        clockcal.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        clockcal.set(Calendar.HOUR_OF_DAY, 8);
        clockcal.set(Calendar.MINUTE, 0);
        // If now is strictly after today's 8:00, today's 8:00 is returned; otherwise yesterday's
        // is. At 07:59 on March 5 the result is March 4 08:00.
        if (today.getTime().after(clockcal.getTime())) {
            return format.format(clockcal.getTime());
        } else {
            clockcal.add(Calendar.DAY_OF_MONTH, -1);
            return format.format(clockcal.getTime());
        }
    }

    /**
     * 获取相对当前若干天的8:00的字符串
     *
     * @param differ 正数为几天后,负数为几天前
     * @return
     */
    public static String get8ClockByDiffer(int differ) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar today = Calendar.getInstance();
        // Shifts by differ days first, then sets 8:00 on that day. For example, -2 gives the day
        // before yesterday at 08:00.
        today.add(Calendar.DATE, differ);
        today.set(Calendar.HOUR_OF_DAY, 8);
        today.set(Calendar.MINUTE, 0);

        return format.format(today.getTime());
    }

    /**
     * 获取相对当前若干月的8:00的字符串
     *
     * @param month int
     * @return
     */
    public static String get8ClockByMonth(int month) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar today = Calendar.getInstance();
        // Calendar.add clamps the day to the target month's length, so from January 31 with month
        // 1 the date becomes the last day of February.
        today.add(Calendar.MONTH, month);
        today.set(Calendar.HOUR_OF_DAY, 8);
        today.set(Calendar.MINUTE, 0);
        return format.format(today.getTime());
    }

    /**
     * 获取传入时间距离8:00:00之间的最小值
     *
     * @param strdate
     * @param pattern
     * @return
     */
    public static Date get8ClockStartDate(String strdate, String pattern) {

        // Returns the latest 8:00 at or before the parsed time. Unparseable text leaves the
        // calendar at now, so the boundary is then taken from the current time.
        Calendar beginDate = getCalendarByData(strdate, pattern);
        // Text that ends in "08:00" and parses to 8:00 is already on a boundary, so it is returned
        // as parsed.
        if (strdate.endsWith("08:00") && beginDate.get(Calendar.HOUR_OF_DAY) == 8 && beginDate.get(Calendar.MINUTE) == 0) {
            return beginDate.getTime();
        } else {
            Calendar clockcal = Calendar.getInstance();
            // Builds 8:00 on the input's date. Seconds and milliseconds are cleared because
            // set(year, month, day) keeps the current time fields.
            clockcal.set(beginDate.get(Calendar.YEAR), beginDate.get(Calendar.MONTH), beginDate.get(Calendar.DAY_OF_MONTH));
            clockcal.set(Calendar.HOUR_OF_DAY, 8);
            clockcal.set(Calendar.MINUTE, 0);
            clockcal.set(Calendar.SECOND, 0);
            clockcal.set(Calendar.MILLISECOND, 0);
            // Only the input's seconds are cleared. Its milliseconds keep their value.
            beginDate.set(Calendar.SECOND, 0);
            beginDate.getTime();
            clockcal.getTime();
            // A time earlier than that day's 8:00 belongs to the previous day's boundary.
            // "2024-03-05 07:30" gives March 4 08:00, while 09:15 gives March 5 08:00.
            if (beginDate.getTime().before(clockcal.getTime())) {

                clockcal.add(Calendar.DAY_OF_MONTH, -1);
            }
            return clockcal.getTime();
        }
    }

    /**
     * 获取传入时间距离8:00:00之间的最大值
     *
     * @param strdate
     * @param pattern
     * @return
     */
    public static Date get8ClockEndDate(String strdate, String pattern) {
        // Mirror of get8ClockStartDate that returns the earliest 8:00 at or after the parsed time.
        // For example, "2024-03-05 09:15" gives March 6 08:00, and 07:30 gives March 5 08:00.
        Calendar endDate = getCalendarByData(strdate, pattern);
        if (strdate.endsWith("08:00") && endDate.get(Calendar.HOUR_OF_DAY) == 8 && endDate.get(Calendar.MINUTE) == 0) {
            return endDate.getTime();
        } else {
            Calendar clockcal = Calendar.getInstance();
            clockcal.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
            clockcal.set(Calendar.HOUR_OF_DAY, 8);
            clockcal.set(Calendar.MINUTE, 0);
            clockcal.set(Calendar.SECOND, 0);
            clockcal.getTime();
            // Only a time later than that day's 8:00 moves the boundary to the next day.
            if (endDate.getTime().after(clockcal.getTime())) {
                clockcal.add(Calendar.DAY_OF_MONTH, 1);
            }
            return clockcal.getTime();
        }
    }

    /**
     * 获取开始时间于结束时间之间的所有整点时间
     *
     * @param start_date
     * @param end_date
     * @return
     */
    public static List<Date> findIntegerDates(Date start_date, Date end_date) {
        // Steps one hour at a time from start_date while the value is still strictly before
        // end_date. end_date is excluded, and an end that is not after the start gives an empty
        // list. The start is not rounded, so 08:20 to 11:00 yields 08:20, 09:20 and 10:20.
        List<Date> list = new ArrayList<Date>();
        Calendar startdate = Calendar.getInstance();
        startdate.setTime(start_date);
        Calendar enddate = Calendar.getInstance();
        enddate.setTime(end_date);
        Date newdate = startdate.getTime();
        while (enddate.getTime().after(newdate)) {
            list.add(newdate);
            startdate.add(Calendar.HOUR_OF_DAY, 1);
            newdate = startdate.getTime();
        }

        return list;
    }

    /**
     * 获取开始时间于结束时间之间的所有天时间
     *
     * @param start_date
     * @param end_date
     * @param pattern    时间格式
     * @return
     */
    public static List<String> findAllDates(Date start_date, Date end_date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        List<String> list = new ArrayList<String>();
        Calendar startdate = Calendar.getInstance();
        startdate.setTime(start_date);
        Calendar enddate = Calendar.getInstance();
        enddate.setTime(end_date);
        Date newdate = startdate.getTime();
        // Walks day by day from start_date while the value is before end_date. Each insert at
        // index 0 puts the list newest first.
        while (enddate.getTime().after(newdate)) {
            String findDate = format.format(newdate);
            list.add(0, findDate);
            startdate.add(Calendar.DAY_OF_MONTH, 1);
            newdate = startdate.getTime();
        }
        // end_date itself is always prepended last. A start of 3-01 and an end of 3-03 at the same
        // time of day give [3-03, 3-02, 3-01], and equal dates give only the end. With a day-only
        // pattern, an end whose time of day is later than the start's shows its date twice.
        list.add(0, format.format(end_date));
        return list;
    }

    /**
     * 获取开始时间于结束时间之间的所有月时间
     *
     * @param start_date
     * @param end_date
     * @param pattern    时间格式
     * @return
     */
    public static List<String> findAllMonthes(Date start_date, Date end_date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        List<String> list = new ArrayList<String>();
        Calendar startdate = Calendar.getInstance();
        startdate.setTime(start_date);
        Calendar enddate = Calendar.getInstance();
        enddate.setTime(end_date);
        Date newdate = startdate.getTime();
        while (enddate.getTime().after(newdate)) {
            String findDate = format.format(newdate);
            list.add(0, findDate);
            // Same newest-first walk, stepping by months, with end_date prepended after the loop.
            // Calendar.add clamps days, so a start on the 31st moves to February's last day and
            // keeps that day from then on.
            startdate.add(Calendar.MONTH, 1);
            newdate = startdate.getTime();
        }
        list.add(0, format.format(end_date));
        return list;
    }

    /**
     * 时间格式转equiptv的小时(float 如：1223332220.333)
     *
     * @param dateTime 时间
     * @param pattern  时间格式
     * @return
     */
    public static float string2Hours(String dateTime, String pattern) {
        // Gives hours since the epoch as a float, with the time cut to whole minutes before
        // dividing by 60. For example, 90 minutes after the epoch gives 1.5.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date date = format.parse(dateTime);
            long millisecond = date.getTime();
            long seconds = millisecond / 1000;
            long miniutes = seconds / 60;

            return (float) miniutes / 60.0F;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure, returns the current time in hours. The long divisions cut it to
        // whole minutes as well, and only the last division is in float.
        return System.currentTimeMillis() / 1000 / 60 / 60f;

    }

    /**
     * 时间格式转equiptv的小时(float 如：1223332220.333)
     *
     * @param date 时间
     * @return
     */
    public static float date2Hours(Date date) {
        // Same minute-truncated conversion as string2Hours, applied to a Date. date must not be
        // null.
        long millisecond = date.getTime();
        long seconds = millisecond / 1000;
        long miniutes = seconds / 60;
        return (float) miniutes / 60.0F;
    }

    /**
     * 描述：时间格式转换
     *
     * @param srcDateStr        原日期字符串
     * @param srcDateFormat     原时间格式
     * @param convrDateFomat    转换后的时间格式
     * @return string 如：2014-02-20
     */
    public static String dateConver(String srcDateStr,String srcDateFormat,String convrDateFomat){
        // Null or empty input, and text that does not parse, give "". For example, "20140220"
        // converted from yyyyMMdd to yyyy-MM-dd gives "2014-02-20".
        if (TextUtils.isEmpty(srcDateStr)) return "";
        SimpleDateFormat sdf = new SimpleDateFormat(srcDateFormat);
        SimpleDateFormat sdf2 = new SimpleDateFormat(convrDateFomat);
        try {
            return sdf2.format(sdf.parse(srcDateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式转换
     *
     * @param longDate
     * @param pattern
     * @return
     */
    public static String longDateConver(long longDate, String pattern) {
        // 0 is treated as no value and returns "", so the epoch instant itself is never formatted.
        if (longDate == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);

        DateFormat myFormatter = new SimpleDateFormat(pattern);
        Date newDate = new Date();
        newDate.setTime(longDate);
        return myFormatter.format(newDate);
    }

    /**
     * 获取一天的最后一个时间
     *
     * @param srcDate       原日期字符串
     * @param srcDateformat 原格式
     * @param pattern       要格式的格式
     * @return
     */
    public static String endOfTodDay(String srcDate, String srcDateformat, String pattern) {
        // If srcDate fails to parse, date stays at now and the end of today is returned.
        Date date = new Date();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(srcDateformat);
            date = sdf.parse(srcDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves to 23:59:59.999 of that date in the default time zone before formatting with
        // pattern.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        Date endOftheDay = calendar.getTime();
        SimpleDateFormat dateformat1 = new SimpleDateFormat(pattern);
        return dateformat1.format(endOftheDay);
    }
}
