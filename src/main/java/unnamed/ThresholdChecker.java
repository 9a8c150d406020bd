/*
 * Decides whether an ad price, given as a decimal string, clears one of two thresholds read from
 * the stored AdConfig. It first finds a video-count range that contains the configured video count
 * and compares the price with that range's ecpm. If that check does not pass, it compares the
 * price with a scaled average of the recent ecpm history in the config. Either passing check
 * returns true; a missing config, or two checks that both fail, return false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ThresholdChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * str is parsed with BigDecimal, so it must be a plain decimal number. A parse failure in
     * either comparison is caught and treated as not passing.
     */
    public static boolean isThresholdMet(List<VideoTimeInfo> list, RankStats rankStats, String str) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (list != null) {
                list.toString();
            }
            if (rankStats != null) {
                rankStats.toString();
            }
        }
        AdConfig loadConfig = AdConfigStore.loadConfig();
        if (loadConfig != null) {
            String configInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadConfig.toString();
            rangeCheck:
            {
                if (list != null) {
                    long videoTimes = loadConfig.videoTimes;
                    // Ranges are inclusive at both ends: with videoTimes 5, a range of 5 to 9
                    // matches and a range of 6 to 9 does not. Running out of ranges without a
                    // match skips straight to the history check.
                    Iterator<VideoTimeInfo> it = list.iterator();
                    VideoTimeInfo next;
                    // Only the first range containing the current video count is checked
                    do {
                        if (!it.hasNext()) {
                            break rangeCheck;
                        }
                        next = it.next();
                    } while (next.startVideoTimes > videoTimes || videoTimes > next.endVideoTimes);
                    if (DebugConfig.isDebug()) {
                        String rangeInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + next.toString();
                    }
                    try {
                        // Equal values pass: str 1.50 against ecpm 1.5 gives compareTo 0. A failed
                        // comparison does not return false; the method goes on to the history
                        // check.
                        if (new BigDecimal(str).compareTo(new BigDecimal(next.ecpm)) >= 0) {
                            if (DebugConfig.isDebug()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {
                    }
                }
            }
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (rankStats != null) {
                String ecpmHistory = loadConfig.ecpmHistory;
                if (ecpmHistory != null) {
                    List asList = Arrays.asList(ecpmHistory.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int recentTimes = rankStats.recentTimes;
                    if (DebugConfig.isDebug()) {
                        String sizeInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + asList.size();
                    }
                    // History is used only when it has at least recentTimes entries; with fewer
                    // entries the method returns false.
                    if (asList.size() >= recentTimes) {
                        if (DebugConfig.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        // Average of the most recent values, scaled by the configured percentage
                        int size = asList.size();
                        // Keeps only the last recentTimes entries: with five entries and
                        // recentTimes 3, entries three to five remain.
                        if (size > recentTimes) {
                            asList = asList.subList(size - recentTimes, asList.size());
                        }
                        BigDecimal bigDecimal = new BigDecimal(0);
                        Iterator it2 = asList.iterator();
                        while (it2.hasNext()) {
                            // This parse sits outside the try, so a non-numeric history entry
                            // throws out of the method instead of counting as a failed check.
                            bigDecimal = bigDecimal.add(new BigDecimal((String) it2.next()));
                        }
                        try {
                            // divide with a RoundingMode keeps the scale of the sum, so entries 3
                            // and 4 give 7/2, which rounds HALF_UP to 4 instead of 3.5. If
                            // recentTimes is 0, the list used is empty and dividing by zero
                            // throws; the catch turns that into a false result.
                            BigDecimal multiply = bigDecimal.divide(new BigDecimal(asList.size()), RoundingMode.HALF_UP).multiply(new BigDecimal(rankStats.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugConfig.isDebug()) {
                                String thresholdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + multiply.toString();
                            }
                            if (new BigDecimal(str).compareTo(multiply) >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
            }
        }
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
