/*
 * Stores and reads ad configuration in MMKV key-value stores, turning beans into JSON text with
 * fastjson. Position configs sit in their own store, keyed by position key. Show counts, ad source
 * records, per-platform ad source configs and the high-eCPM config share a second store under
 * fixed keys, and the ad source id map has a store of its own. getPositionConfig checks the stored
 * config first and falls back to an in-memory map that cachePositionConfig fills; a separate
 * in-memory set tracks ignored positions. Whole-config storage is handed to RecordCache, and every
 * method prints its elapsed milliseconds once they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static state, so every caller in the process shares the same ignored-position set and
 * in-memory position map.
 */
public class PositionConfigCache {
    /**
     * Id of the MMKV store that holds one JSON-encoded PositionConfigBean per position key.
     */
    private static final String positionConfigStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Id of the shared MMKV store that holds the records, show counts and configs under the keys
     * below.
     */
    private static final String configStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceRecordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSaveTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as a store id and as the key inside that store, by getAdSourceIdMap and
     * saveAdSourceIds alike.
     */
    private static final String adSourceIdsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionShowCountsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowCountsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowCountsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Lives only in memory and is filled by addIgnoredPosition, so it starts empty each time the
     * process starts.
     */
    private static final Set<String> ignoredPositions = new HashSet<>();
    /**
     * Fallback for getPositionConfig, read only when the position store has no entry for the key;
     * it is never written to disk.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    /**
     * Hands the section to RecordCache on the caller's thread, so the caller waits for the write
     * to finish.
     */
    public static void saveConfigRecord(Inventory.Section section) {
        long start = System.currentTimeMillis();
        RecordCache.saveRecord(section);
        long end = System.currentTimeMillis();
        long duration = end - start;
        // The elapsed time is printed only past this fixed threshold; a maintainer who copies a
        // method should keep this pattern so timing output stays the same.
        if (duration > 1705300618629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or when parsing fails; in the second case the failure is
     * reported first.
     */
    public static Map<String, String> getAdSourceIdMap() {
        long start = System.currentTimeMillis();
        Map<String, String> map = null;
        String json = null;
        try {
            // the same value serves as both the store id and the key
            String key = adSourceIdsKey;
            // Opens the same store that saveAdSourceIds writes, so a map saved there is read back
            // here.
            MMKV store = MmkvFactory2.openStore(key);
            json = store.decodeString(key, null);
            // The anonymous TypeReference keeps the generic type, so keys and values come back as
            // strings and not as a raw JSONObject.
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {});
        } catch (Exception e) {
            // Sends the raw stored text with the report so broken JSON can be examined; no key is
            // set because this value has a fixed key.
            CacheErrorInfo bean = new CacheErrorInfo();
            bean.raw = json;
            bean.message = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter2.reportBean(bean);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * A lookup in the in-memory set only; a position added before a restart is not ignored after
     * it.
     */
    public static boolean isPositionIgnored(String positionId) {
        long start = System.currentTimeMillis();
        boolean contains = ignoredPositions.contains(positionId);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Reads one position's config from the position store and returns null when the key is absent
     * or the JSON fails to parse.
     */
    public static PositionConfigBean getCachedPositionConfig(String positionKey) {
        long start = System.currentTimeMillis();
        PositionConfigBean bean = null;
        String json = null;
        try {
            MMKV store = MmkvFactory2.openStore(positionConfigStoreId);
            json = store.decodeString(positionKey, null);
            // An absent key skips parsing altogether, so a missing entry is not reported as an
            // error.
            if (json != null) {
                bean = JSON.parseObject(json, PositionConfigBean.class);
            }
        } catch (Exception e) {
            CacheErrorInfo bean2 = new CacheErrorInfo();
            // Unlike the other read reports, this one also records which position key failed.
            bean2.key = positionKey;
            bean2.raw = json;
            bean2.message = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter2.reportBean(bean2);
        }
        // Only a parsed bean is flagged, so callers can tell a stored config from one built in
        // memory.
        if (bean != null) {
            bean.setConfigFromCache(true);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Asks RecordCache whether any whole config has been stored, and does no MMKV read of its own.
     */
    public static boolean isConfigReady() {
        long start = System.currentTimeMillis();
        boolean hasData = RecordCache.hasStoredData();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasData;
    }

    /**
     * Serializes on a TaskExecutor worker, so this returns before the write happens; the object is
     * turned into JSON when the task runs, so changes made to it before then are saved too.
     */
    public static void saveTypeShowCounts(TypeShowCounts counts) {
        long start = System.currentTimeMillis();
        TaskExecutor.executeAsync(() -> {
            long s = System.currentTimeMillis();
            try {
                MMKV store = MmkvFactory2.openStore(configStoreId);
                String json = JSON.toJSONString(counts);
                store.encode(typeShowCountsKey, json);
            } catch (Exception e) {}
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1705300618629L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes on a background thread and then posts callback to the main thread; because the post
     * is in finally, the callback runs even when serializing or encoding throws.
     */
    public static void savePositionConfig(String positionKey, PositionConfigBean config, Runnable callback) {
        long start = System.currentTimeMillis();
        HandlerUtils.runInBackground(() -> {
            long s = System.currentTimeMillis();
            try {
                MMKV store = MmkvFactory2.openStore(positionConfigStoreId);
                String json = JSON.toJSONString(config);
                store.encode(positionKey, json);
            } catch (Exception e) {} finally {
                HandlerUtils.postToMain(callback);
                long e = System.currentTimeMillis();
                long d = e - s;
                if (d > 1705300618629L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves the response as the ad source record and stamps the save time that getLastSaveTime
     * returns.
     */
    public static void saveShowCountRecords(AdConfig8 response) {
        long start = System.currentTimeMillis();
        // A null response, or one with no position configs, returns early and leaves the earlier
        // stored record and timestamp in place.
        if (response == null || response.positionAdTypeConfigs == null || response.positionAdTypeConfigs.isEmpty()) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1705300618628L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            MMKV store = MmkvFactory2.openStore(configStoreId);
            String json = JSON.toJSONString(response);
            store.encode(adSourceRecordsKey, json);
            // Written after the record, so if encoding the record throws, the timestamp is not
            // moved forward.
            store.encode(lastSaveTimeKey, System.currentTimeMillis());
        } catch (Exception e) {}
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the stored config and then the in-memory one. For example, a key held in both
     * returns the stored bean with its cache flag set, while a key held only in memory returns
     * that bean unchanged.
     */
    public static PositionConfigBean getPositionConfig(String positionKey) {
        long start = System.currentTimeMillis();
        PositionConfigBean bean = getCachedPositionConfig(positionKey);
        if (bean != null) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1705300618628L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bean;
        }
        // Reached only when the store had no entry or failed to parse; the result is null when the
        // map has no entry either.
        PositionConfigBean cached = memoryPositionConfigs.get(positionKey);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Works like saveTypeShowCounts: it serializes later on a TaskExecutor worker and writes to
     * its own key in the shared store.
     */
    public static void saveSourceShowCounts(SourceShowCounts counts) {
        long start = System.currentTimeMillis();
        TaskExecutor.executeAsync(() -> {
            long s = System.currentTimeMillis();
            try {
                MMKV store = MmkvFactory2.openStore(configStoreId);
                String json = JSON.toJSONString(counts);
                store.encode(sourceShowCountsKey, json);
            } catch (Exception e) {}
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1705300618629L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever RecordCache holds, with no parsing or default value added here.
     */
    public static Inventory getAdConfig() {
        long start = System.currentTimeMillis();
        Inventory config = RecordCache.getCache();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Stores in memory only; a config stored for the same key in the position store still takes
     * precedence in getPositionConfig.
     */
    public static void cachePositionConfig(String positionKey, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        memoryPositionConfigs.put(positionKey, config);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the strategy id only for a stored config whose limit strategy is empty. For example,
     * limitStg "" gives back stgId, while a non-empty limitStg or a key absent from the store
     * gives null; the in-memory map is not consulted.
     */
    public static String getPositionStgId(String positionKey) {
        long start = System.currentTimeMillis();
        PositionConfigBean bean = getCachedPositionConfig(positionKey);
        if (bean != null && TextUtils.isEmpty(bean.getLimitStg())) {
            String stgId = bean.getStgId();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1705300618628L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Passes the section to RecordCache for an update on the caller's thread.
     */
    public static void updateConfigRecord(Inventory.Section section) {
        long start = System.currentTimeMillis();
        RecordCache.updateRecord(section);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as the other show-count savers, with JSON built and written on a TaskExecutor
     * worker under the position show-count key.
     */
    public static void savePositionShowCounts(PositionShowCounts counts) {
        long start = System.currentTimeMillis();
        TaskExecutor.executeAsync(() -> {
            long s = System.currentTimeMillis();
            try {
                MMKV store = MmkvFactory2.openStore(configStoreId);
                String json = JSON.toJSONString(counts);
                store.encode(positionShowCountsKey, json);
            } catch (Exception e) {}
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1705300618629L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: a missing, empty or unparseable record is replaced by a fresh one
     * stamped with the current time, and a parsed record missing its map gets an empty one.
     */
    @NonNull
    public static PositionShowCounts getPositionShowCounts() {
        long start = System.currentTimeMillis();
        PositionShowCounts counts = null;
        String json = null;
        try {
            MMKV store = MmkvFactory2.openStore(configStoreId);
            // Uses the decodeString overload with no default, so an absent key gives null, which
            // the isEmpty check below treats as no record.
            json = store.decodeString(positionShowCountsKey);
            if (!TextUtils.isEmpty(json)) {
                counts = JSON.parseObject(json, PositionShowCounts.class);
            }
        } catch (Exception e) {
            CacheErrorInfo bean = new CacheErrorInfo();
            bean.raw = json;
            bean.message = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter2.reportBean(bean);
        }
        // A fresh record starts its creationTime now, which sets the starting point for counts
        // built on it.
        if (counts == null) {
            counts = new PositionShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.positionShowCountMap = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but had no map field, so callers can always put counts
        // into the map without a null check.
        if (counts.positionShowCountMap == null) {
            counts.positionShowCountMap = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * Never returns null, even without the annotation: a missing or failed record becomes a new
     * one, and each of the three maps is filled in if absent.
     */
    public static TypeShowCounts getTypeShowCounts() {
        long start = System.currentTimeMillis();
        TypeShowCounts counts = null;
        String json = null;
        try {
            MMKV store = MmkvFactory2.openStore(configStoreId);
            json = store.decodeString(typeShowCountsKey);
            // There is no empty check here, so an absent value goes straight to parseObject; a
            // parse failure is reported, and the default record is then built below.
            counts = JSON.parseObject(json, TypeShowCounts.class);
        } catch (Exception e) {
            CacheErrorInfo bean = new CacheErrorInfo();
            bean.raw = json;
            bean.message = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter2.reportBean(bean);
        }
        if (counts == null) {
            counts = new TypeShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.typeShowCountMap = new ConcurrentHashMap<>();
            counts.typeShowCountMapExclusive = new ConcurrentHashMap<>();
            counts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own because stored JSON may hold some of the three fields and
        // lack others.
        if (counts.typeShowCountMap == null) {
            counts.typeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.totalTypeShowCountMap == null) {
            counts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.typeShowCountMapExclusive == null) {
            counts.typeShowCountMapExclusive = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * Parses the stored JSON array and keys each config by its platform in upper case. Entries
     * with a null platform are dropped, and for case variants such as "abc" and "ABC" the later
     * entry wins. Any failure yields the entries gathered so far, so the map is never null.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            MMKV store = MmkvFactory2.openStore(configStoreId);
            String json = store.decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> configs = JSON.parseArray(json, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    String platform = config.platform;
                    if (platform != null) {
                        // toUpperCase with no argument follows the default locale, so the same
                        // platform text could map to a different key under some locales.
                        String key = platform.toUpperCase();
                        map.put(key, config);
                    }
                }
            }
        } catch (Exception e) {}
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Gives the whole config to RecordCache for storage on the caller's thread.
     */
    public static void saveAdConfig(Inventory config) {
        long start = System.currentTimeMillis();
        RecordCache.putCache(config);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618629L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads what saveShowCountRecords stored, and returns null when nothing is stored or parsing
     * fails.
     */
    public static AdConfig8 getAdSourceRecords() {
        long start = System.currentTimeMillis();
        AdConfig8 records = null;
        String json = null;
        try {
            MMKV store = MmkvFactory2.openStore(configStoreId);
            json = store.decodeString(adSourceRecordsKey, null);
            records = JSON.parseObject(json, AdConfig8.class);
        } catch (Exception e) {
            CacheErrorInfo bean = new CacheErrorInfo();
            bean.raw = json;
            bean.message = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter2.reportBean(bean);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return records;
    }

    /**
     * Writes synchronously to the store that getAdSourceIdMap reads, and replaces the whole map
     * each time.
     */
    public static void saveAdSourceIds(Map<String, String> map) {
        long start = System.currentTimeMillis();
        try {
            String key = adSourceIdsKey;
            MMKV store = MmkvFactory2.openStore(key);
            String json = JSON.toJSONString(map);
            store.encode(key, json);
        } catch (Exception e) {}
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes synchronously on the caller's thread, which differs from the show-count savers.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        try {
            MMKV store = MmkvFactory2.openStore(configStoreId);
            String json = JSON.toJSONString(config);
            store.encode(highEcpmConfigKey, json);
        } catch (Exception e) {}
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no config is stored or parsing fails; the failure case is also reported
     * with the raw text.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = null;
        String json = null;
        try {
            MMKV store = MmkvFactory2.openStore(configStoreId);
            json = store.decodeString(highEcpmConfigKey, null);
            bean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo errorBean = new CacheErrorInfo();
            errorBean.raw = json;
            errorBean.message = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter2.reportBean(errorBean);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * A synchronous version of savePositionConfig with no callback; it logs the JSON before
     * writing it to the position store.
     */
    public static void savePositionConfigWithKey(String key, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        try {
            MMKV store = MmkvFactory2.openStore(positionConfigStoreId);
            String json = JSON.toJSONString(config);
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            store.encode(key, json);
        } catch (Exception e) {}
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adding an id that is already present changes nothing; the set is not persisted.
     */
    public static void addIgnoredPosition(String positionId) {
        long start = System.currentTimeMillis();
        ignoredPositions.add(positionId);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty input is skipped and the earlier value stays. The stored value is the
     * decrypted text, which getAdSourceConfigs later parses as an array, and a failure while
     * decrypting leaves the earlier value in place.
     */
    public static void saveAdSourceConfigJson(String json) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(json)) {
            try {
                MMKV store = MmkvFactory2.openStore(configStoreId);
                String decrypted = ConfigDecryptor.decryptValue(json);
                store.encode(adSourceConfigKey, decrypted);
            } catch (Exception e) {}
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MMKV returns 0 for an absent long key, so 0 means no record has been saved yet; this read is
     * not wrapped in try.
     */
    public static long getLastSaveTime() {
        long start = System.currentTimeMillis();
        MMKV store = MmkvFactory2.openStore(configStoreId);
        long time = store.decodeLong(lastSaveTimeKey);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Never returns null, by the same defaulting rules as getPositionShowCounts, with one map to
     * fill in.
     */
    public static SourceShowCounts getSourceShowCounts() {
        long start = System.currentTimeMillis();
        SourceShowCounts counts = null;
        String json = null;
        try {
            MMKV store = MmkvFactory2.openStore(configStoreId);
            json = store.decodeString(sourceShowCountsKey);
            counts = JSON.parseObject(json, SourceShowCounts.class);
        } catch (Exception e) {
            CacheErrorInfo bean = new CacheErrorInfo();
            bean.raw = json;
            bean.message = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventReporter2.reportBean(bean);
        }
        if (counts == null) {
            counts = new SourceShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.sourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.sourcesShowCountMap == null) {
            counts.sourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1705300618628L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counts;
    }

    /**
     * The JSON names are set by JSONField, so renaming a Java field does not change the stored
     * format; changing a name would stop existing stored data from loading into that field.
     */
    public static class PositionShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * Maps a position key to its show count; the stored field name differs from the Java name.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCountMap;

        /**
         * Gives fastjson a no-argument constructor to build the object when parsing.
         */
        public PositionShowCounts() {}
    }

    /**
     * Holds three integer-keyed count maps, each stored under its own JSON name.
     */
    public static class TypeShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> typeShowCountMap;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        /**
         * The stored name does not match the Java field name, so the annotation must stay for
         * older stored values to load.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> typeShowCountMapExclusive;

        public TypeShowCounts() {}
    }

    /**
     * Maps a source key to its show count, stored under the JSON name set by the annotation.
     */
    public static class SourceShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourcesShowCountMap;

        /**
         * Gives fastjson a no-argument constructor for parsing.
         */
        public SourceShowCounts() {}
    }
}
