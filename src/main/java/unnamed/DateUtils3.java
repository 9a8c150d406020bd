/*
 * Static helpers that turn epoch milliseconds and Date objects into strings, parse strings back,
 * and measure spans between instants. Each parse and format call builds its own SimpleDateFormat
 * from a pattern returned by StringDecoder.decode, so no formatter instance is shared between
 * calls or threads. Day spans are computed two ways: plain millisecond division, or alignment to
 * midnight in the default time zone.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils3 {
    public static Date parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ParsePosition overload returns null instead of throwing when no date starts at index
        // 0.
        return format.parse(dateStr, new ParsePosition(0));
    }

    public static String formatMillis(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(new Date(millis));
    }

    public static String minuteOfHour(long millis) {
        long dayMillis = 24 * 60 * 60 * 1000;
        // Removes whole days without any time zone: 90,061,000 (one day, hour, minute and second)
        // leaves 3,661,000; negative input leaves a negative remainder.
        millis = millis - millis / dayMillis * dayMillis;
        long hourMillis = 60 * 60 * 1000;
        // Removes whole hours: 3,661,000 becomes 61,000, returned below as "1".
        millis = millis - millis / hourMillis * hourMillis;
        return millis / (60 * 1000) + "";
    }

    public static long parseTimeMillis(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date date = format.parse(timestamp, new ParsePosition(0));
        // A failed parse returns 0, the same value as the epoch instant.
        return date == null ? 0 : date.getTime();
    }

    public static int daysBetween(Date start, Date end) {
        // Division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        return (int) ((end.getTime() - start.getTime()) / (24 * 3600 * 1000l));
    }

    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(new Date(timestamp));
    }

    public static String formatDate(Date t) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(t);
    }

    public static boolean isSameDay(long timestamp1, long timestamp2) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both timestamps go through format(Object) as milliseconds, and the result is true only
        // when the two formatted strings are equal.
        return format.format(timestamp1).equals(format.format(timestamp2));
    }

    public static long dayDifference(long start, long end) {
        Calendar calendarSt = Calendar.getInstance();
        calendarSt.setTime(new Date(start));
        // Clearing the time fields aligns each instant to local midnight, so 23:00 and 01:00 the
        // next day differ by one day, where daysBetween gives 0.
        calendarSt.set(Calendar.HOUR_OF_DAY, 0);
        calendarSt.set(Calendar.MINUTE, 0);
        calendarSt.set(Calendar.SECOND, 0);
        calendarSt.set(Calendar.MILLISECOND, 0);
        Calendar calendarEd = Calendar.getInstance();
        calendarEd.setTime(new Date(end));
        calendarEd.set(Calendar.HOUR_OF_DAY, 0);
        calendarEd.set(Calendar.MINUTE, 0);
        calendarEd.set(Calendar.SECOND, 0);
        calendarEd.set(Calendar.MILLISECOND, 0);
        // Rounding a double quotient absorbs 23- or 25-hour days at daylight-saving changes; abs
        // makes the argument order irrelevant.
        return Math.abs(Math.round((calendarEd.getTime().getTime() - calendarSt.getTime().getTime()) / (24 * 60 * 60 * 1000d)));
    }

    public static String formatNow() {
        Date time = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(time);
    }

    public static String formatDateTime(Date time) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(time);
    }

    public static String formatServerTime() {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Formats the value from ServerTimeClock.getServerTimeMillis() instead of reading the
        // device clock.
        return formatter.format(ServerTimeClock.getServerTimeMillis());
    }

    public static String formatToday() {
        Date time = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(time);
    }

    public static String formatServerDate() {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(ServerTimeClock.getServerTimeMillis());
    }

    public static String formatCurrentDate() {
        Date time = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(time);
    }
}
