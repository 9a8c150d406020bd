/*
 * Keeps a handful of launch-related values in preferences reached through SharedPrefsHelper:
 * several timestamps, an int counter, an interval in seconds and a boolean flag. Each method that
 * touches preferences builds its own helper instead of sharing one. Every public method wraps its
 * work in a try/finally that measures its own elapsed milliseconds and prints them only past a
 * fixed threshold, so the timing never changes the result. Derived reads build on the raw ones:
 * isCountEmpty and decrementCount go through getCount, getHoursSince through getSafeTimestamp, and
 * checkDailyReset through getLastTime and refreshWithFlag, which in turn calls recordNow.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class LaunchTracker {

    /**
     * Stores a fresh wall-clock time as a long; if the helper or the write throws, the finally
     * block still runs before the exception propagates.
     */
    public static void markTimestamp(Context context) {
        // Marks the start of the timing window that the finally block reads; the window covers
        // helper construction as well as the write.
        long encStartTime = System.currentTimeMillis();

        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            // The print runs only when the elapsed time exceeds this fixed constant; otherwise the
            // finally block has no visible effect, and the same pattern repeats in every method
            // below.
            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The stored time is read after the helper is built, so it can be a few milliseconds later
     * than encStartTime.
     */
    public static void saveCurrentTime(Context context) {
        long encStartTime = System.currentTimeMillis();

        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * result is assigned only inside try, so if the helper or getLong throws, the finally runs and
     * the exception propagates; the return is reached only with a definitely assigned value.
     */
    public static long getFirstTime(Context context) {
        long encStartTime = System.currentTimeMillis();

        long result;
        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * checkDailyReset reads this value and treats zero or below as nothing recorded yet.
     */
    public static long getLastTime(Context context) {
        long encStartTime = System.currentTimeMillis();

        long result;
        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns the raw stored int with no clamping; because decrementCount has no floor, a 0 count
     * becomes -1 and comes back here as negative.
     */
    public static int getCount(Context context) {
        long encStartTime = System.currentTimeMillis();

        int result;
        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Empty means zero or negative, not just zero: a count of -1 left by decrementCount still
     * reports true, and 1 reports false.
     */
    public static boolean isCountEmpty(Context context) {
        long encStartTime = System.currentTimeMillis();

        boolean result;
        try {
            result = getCount(context) <= 0;
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Stores count exactly as given, with no range check.
     */
    public static void saveCount(Context context, int count) {
        long encStartTime = System.currentTimeMillis();

        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * decrementCount uses this to store the lowered value; start is written unchanged.
     */
    public static void setCount(Context context, int start) {
        long encStartTime = System.currentTimeMillis();

        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), start);
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Falls back to 86400 seconds (24 hours) whenever the stored value is zero or negative: stored
     * 0 or -5 gives 86400, while stored 3600 gives 3600.
     */
    public static int getIntervalSeconds(Context context) {
        long encStartTime = System.currentTimeMillis();

        int result;
        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            int seconds = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (seconds <= 0) {
                result = 86400;
            } else {
                result = seconds;
            }
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Returns the stored long as it is, without the clamp to zero that getSafeTimestamp applies.
     */
    public static long getStoredTime(Context context) {
        long encStartTime = System.currentTimeMillis();

        long result;
        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    public static boolean getFlag(Context context) {
        long encStartTime = System.currentTimeMillis();

        boolean result;
        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Clamps negatives to zero with Math.max, so callers only need to test for zero or below: a
     * stored -1 becomes 0 and 1000 stays 1000.
     */
    public static long getSafeTimestamp(Context context) {
        long encStartTime = System.currentTimeMillis();

        long result;
        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long saved = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = Math.max(saved, 0);
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Gives whole hours between now and the clamped timestamp. Integer division truncates, so a
     * 7,199,999 ms difference gives 7199 s and then 1 hour.
     */
    public static int getHoursSince(Context context) {
        long encStartTime = System.currentTimeMillis();

        int result;
        try {
            long safeTime = getSafeTimestamp(context);
            // Without this guard a zero timestamp would be measured from the epoch and give a huge
            // hour count instead of 0.
            if (safeTime <= 0) {
                result = 0;
            } else {
                long diff = System.currentTimeMillis() - safeTime;
                // The long is narrowed to int only after dividing down to hours. A timestamp in
                // the future makes diff negative, and truncation toward zero turns -1,800,000 ms
                // into 0 and -7,200,000 ms into -2.
                result = (int) (diff / 1000 / 3600);
            }
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Writes the current time only when the value read is zero or below; a positive value leaves
     * preferences untouched.
     */
    public static void initTimestampIfMissing(Context context) {
        long encStartTime = System.currentTimeMillis();

        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) <= 0) {
                prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            }
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lowers the count by one through getCount and then setCount. There is no floor, so 0 becomes
     * -1.
     */
    public static void decrementCount(Context context) {
        long encStartTime = System.currentTimeMillis();

        try {
            int count = getCount(context);
            setCount(context, count - 1);
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the flag first and then calls recordNow, so the time write follows the flag write;
     * checkDailyReset passes false here whenever it decides a reset is due.
     */
    public static void refreshWithFlag(Context context, boolean flag) {
        long encStartTime = System.currentTimeMillis();

        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            recordNow(context);
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resets when no positive last time exists, or when the last time and now format to different
     * strings under the same pattern. How coarse the comparison is depends entirely on the pattern
     * handed to SimpleDateFormat.
     */
    public static void checkDailyReset(Context context) {
        long encStartTime = System.currentTimeMillis();

        try {
            long lastTime = getLastTime(context);
            if (lastTime <= 0) {
                refreshWithFlag(context, false);
            } else {
                try {
                    // A new SimpleDateFormat is built on each call, so the class is never shared
                    // across threads. An invalid pattern throws IllegalArgumentException here,
                    // which the catch below swallows, leaving no reset.
                    SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // format(Object) accepts the boxed long as a Number of milliseconds since the
                    // epoch.
                    String lastDate = fmt.format(lastTime);
                    String todayDate = fmt.format(System.currentTimeMillis());
                    if (!lastDate.equals(todayDate)) {
                        refreshWithFlag(context, false);
                    }
                } catch (Exception e) {
                    // formatting failures are ignored
                }
            }
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * refreshWithFlag calls this after storing the flag, so each reset also records the current
     * time.
     */
    public static void recordNow(Context context) {
        long encStartTime = System.currentTimeMillis();

        try {
            SharedPrefsHelper prefs = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } finally {
            long encTimeSpent = System.currentTimeMillis() - encStartTime;

            if (encTimeSpent > 1705300618692L) {
                System.out.println(encTimeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
