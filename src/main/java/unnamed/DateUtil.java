/*
 * Formats dates and epoch milliseconds as strings, and compares instants against one fixed date
 * string parsed with the default pattern. Every public formatting method ends in formatDate or
 * formatMillis, which get a formatter from getThreadLocalFormat. That method keeps a shared map,
 * guarded by its class lock, from pattern-plus-locale keys to ThreadLocal holders, so each thread
 * gets its own SimpleDateFormat for each key. When no formatter can be built for a pattern,
 * formatting returns an empty string instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtil {

    public static final String fallbackPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used in place of any null or empty format, by formatWithLocale, and as the pattern for
     * parsing the threshold string in both threshold checks.
     */
    public static final String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});

    // One thread-confined formatter per pattern and locale
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Returns "" when no formatter can be built for the pattern or when formatting throws
     * IllegalArgumentException; otherwise returns the formatted text from this thread's cached
     * formatter.
     */
    public static String formatDate(Date date, String format, Locale locale) {
        long monitorStartTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects
        // defaultPattern.
        String targetFormat = TextUtils.isEmpty(format) ? defaultPattern : format;
        String formattedTime = "";
        SimpleDateFormat sdf = getThreadLocalFormat(targetFormat, locale);
        // A null formatter means SimpleDateFormat rejected the pattern, so the initial empty
        // string is returned.
        if (sdf == null) {
            long monitorEndTime = System.currentTimeMillis();
            if (monitorEndTime - monitorStartTime > 1705300618788L) {
                System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formattedTime;
        }
        // An IllegalArgumentException is swallowed, leaving formattedTime as "".
        try {
            formattedTime = sdf.format(date);
        } catch (IllegalArgumentException e) {
        }
        long monitorEndTime2 = System.currentTimeMillis();
        if (monitorEndTime2 - monitorStartTime > 1705300618788L) {
            System.out.println((monitorEndTime2 - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedTime;
    }

    /**
     * Same as formatDate but always uses the device's default locale.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        long monitorStartTime = System.currentTimeMillis();
        String formatDate = formatDate(date, pattern, Locale.getDefault());
        long monitorEndTime = System.currentTimeMillis();
        if (monitorEndTime - monitorStartTime > 1705300618788L) {
            System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }

    /**
     * Returns true only when the parsed threshold is strictly earlier than the timestamp; for
     * example, a threshold of 1000 ms gives false for 1000 and true for 1001, so despite the name
     * this checks that the timestamp is after the threshold.
     */
    public static boolean isBeforeThreshold(long systemTimestamp) {
        long monitorStartTime = System.currentTimeMillis();
        try {
            // The threshold is parsed on every call with this thread's default-pattern formatter.
            Date thresholdDate = getThreadLocalFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (thresholdDate == null) {
                long monitorEndTime = System.currentTimeMillis();
                if (monitorEndTime - monitorStartTime > 1705300618788L) {
                    System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (thresholdDate.getTime() < systemTimestamp) {
                long monitorEndTime2 = System.currentTimeMillis();
                if (monitorEndTime2 - monitorStartTime > 1705300618788L) {
                    System.out.println((monitorEndTime2 - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long monitorEndTime3 = System.currentTimeMillis();
                if (monitorEndTime3 - monitorStartTime > 1705300618788L) {
                    System.out.println((monitorEndTime3 - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (ParseException e) {
            // A threshold string that does not parse counts as not past the threshold.
            long monitorEndTime4 = System.currentTimeMillis();
            if (monitorEndTime4 - monitorStartTime > 1705300618788L) {
                System.out.println((monitorEndTime4 - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Chains through formatDateWithPattern and formatDate with defaultPattern and the default
     * locale.
     */
    public static String formatWithDefaultPattern(Date date) {
        long monitorStartTime = System.currentTimeMillis();
        String formatDateWithPattern = formatDateWithPattern(date, defaultPattern);
        long monitorEndTime = System.currentTimeMillis();
        if (monitorEndTime - monitorStartTime > 1705300618788L) {
            System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDateWithPattern;
    }

    /**
     * Works like formatDate, but takes epoch milliseconds and always uses the default locale.
     */
    public static String formatMillis(long millis, String format) {
        long monitorStartTime = System.currentTimeMillis();
        String pattern = TextUtils.isEmpty(format) ? defaultPattern : format;
        SimpleDateFormat sdf = getThreadLocalFormat(pattern, Locale.getDefault());
        String formattedTime = "";
        if (sdf == null) {
            long monitorEndTime = System.currentTimeMillis();
            if (monitorEndTime - monitorStartTime > 1705300618788L) {
                System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formattedTime;
        }
        try {
            // format(Object) receives a boxed Long, which DateFormat accepts as a Number and turns
            // into a Date.
            formattedTime = sdf.format(millis);
        } catch (IllegalArgumentException e) {
        }
        long monitorEndTime2 = System.currentTimeMillis();
        if (monitorEndTime2 - monitorStartTime > 1705300618788L) {
            System.out.println((monitorEndTime2 - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedTime;
    }

    /**
     * Synchronized because formatCache is a plain HashMap shared by all threads; the formatter
     * returned is confined to the calling thread.
     */
    private static synchronized SimpleDateFormat getThreadLocalFormat(String format, Locale locale) {
        long monitorStartTime = System.currentTimeMillis();
        // The key is the pattern concatenated with Locale.toString(), e.g. "yyyy" with Locale.US
        // gives "yyyyen_US", and a null locale gives "yyyynull".
        ThreadLocal threadLocal = formatCache.get(format + locale);
        if (threadLocal == null) {
            // initialValue runs once per thread on that thread's first get, so each thread builds
            // its own SimpleDateFormat for this key.
            threadLocal = new ThreadLocal() {
                @Override
                public Object initialValue() {
                    long monitorStartTime = System.currentTimeMillis();
                    Object createFormat = createFormat();
                    long monitorEndTime = System.currentTimeMillis();
                    if (monitorEndTime - monitorStartTime > 1705300618788L) {
                        System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return createFormat;
                }

                public SimpleDateFormat createFormat() {
                    SimpleDateFormat instance;
                    long monitorStartTime = System.currentTimeMillis();
                    try {
                        // A null locale falls back to the default locale at creation time, though
                        // the cache key still ends in "null".
                        if (locale == null) {
                            instance = new SimpleDateFormat(format, Locale.getDefault());
                        } else {
                            instance = new SimpleDateFormat(format, locale);
                        }
                    } catch (Exception e) {
                        // An invalid pattern makes creation fail, and the thread then holds null.
                        instance = null;
                    }
                    long monitorEndTime = System.currentTimeMillis();
                    if (monitorEndTime - monitorStartTime > 1705300618788L) {
                        System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return instance;
                }
            };
            // Only cache patterns that produce a valid formatter
            if (threadLocal.get() != null) {
                formatCache.put(format + locale, threadLocal);
            }
        }
        // This get returns the value already stored for this thread, so no second formatter is
        // built; after a failed creation it returns null again.
        SimpleDateFormat sdf = (SimpleDateFormat) threadLocal.get();
        long monitorEndTime = System.currentTimeMillis();
        if (monitorEndTime - monitorStartTime > 1705300618788L) {
            System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdf;
    }

    /**
     * Returns true only if date is strictly after the parsed threshold; equal instants and parse
     * failures give false.
     */
    public static boolean isAfterThreshold(Date date) {
        long monitorStartTime = System.currentTimeMillis();
        try {
            boolean after = date.after(getThreadLocalFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long monitorEndTime = System.currentTimeMillis();
            if (monitorEndTime - monitorStartTime > 1705300618788L) {
                System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return after;
        } catch (ParseException e) {
            long monitorEndTime2 = System.currentTimeMillis();
            if (monitorEndTime2 - monitorStartTime > 1705300618788L) {
                System.out.println((monitorEndTime2 - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Uses defaultPattern with the given locale; a null locale formats with the default locale.
     */
    public static String formatWithLocale(Date date, Locale locale) {
        long monitorStartTime = System.currentTimeMillis();
        String formatDate = formatDate(date, defaultPattern, locale);
        long monitorEndTime = System.currentTimeMillis();
        if (monitorEndTime - monitorStartTime > 1705300618788L) {
            System.out.println((monitorEndTime - monitorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }
}
