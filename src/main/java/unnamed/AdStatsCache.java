/*
 * Keeps ad show counts per time slot in three records taken lazily from PositionConfigCache:
 * counts per position key string, counts per position type (plain, exclusive and total maps), and
 * counts per source id. Every read or write first goes through the matching load method. That
 * method compares the current time with the record's creationTime via
 * ServerTimeClock.isSameTimeSlot and, on a new slot, restamps the record and swaps in empty
 * per-slot maps. Getters return 0 for any missing key, while increment and recordLoader add one to
 * the relevant entries and write the changed records back through the PositionConfigCache save
 * methods. A single instance from InstanceHolder holds the records, so every caller shares the
 * same counts.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示次数缓存，按时间段重置
 **/
public class AdStatsCache {

    /**
     * Per-position-key record, fetched on the first loadCounts call and reused afterwards;
     * increment saves this same object back.
     */
    private PositionConfigCache.PositionShowCounts countRecord = null;
    /**
     * Per-type record holding the plain, exclusive and total maps; it stays null until
     * loadIntRecord first runs.
     */
    private PositionConfigCache.TypeShowCounts intRecord;
    /**
     * Per-source record, filled by loadStringRecord on first use and saved by recordLoader.
     */
    private PositionConfigCache. SourceShowCounts stringRecord;

    // 静态内部类实现单例模式
    public static class InstanceHolder {
        /**
         * Created once, when the JVM first initializes InstanceHolder on the first getInstance
         * call; from then on every caller shares its three record fields.
         */
        private static final AdStatsCache instance = new AdStatsCache();

        private InstanceHolder() {
        }

