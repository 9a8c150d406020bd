/*
 * Keeps a per-day set of keys whose last recorded end carried one specific code and message, and
 * uses it to throttle later requests. recordEnd adds a key on that outcome and removes it on any
 * other, only for one label. checkLimit returns 5 with probability samplePercent for whitelisted
 * sources whose key is in the set, and 0 otherwise. configure sets the rate and whitelist and
 * turns the gate on only for a non-empty list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyDeduplicator implements ThrottleGate {
    private static final int STAT_CODE = 20001;
    private static final String STAT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private int lastDay;
    private Set<String> seenKeys;
    /**
     * Source values that may reach the set check in checkLimit; a null or empty list leaves the
     * gate disabled.
     */
    private List<String> whitelist;
    private boolean enabled;
    /**
     * Compared against Random.nextInt(100), which yields 0 to 99, so 30 gives a 30 percent chance;
     * 0 or less never triggers and 100 or more always does.
     */
    private int samplePercent;

    public DailyDeduplicator() {
        this.lastDay = -1;
        this.seenKeys = new HashSet<>();
        this.enabled = false;
    }

    @Override
    public void recordStart(String t, String c, String l) {
        // no-op
    }

    @Override
    public void recordEnd(String t, String c, String l, int code, String msg) {
        if (!enabled) return;
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(l)) return;
        clearOnNewDay();
        if (code == STAT_CODE && STAT_VALUE.equals(msg)) {
            // Set.add and Set.remove report whether the set changed, so a key is logged only when
            // its state actually flips.
            if (seenKeys.add(normalizeKey(c))) {
                EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + c + "   " + t);
            }
        } else {
            if (seenKeys.remove(normalizeKey(c))) {
                EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + c + "   " + t + code + "  " + msg);
            }
        }
    }

    @Override
    public int checkLimit(String t, String c, String s, boolean f1, boolean f2) {
        if (!enabled) return 0;
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(c)) return 0;
        // Either flag set bypasses the throttle entirely.
        if (f1 || f2) return 0;
        if (TextUtils.isEmpty(s) || whitelist == null || !whitelist.contains(s)) return 0;

        clearOnNewDay();
        if (seenKeys.contains(normalizeKey(t))) {
            if (new Random().nextInt(100) < samplePercent) {
                EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + t);
                return 5;
            }
            EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + t);
        }
        return 0;
    }

    private String normalizeKey(String key) {
        return key;
    }

    /**
     * Only the day of month is compared; the first call records it without clearing, and a change
     * such as 14 to 15 empties the set.
     */
    private void clearOnNewDay() {
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_MONTH);

        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }
    }

    public void configure(int sample, List<String> list) {
        samplePercent = sample;
        whitelist = list;
        // With a null or empty list both recordEnd and checkLimit return at once.
        enabled = list != null && list.size() > 0;

        String listStr = (list != null) ? list.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sample + StringDecoder.decode(new byte[]{}, new byte[]{}) + listStr + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        EventDispatcher.getInstance().logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
    }
}
