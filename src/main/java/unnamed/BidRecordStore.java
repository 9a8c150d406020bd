/*
 * Keeps one bid record per key in a concurrent map, mirrored as one JSON string in MMKV so records
 * survive restarts. The nested holder builds the single instance lazily, and its constructor
 * reloads the saved JSON before any caller sees it. recordBid inserts or replaces records,
 * getBidInfo turns a live record into a string map, and markShown flips its shown flag. Each
 * change rewrites the whole map through saveAsync, and records older than a day are dropped on
 * read.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordStore {

    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String spareKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String storageKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Shared by callers and the background save; the skip-list map allows iteration during
     * concurrent writes, and it rejects null keys, so a null lookup throws NullPointerException.
     */
    private final Map<String, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    private final MMKV storage = MmkvFactory.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));

    /**
     * Runs once, so the map is already filled from storage when getInstance returns.
     */
    private BidRecordStore() {
        load();
    }

    /**
     * True only when AdLoaderFactory5 returns a strategy for the decoded name.
     */
    private boolean isConfigAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = AdLoaderFactory5.createStrategy(StringDecoder.decode(new byte[] {}, new byte[] {})) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        // Every method here prints its elapsed time only above this fixed threshold; the result is
        // returned either way.
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return available;
    }

    public static BidRecordStore getInstance() {
        long startTime = System.currentTimeMillis();
        BidRecordStore bidRecordStore = SingletonHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bidRecordStore;
    }

    private void save() {
        long startTime = System.currentTimeMillis();
        // The entire map is serialized each time, so the stored string always mirrors all
        // in-memory records.
        String json = JSON.toJSONString(bidRecords);
        Logger.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + json);
        storage.encode(storageKey, json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void load() {
        long startTime = System.currentTimeMillis();
        String json = storage.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(json)) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + json);
            // The anonymous TypeReference keeps the generic value type so entries come back as
            // BidRecordBean.
            Map<String, BidRecordBean> savedRecords = JSON.parseObject(json, new TypeReference<Map<String, BidRecordBean>>(){}
            );
            // putAll merges rather than replaces; a null or empty parse leaves the map unchanged.
            if (savedRecords != null && !savedRecords.isEmpty()) {
                bidRecords.putAll(savedRecords);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        // Returns without waiting, so the stored copy lags the map until save runs.
        HandlerUtils.runInBackground(this::save);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // A record is valid for one day after its request time
    private boolean isExpired(BidRecordBean bid) {
        long startTime = System.currentTimeMillis();
        // The limit is 86,400,000 ms and the test is strict, so a record from exactly 86,400,000
        // ms ago is live, one from 90,000,000 ms ago expired.
        boolean expired = System.currentTimeMillis() - bid.requestTime > 24 * 3600 * 1000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return expired;
    }

    /**
     * Stores a bid keyed by detail; isShowed is the double compared against the stored ecpm.
     */
    public void recordBid(boolean isFirstLevel, String isBidderRequestSession, String sourceSessionId,
                          String sessionId, String adBidder, String detail, double isShowed,
                          String eCPM, boolean requestId, long requestTime) {
        long startTime = System.currentTimeMillis();
        Logger.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceSessionId + StringDecoder
                .decode(new byte[] {}, new byte[] {}) + isShowed + StringDecoder.decode(new byte[] {}, new byte[] {}) 
                + detail + StringDecoder.decode(new byte[] {}, new byte[] {}) + sessionId + StringDecoder
                .decode(new byte[] {}, new byte[] {}) + adBidder + StringDecoder.decode(new byte[] {}, new byte[] {}) 
                + eCPM + StringDecoder.decode(new byte[] {}, new byte[] {}) + isFirstLevel 
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + isBidderRequestSession 
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + requestId + StringDecoder.decode(new byte[] {}, new byte[] {}) 
                + requestTime);
        // Without sourceSessionId or adBidder nothing is stored.
        if ((sourceSessionId == null) || (adBidder == null)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618684L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        BidRecordBean bidRecord = bidRecords.get(detail);
        if (bidRecord != null && Logger.isEnabled()) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(bidRecord));
        }
        // Replaces when no record exists, it expired, its sessionId differs from
        // isBidderRequestSession, or its ecpm is below isShowed; stored 1.5 against isShowed 2.0
        // replaces, 2.0 against 1.5 keeps. Otherwise nothing is written or saved.
        if (bidRecord == null || isExpired(bidRecord) || !isBidderRequestSession.equals(
                bidRecord.sessionId)
                || bidRecord.ecpm < isShowed) {
            this.bidRecords.put(detail, new BidRecordBean(isBidderRequestSession, sourceSessionId, sessionId,
                    adBidder, detail, isShowed, eCPM, requestId, requestTime));
            saveAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null when no live record exists under sessionId; otherwise string entries for source
     * type, scaled cpm, level and shown flag.
     */
    public ArrayMap<String, String> getBidInfo(String sessionId, boolean isFirstLevel) {
        long startTime = System.currentTimeMillis();
        BidRecordBean bidRecord = bidRecords.get(sessionId);
        ArrayMap<String, String> arrayMap = null;
        if(bidRecord != null){
            boolean isExpired = isExpired(bidRecord);
            // Expired records are removed on read and the removal persisted.
            if(isExpired) {
                bidRecords.remove(sessionId);
                saveAsync();
            }else{
                arrayMap = new ArrayMap<>();
                // The final else takes any sourceType matching none of the four names, null
                // included, since equals is called on the constant.
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(bidRecord.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(bidRecord.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(bidRecord.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(bidRecord.sourceType)) {
                    arrayMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    arrayMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // Read on every call, so a multiplier change affects prices without touching
                // stored records.
                double priceMultiplier = AdConfigManager2.getInstance().getPriceMultiplier().doubleValue();
                // Scales by the multiplier and 100, then truncates; ecpm 2.5 with multiplier 0.8
                // gives 200, and 123.9 becomes 123.
                int cpm = (int) (bidRecord.ecpm * priceMultiplier * 100.0);
                arrayMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), cpm + "");
                arrayMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isFirstLevel ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));
                arrayMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), bidRecord.isShowed ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {}));

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return arrayMap;
    }

    /**
     * Acts only when detail equals the sourceSessionId field of the record keyed by
     * sourceSessionId; sessionId only feeds the log.
     */
    public void markShown(String sessionId, String detail, String sourceSessionId) {
        long startTime = System.currentTimeMillis();
        Logger.verbose(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + detail + StringDecoder.decode(new byte[] {}, new byte[] {}) 
                + sourceSessionId + StringDecoder.decode(new byte[] {}, new byte[] {}) + sessionId);
        BidRecordBean bidRecord = bidRecords.get(sourceSessionId);
        // A missing record, null detail or mismatch returns without a change or save.
        if ((bidRecord == null) || detail == null || !detail.equals(bidRecord.sourceSessionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618684L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Mutates the bean inside the map, so the next save includes it without a put.
        bidRecord.isShowed = true;
        saveAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static final class SingletonHolder {

        /**
         * The JVM initializes the holder class once and thread-safely, so the constructor and its
         * load run once.
         */
        private static final BidRecordStore INSTANCE = new BidRecordStore();

        private SingletonHolder() {
        }

        public static BidRecordStore get() {
            long startTime = System.currentTimeMillis();
            BidRecordStore instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618684L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return instance;
        }
    }


}