        public static AdStatsCache getInstance() {
            long startTime = System.currentTimeMillis();

            AdStatsCache result = instance;

            long elapsed = System.currentTimeMillis() - startTime;
            // Elapsed-time guard: it prints the duration plus a fixed suffix only above the
            // threshold and never changes the returned value; the same guard closes most methods
            // below.
            if (elapsed > 1705300618606L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Private, so instances come only from InstanceHolder.
     */
    private AdStatsCache() {
        // No explicit initialization needed as the fields will be lazily initialized
    }

    /**
     * 加载按类型统计的展示次数缓存
     */
    private PositionConfigCache.TypeShowCounts loadIntRecord() {
        long startTime = System.currentTimeMillis();

        // Fetched from PositionConfigCache only once; later calls reuse the same object, so
        // in-memory changes stay visible to every caller whether or not they have been saved.
        if (intRecord == null) {
            intRecord = PositionConfigCache.getTypeShowCounts();
        }
        // If the current time and this stamp fall in different slots, the record is restamped with
        // the current time and its per-slot maps are replaced before it is returned.
        long creationTime = intRecord.creationTime;

        // 检查是否仍在同一时间段
        if (!ServerTimeClock.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            // 如果不是，重置计数映射
            intRecord.creationTime = System.currentTimeMillis();
            // Only the plain and exclusive maps are replaced; totalTypeShowCountMap is kept, so
            // the totals read by getSourceIdCount carry across slot resets.
            intRecord.typeShowCountMap = new ConcurrentHashMap<>();
            intRecord.typeShowCountMapExclusive = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The reset changes the shared record in place and is not saved here; it reaches storage
        // only when recordLoader later calls saveTypeShowCounts.
        PositionConfigCache.TypeShowCounts result = intRecord;

        // 执行耗时检查
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 加载按 source 统计的展示次数缓存
     */
    private PositionConfigCache.SourceShowCounts loadStringRecord() {
        long startTime = System.currentTimeMillis();

        // Same lazy, fetch-once pattern as loadIntRecord, but for the per-source record.
        if (stringRecord == null) {
            stringRecord = PositionConfigCache.getSourceShowCounts();
        }
        long creationTime = stringRecord.creationTime;

        // 检查是否仍在同一时间段
        if (!ServerTimeClock.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            // 如果不是，重置计数映射
            stringRecord.creationTime = System.currentTimeMillis();
            // Replacing the map drops every source count for the old slot, including any fixed-key
            // entry; like the type record, the reset is saved only by recordLoader.
            stringRecord.sourcesShowCountMap = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        PositionConfigCache.SourceShowCounts result = stringRecord;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 加载按 key 统计的展示次数缓存
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> loadCounts() {
        long startTime = System.currentTimeMillis();

        if (countRecord == null) {
            // Fetched once; increment relies on this field being set before it calls
            // savePositionShowCounts.
            countRecord = PositionConfigCache.getPositionShowCounts();
        }
        long creationTime = countRecord.creationTime;

        // 检查是否仍在同一时间段
        if (!ServerTimeClock.isSameTimeSlot(System.currentTimeMillis(), creationTime)) {
            // 如果不是，重置计数映射
            countRecord.creationTime = System.currentTimeMillis();
            countRecord.positionShowCountMap = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Covers a record whose map is null even within the current slot, so the @NonNull return
        // holds and callers can read and put without null checks.
        if (countRecord.positionShowCountMap == null) {
            countRecord.positionShowCountMap = new ConcurrentHashMap<>();
        }

        // This is the live map inside countRecord, so puts made by callers change what
        // savePositionShowCounts later writes.
        ConcurrentHashMap<String, Integer> result = countRecord.positionShowCountMap;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取单例实例
     */
    public static AdStatsCache getInstance() {
        long startTime = System.currentTimeMillis();

        // Delegates to the holder, so both getInstance methods return the same object.
        AdStatsCache instance = InstanceHolder.getInstance();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * 转储缓存内容
     */
    public String dump() {
        long startTime = System.currentTimeMillis();

        StringBuilder dump = new StringBuilder();
        // loadCounts may reset the map first when the slot has changed; in that case the dump is
        // an empty string.
        ConcurrentHashMap<String, Integer> requestCountMap = loadCounts();
        for (String key : requestCountMap.keySet()) {
            Integer value = requestCountMap.get(key);
            // A key whose value reads as null is skipped rather than printed.
            if (value != null) {
                // Each entry is written as key, a fixed separator, the value, and then two
                // newlines; for example, key a with count 3 gives a, the separator, 3 and a blank
                // line.
                dump.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append("\n").append("\n");
            }
        }

        String result = dump.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取指定 key 的计数
     *
     * @param key 请求的 key
     * @return 请求次数，如果没有记录则返回 0
     */
    public int getCount(String key) {
        long startTime = System.currentTimeMillis();

        int result;

        // Reading through loadCounts means a read after a slot change returns 0 even for keys that
        // were counted earlier.
        ConcurrentHashMap<String, Integer> stringStringConcurrentHashMap = loadCounts();
        // On an empty map the isEmpty check returns 0 first; otherwise key must be non-null,
        // because ConcurrentHashMap.containsKey throws NullPointerException on null.
        if (!stringStringConcurrentHashMap.isEmpty() && stringStringConcurrentHashMap.containsKey(key)) {
            Integer value = stringStringConcurrentHashMap.get(key);
            result = value != null ? value : 0;
        } else {
            result = 0;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取指定 key 的计数
     *
     * @param key 请求的 key
     * @return 请求次数，如果没有记录则返回 0
     */
    public int getIdCount(int key) {
        long startTime = System.currentTimeMillis();

        int result;

        // typeShowCountMap is incremented for every loader passed to recordLoader and restarts at
        // each new slot.
        ConcurrentHashMap<Integer, Integer> intResultMap = loadIntRecord().typeShowCountMap;
        if (!intResultMap.isEmpty() && intResultMap.containsKey(key)) {
            Integer value = intResultMap.get(key);
            result = value != null ? value : 0;
        } else {
            result = 0;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取指定 key 的总展示次数
     *
     * @param key 请求的 key
     * @return 请求次数，如果没有记录则返回 0
     */
    public int getSourceIdCount(int key) {
        long startTime = System.currentTimeMillis();

        int result;

        // totalTypeShowCountMap is never replaced in loadIntRecord, so this count keeps growing
        // through slot resets.
        ConcurrentHashMap<Integer, Integer> intStringMap = loadIntRecord().totalTypeShowCountMap;
        if (!intStringMap.isEmpty() && intStringMap.containsKey(key)) {
            Integer value = intStringMap.get(key);
            result = value != null ? value : 0;
        } else {
            result = 0;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 增加指定 key 的展示次数并保存
     *
     * @param key 请求的key
     */
    public void increment(String key) {
        long startTime = System.currentTimeMillis();

        // A null key returns before any record is loaded, so nothing is reset, counted or saved.
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618606L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // 增加当前位置ID的请求总次数
        ConcurrentHashMap<String, Integer> map = AdStatsCache.this.loadCounts();
        // A new key starts at 1; an existing count of 4 becomes 5, and put replaces the old value.
        int requestCount = 1;
        if (!map.isEmpty() && map.containsKey(key)) {
            Integer value = map.get(key);
            if (value != null) {
                requestCount = value + 1;
            }
        }
        map.put(key, requestCount);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCount);

        // 保存修改后的请求次数缓存
        PositionConfigCache.savePositionShowCounts(countRecord);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取固定 key 的 source 展示次数
     *
     * @return 展示次数
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();

        // Reads the source count stored under one fixed key through getStringCount, so the same
        // per-slot reset applies.
        int stringCount = getStringCount(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stringCount;
    }

    /**
     * 获取指定 type 的计数
     *
     * @param type 请求的 type
     * @return 请求次数，如果没有记录则返回 0
     */
    public int getPlatformIdCount(int type) {
        long startTime = System.currentTimeMillis();

        int result;

        // The exclusive map counts only those shows that passed recordLoader's base-loader check.
        ConcurrentHashMap<Integer, Integer> intIntegerMap = loadIntRecord().typeShowCountMapExclusive;
        if (!intIntegerMap.isEmpty() && intIntegerMap.containsKey(type)) {
            Integer value = intIntegerMap.get(type);
            result = value != null ? value : 0;
        } else {
            result = 0;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取指定 key 的计数
     *
     * @param key 请求的 key
     * @return 请求次数，如果没有记录则返回 0
     */
    public int getStringCount(String key) {
        long startTime = System.currentTimeMillis();

        int result;

        // The source map is reset whenever the slot changes, so earlier slots' counts read as 0.
        ConcurrentHashMap<String, Integer> stringStringConcurrentHashMap = loadStringRecord().sourcesShowCountMap;
        if (!stringStringConcurrentHashMap.isEmpty() && stringStringConcurrentHashMap.containsKey(key)) {
            Integer value = stringStringConcurrentHashMap.get(key);
            result = value != null ? value : 0;
        } else {
            result = 0;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 记录一次 loader 的展示，并更新各项计数
     *
     * @param loader 实际展示的渠道
     */
    public void recordLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // 增加当前位置ID的请求总次数
        int platformId = loader.getPositionType();
        // A single loadIntRecord call supplies all three type maps from one record, so they are
        // updated and saved together.
        PositionConfigCache.TypeShowCounts counts = loadIntRecord();
        ConcurrentHashMap<Integer, Integer> countMap = counts.typeShowCountMap;
        ConcurrentHashMap<Integer, Integer> countMapExclusive = counts.typeShowCountMapExclusive;
        // Holds the count for the fixed source key and defaults to 1 when the map is empty or
        // lacks that key.
        int i = 1;
        int typeCount = 1;
        // For example, with typeShowCountMap {2: 7} and platformId 2 the new value is 8; an absent
        // type gets 1.
        if (!countMap.isEmpty() && countMap.containsKey(platformId)) {
            Integer value = countMap.get(platformId);
            if (value != null) {
                typeCount = value + 1;
            }
        }
        countMap.put(platformId, typeCount);

        // 取值与该常量不同时才更新独占计数
        if (loader.getBaseLoader() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getBaseLoader().fetchValue())) {
            // Counted when there is no base loader or when its value differs from the constant; a
            // loader without a base loader is therefore counted in all three maps.
            int typeCountExclusive = 1;
            if (!countMapExclusive.isEmpty() && countMapExclusive.containsKey(platformId)) {
                Integer value = countMapExclusive.get(platformId);
                if (value != null) {
                    typeCountExclusive = value + 1;
                }
            }
            countMapExclusive.put(platformId, typeCountExclusive);

        }

        // The total map is always incremented, so after a slot reset it keeps rising while
        // typeShowCountMap restarts at 1.
        ConcurrentHashMap<Integer, Integer> countMapTotal = counts.totalTypeShowCountMap;
        int typeCountTotal = 1;
        if (!countMapTotal.isEmpty() && countMapTotal.containsKey(platformId)) {
            Integer value = countMapTotal.get(platformId);
            if (value != null) {
                typeCountTotal = value + 1;
            }
        }
        countMapTotal.put(platformId, typeCountTotal);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeCount);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeCountTotal);

        // 保存修改后的请求次数缓存
        PositionConfigCache.saveTypeShowCounts(counts);

        // 如果存在 BaseLoader，再更新 source 的展示次数
        BaseLoader baseLoader = loader.getBaseLoader();
        // Source counts are updated only when a base loader exists; by this point the type counts
        // have already been saved.
        if (baseLoader != null) {
            String sourceConfigId = baseLoader.fetchValue();
            // Loaded after the type save, and it may reset the source map for a new slot before
            // counting.
            PositionConfigCache.SourceShowCounts sourceCounts = loadStringRecord();
            ConcurrentHashMap<String, Integer> map = sourceCounts.sourcesShowCountMap;

            int requestCount = 1;
            // 更新source的展示数
            if (!map.isEmpty()) {
                // When the map has entries, sourceConfigId must be non-null, because
                // ConcurrentHashMap rejects null in containsKey and put.
                if (map.containsKey(sourceConfigId)) {
                    Integer value = map.get(sourceConfigId);
                    if (value != null) {
                        requestCount = value + 1;
                    }
                }
                if (map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer value = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (value != null) {
                        i = value + 1;
                    }
                }
            }
            // The fixed key is written first, then sourceConfigId; if the two keys are equal, both
            // puts carry the same value, so the entry still grows by one.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Integer.valueOf(i));
            map.put(sourceConfigId, Integer.valueOf(requestCount));

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfigId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCount);

            // 保存修改后的请求次数缓存
            PositionConfigCache.saveSourceShowCounts(sourceCounts);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618606L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
