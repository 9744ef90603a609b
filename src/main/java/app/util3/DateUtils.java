package app.util3;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens pass them: texts in the pattern the caller names, or the app's own
 * "yyyy-MM-dd HH:mm:ss" stamps (counters' last-use times, a reader's sign-in time, message dates).
 * The day rules read only the leading "yyyy-MM-dd" of such a stamp and compare it with today's
 * date; a text that doesn't start with a date throws ParseException, which every caller catches.
 * A reader's sign-in holds for the calendar day it was made: isExpired, isRecentSignIn,
 * isValidDate and checkDate answer true while it holds (the callers then skip a new sign-in),
 * isSignInExpired answers true once it no longer does.
 */
public class DateUtils {

    public static final String DAY = "yyyy-MM-dd";
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";
    static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The screens' date pickers parse dates they formatted themselves, so a failure is a bug. */
    public static Date parse(String text, String pattern) {
        try {
            return parseText(text, pattern);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Date parseText(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    public static String format(String pattern) {
        return format(new Date(), pattern);
    }

    public static String formatDate(String pattern) {
        return format(pattern);
    }

    public static String formatNow(String pattern) {
        return format(pattern);
    }

    public static String nowFormatted(String pattern) {
        return format(pattern);
    }

    public static String now(String pattern) {
        return format(pattern);
    }

    public static String currentTime(String pattern) {
        return format(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern);
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern);
    }

    public static String getCurrentDate() {
        return format(TIME);
    }

    public static String currentDateText() {
        return format(DAY);
    }

    /** Today, the end of the default search range. */
    public static String getEndDate(String pattern) {
        return format(pattern);
    }

    public static String endDateText(String pattern) {
        return format(pattern);
    }

    public static String defaultEndTime(String pattern) {
        return format(pattern);
    }

    /** The first day of this month, the start of the default search range. */
    public static String getStartDate(String pattern) {
        return format(firstDayOfMonth(), pattern);
    }

    public static String startDateText(String pattern) {
        return getStartDate(pattern);
    }

    public static String getFirstDayOfMonth() {
        return getStartDate(DAY);
    }

    /** Seven days back from now: the "最近一周" ranges of the record lists. */
    public static String getLastWeekTime(String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -7);
        return format(c.getTime(), pattern);
    }

    public static String defaultStartTime(String pattern) {
        return getLastWeekTime(pattern);
    }

    public static String getStartTime(String pattern) {
        return getLastWeekTime(pattern);
    }

    /** "周一" … "周日" for a "yyyy-MM-dd" date. */
    public static String getWeekOfDate(String date) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(parseText(date, DAY));
        return WEEK_DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isToday(String time) throws ParseException {
        return daysBeforeToday(time) == 0;
    }

    public static boolean isYesterday(String time) throws ParseException {
        return daysBeforeToday(time) == 1;
    }

    /** True when the stamp's day lies before today: a daily counter starts again. */
    public static boolean isBeforeToday(String time) throws ParseException {
        return daysBeforeToday(time) > 0;
    }

    public static boolean isDifferentDay(String time) throws ParseException {
        return daysBeforeToday(time) != 0;
    }

    public static boolean isExpired(String signinTime) throws ParseException {
        return isToday(signinTime);
    }

    public static boolean isRecentSignIn(String signinTime) throws ParseException {
        return isToday(signinTime);
    }

    public static boolean isValidDate(String signinTime) throws ParseException {
        return isToday(signinTime);
    }

    public static boolean checkDate(String signinTime) throws ParseException {
        return isToday(signinTime);
    }

    public static boolean isSignInExpired(String signinTime) throws ParseException {
        return !isToday(signinTime);
    }

    /** True while now is before the order's alert time, when no reminder may be sent yet. */
    public static boolean isWithinAlertPeriod(String alertDate) throws ParseException {
        return new Date().before(parseText(alertDate, TIME));
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    static Date firstDayOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** Whole calendar days from the stamp's day to today; negative for a day after today. */
    static long daysBeforeToday(String time) throws ParseException {
        if (time == null) {
            throw new ParseException("null", 0);
        }
        Date day = parseText(time, DAY);
        Date today = parseText(format(DAY), DAY);
        return Math.round((today.getTime() - day.getTime()) / 86400000.0);
    }
}
