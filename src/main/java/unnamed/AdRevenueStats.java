/*
 * Keeps a per-day tally of ad shows, summed eCPM and a derived ARPU, and saves it as JSON in an
 * MMKV store so it survives restarts. The single instance is built through InstanceHolder, and its
 * constructor restores the tally from a stored JSON record. A load call with a non-null loader
 * passes the position id and eCPM through trackRevenue and emitDecimal into recordRevenue. Under
 * the write lock, recordRevenue resets the tally when the cached day is not today, adds the eCPM,
 * recomputes ARPU, may hand ARPU to the callback, and saves the record.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueStats implements AdAdapter {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String fallbackLogTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held as a write lock for the whole of recordRevenue, so the reset, the sums and the save
     * happen as one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * The same format produces cacheDay, the stored last date and every value they are compared
     * with, so equal strings mean the same calendar day.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV storage = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int currentAdShowCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal accumulativeArpu;
    /**
     * The day of the last recorded revenue; null or empty makes isSameDay return false, so the
     * next record starts a fresh tally.
     */
    private String cacheDay;

    /**
     * If the stored JSON is empty or parses to null, the count stays 0 and cacheDay stays null.
     */
    private AdRevenueStats() {
        String json = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            DailyRevenueRecord dailyRevenueRecord = JSON.parseObject(json, DailyRevenueRecord.class);
            if (dailyRevenueRecord != null) {
                currentAdShowCount = dailyRevenueRecord.currentAdShowCount;
                accumulativeEcpm = new BigDecimal(dailyRevenueRecord.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(dailyRevenueRecord.accumulativeArpu);
                cacheDay = dailyRevenueRecord.cacheDayArpu;
            }
        }
        // Ensures both totals are non-null even when nothing was stored, so recordRevenue can call
        // add and compareTo on them.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * The instance is created once, when InstanceHolder is first initialised, so the stored tally
     * is read only on the first call.
     */
    public static AdRevenueStats getInstance() {
        long time = System.currentTimeMillis();
        AdRevenueStats instance = InstanceHolder.getInstance();
        time = System.currentTimeMillis() - time;
        if (time > 1705300618674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * A null or empty day counts as not today; otherwise the day must equal today's formatted date
     * exactly.
     */
    private boolean isSameDay(String day) {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(day)) {
            time = System.currentTimeMillis() - time;
            if (time > 1705300618674L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean same = day.equals(dateFormat.format(System.currentTimeMillis()));
        time = System.currentTimeMillis() - time;
        if (time > 1705300618674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    /**
     * Today's date is written under lastDateKey only when nothing is stored there yet, and that
     * first call returns true. Later calls only compare the stored date with today and never
     * rewrite it.
     */
    private boolean isFirstCallToday() {
        long time = System.currentTimeMillis();
        MMKV kv = storage;
        String key = lastDateKey;
        String storedDate = kv.getString(key, null);
        if (TextUtils.isEmpty(storedDate)) {
            storage.putString(key, dateFormat.format(System.currentTimeMillis()));
            time = System.currentTimeMillis() - time;
            if (time > 1705300618674L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean today = storedDate.equals(dateFormat.format(System.currentTimeMillis()));
        time = System.currentTimeMillis() - time;
        if (time > 1705300618674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return today;
    }

    private void recordRevenue(String adId, AdAdapter.AdapterCallback callback, BigDecimal ecpm) {
        long time = System.currentTimeMillis();
        lock.writeLock().lock();

        try {
            String tag = logTag;
            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            // A day change zeroes the count and both totals before this eCPM is added, so every
            // day's figures start from zero.
            boolean sameDay = isSameDay(cacheDay);
            if (!sameDay) {
                currentAdShowCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }

            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdShowCount);
            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            ++currentAdShowCount;
            BigDecimal totalEcpm = accumulativeEcpm.add(ecpm);
            accumulativeEcpm = totalEcpm;
            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdShowCount);
            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // eCPM is per thousand impressions, scaled by 100
            BigDecimal arpu = totalEcpm.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            boolean firstCallToday = isFirstCallToday();
            if (firstCallToday) {
                AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 2.5 and 2.500 count as equal and no callback is
                // made. After a day reset the old ARPU is 0, so any positive eCPM makes the values
                // differ.
                int comparison = arpu.compareTo(accumulativeArpu);
                if (comparison != 0) {
                    AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The callback is optional; with null the tally is still updated and saved.
                    if (callback != null) {
                        callback.onResult(arpu.toString());
                    }
                }
            } else {
                AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdLogger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The new ARPU, today's date and the totals are saved on every call, whether or not
            // the callback ran.
            accumulativeArpu = arpu;
            cacheDay = dateFormat.format(System.currentTimeMillis());
            String json = DailyRevenueRecord.toJson(currentAdShowCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), cacheDay);
            storage.putString(cacheKey, json);
        } finally {
            // Unlocking in finally releases the lock even if logging, formatting or storage
            // throws.
            lock.writeLock().unlock();
            time = System.currentTimeMillis() - time;
            if (time > 1705300618675L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * The eCPM is converted and recorded synchronously on the calling thread before this method
     * returns.
     */
    private void trackRevenue(String adId, double ecpm, AdAdapter.AdapterCallback callback) {
        long time = System.currentTimeMillis();
        AdRevenueStats.DecimalCallback decimalCallback = (decimal) -> {
            this.recordRevenue(adId, callback, decimal);
        };
        this.emitDecimal(ecpm, decimalCallback);
        time = System.currentTimeMillis() - time;
        if (time > 1705300618674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A null loader records nothing, and the callback is never invoked.
     */
    @Override
    public void load(AdLoader loader, AdAdapter.AdapterCallback callback) {
        long time = System.currentTimeMillis();
        if (loader == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1705300618674L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.trackRevenue(loader.getPositionId(), loader.getEcpm(), callback);
            time = System.currentTimeMillis() - time;
            if (time > 1705300618674L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void init(AdAdapter.AdapterCallback callback) {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1705300618674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather
     * than its binary expansion. The callback must be non-null.
     */
    public void emitDecimal(double value, AdRevenueStats.DecimalCallback callback) {
        long time = System.currentTimeMillis();
        callback.accept(BigDecimal.valueOf(value));
        time = System.currentTimeMillis() - time;
        if (time > 1705300618674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getEventCode() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1705300618674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 10;
    }

    /**
     * Reads the field without the lock or a day check, so until the next recordRevenue it can
     * still hold an earlier day's ARPU.
     */
    public BigDecimal getAccumulativeArpu() {
        long time = System.currentTimeMillis();
        BigDecimal arpu = accumulativeArpu;
        time = System.currentTimeMillis() - time;
        if (time > 1705300618674L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return arpu;
    }

    public static class InstanceHolder {
        /**
         * Built during class initialisation of the holder, which the JVM runs once.
         */
        private static final AdRevenueStats instance = new AdRevenueStats();

        private InstanceHolder() {
        }

        public static AdRevenueStats getInstance() {
            long time = System.currentTimeMillis();
            AdRevenueStats result = instance;
            time = System.currentTimeMillis() - time;
            if (time > 1705300618674L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * The JSON shape of the saved tally; both totals are kept as strings so the exact BigDecimal
     * text survives a round trip.
     */
    public static class DailyRevenueRecord {
        @JSONField(
                name = "currentAdShowCount"
        )
        public int currentAdShowCount;
        @JSONField(
                name = "accumulativeEcpm"
        )
        public String accumulativeEcpm;
        @JSONField(
                name = "accumulativeARPU"
        )
        public String accumulativeArpu;
        @JSONField(
                name = "cacheDayARPU"
        )
        public String cacheDayArpu;

        private DailyRevenueRecord() {
        }

        /**
         * Builds a record from the given values and serialises it with fastjson, using the names
         * set in the JSONField annotations.
         */
        public static String toJson(int showCount, String ecpm, String arpu, String day) {
            long time = System.currentTimeMillis();
            AdRevenueStats.DailyRevenueRecord record = new DailyRevenueRecord();
            record.currentAdShowCount = showCount;
            record.accumulativeEcpm = ecpm;
            record.accumulativeArpu = arpu;
            record.cacheDayArpu = day;
            String json = JSON.toJSONString(record);
            time = System.currentTimeMillis() - time;
            if (time > 1705300618674L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return json;
        }
    }

    /**
     * Receives the BigDecimal form of an eCPM; emitDecimal calls it exactly once per call.
     */
    public interface DecimalCallback {
        void accept(BigDecimal value);
    }
}
