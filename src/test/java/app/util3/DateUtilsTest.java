package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The day rules the screens rest on: the daily OCR/face counters start again once their last use
 * lies before today, and a card reader's sign-in holds for the day it was made.
 */
public class DateUtilsTest {

    static String daysAgo(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    @Test
    public void dailyCountersStartAgainOnANewDay() throws ParseException {
        assertTrue(DateUtils.isBeforeToday(daysAgo(1, "yyyy-MM-dd HH:mm:ss")));
        assertFalse(DateUtils.isBeforeToday(DateUtils.nowFormatted("yyyy-MM-dd HH:mm:ss")));
        assertTrue(DateUtils.isDifferentDay(daysAgo(30, "yyyy-MM-dd HH:mm:ss")));
        try {
            DateUtils.isBeforeToday("");
            fail("no stored time is no date");
        } catch (ParseException expected) {
        }
    }

    @Test
    public void readerSignInHoldsForTheDayItWasMade() throws ParseException {
        String today = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
        assertTrue(DateUtils.isExpired(today));
        assertTrue(DateUtils.isRecentSignIn(today));
        assertFalse(DateUtils.isSignInExpired(today));

        String yesterday = daysAgo(1, "yyyy-MM-dd HH:mm:ss");
        assertFalse(DateUtils.isExpired(yesterday));
        assertFalse(DateUtils.isRecentSignIn(yesterday));
        assertTrue(DateUtils.isSignInExpired(yesterday));
    }

    @Test
    public void listsLabelTodayAndYesterday() throws ParseException {
        assertTrue(DateUtils.isToday(DateUtils.formatNow("yyyy-MM-dd HH:mm")));
        assertTrue(DateUtils.isYesterday(daysAgo(1, "yyyy-MM-dd HH:mm")));
        assertFalse(DateUtils.isYesterday(daysAgo(2, "yyyy-MM-dd HH:mm")));
        assertEquals("周一", DateUtils.getWeekOfDate("2024-01-01"));
    }
}
