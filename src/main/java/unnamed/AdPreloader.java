/*
 * Coordinates ad loads by id so that later requests for an id can wait on, or defer to, a load
 * already under way. preload hands each request to a single-thread executor, so loadAd calls run
 * one at a time in the order they were submitted. loadAd tracks loads in two structures: adCache,
 * which maps an id to its loading key and the keys waiting on it, and loadedKeys, a list of ids.
 * It attaches listeners to the ad and reports through the callback. True means a load for the id
 * was already under way; false means the id was empty or no load was found. findWaiting lets a
 * finished load-on-show ad reach the ads queued behind it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告预加载
 */
public class AdPreloader {
    // 正在加载的广告缓存
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> adCache = new ConcurrentHashMap<>();
    // 正在加载的广告id
    private final CopyOnWriteArrayList<String> loadedKeys = new CopyOnWriteArrayList<>();
    // 单线程执行器
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns the single shared instance, which the JVM creates when InstanceHolder is first
     * initialized.
     */
    public static AdPreloader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 预加载广告
     */
    public void preload(AdManager2 ad, ResultCallback3<Boolean> callback) {
        // Returns at once; the callback runs later on the executor thread, after any requests
        // queued earlier.
        executor.execute(() -> loadAd(ad, callback));
    }

    /**
     * 预加载广告
     */
    private void loadAd(AdManager2 ad, ResultCallback3<Boolean> callback) {
        String key2 = ad.getAdId();
        // 判断广告key是否为空
        if (TextUtils.isEmpty(key2)) {
            // An ad with no id cannot be tracked in either structure, so nothing is registered and
            // it is reported as not loading.
            callback.onResult(false);
            return;
        }
        AdKey key = new AdKey();
        key.setAd(ad);
        // 加载广告
        if (ad.isLoadOnShow()) {
            // An id in loadedKeys has a load started by the non-load-on-show branch below, so this
            // request reports true and is not queued.
            if (loadedKeys.contains(key2)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String key3 = ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> map;
            // Gets or creates this id's map from loading key to waiting keys; this class only adds
            // an entry while the map is empty, so the map holds at most one loading key.
            if (adCache.containsKey(key2)) {
                ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> tmp = adCache.get(key2);
                if (tmp == null) {
                    tmp = new ConcurrentHashMap<>();
                }
                map = tmp;
            } else {
                map = new ConcurrentHashMap<>();
                adCache.put(key2, map);
            }
            if (!map.isEmpty()) {
                // Already loading for this id.
                callback.onResult(true);
                return;
            }
            // Marks this ad as the loading one, with an empty wait list that the non-load-on-show
            // branch appends to.
            map.put(key, new CopyOnWriteArrayList<>());

            // When this ad loads or fails, showAd is called on every queued key, then the id is
            // removed so the next request starts a fresh load. Example: A (load-on-show), then B
            // and C (not) for id x give x -> {A: [B, C]}; A's listener shows B and C and removes
            // x.
            key.getAd().addListener(new AdListener(ad) {
                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String key3 = ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    List<AdKey> waitingAds = findWaiting(ad);
                    // With no wait list found, this returns before the removal below, so the id's
                    // entry stays in adCache.
                    if (waitingAds == null) return;
                    for (AdKey waitAd: waitingAds) {
                        waitAd.getAd().showAd();
                    }
                    adCache.remove(ad.getAdId());
                }

                @Override
                public void onAdFailed(String errMsg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String key3 = ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    List<AdKey> waitingAds = findWaiting(ad);
                    if (waitingAds == null) return;
                    for (AdKey waitAd: waitingAds) {
                        waitAd.getAd().showAd();
                    }
                    adCache.remove(ad.getAdId());
                }
            });
            callback.onResult(false);
            return;
        }
        // Check cache
        if (adCache.containsKey(key2)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> map = adCache.get(key2);
            if (!(map == null || map.isEmpty())) {
                for (AdKey loadingKey : map.keySet()) {
                    CopyOnWriteArrayList<AdKey> list = map.get(loadingKey);
                    if (list == null) {
                        list = new CopyOnWriteArrayList<>();
                        map.put(loadingKey, list);
                    }
                    list.add(key);
                    // Already loading, wait for it.
                    callback.onResult(true);
                    return;
                }
            }
        }
        // Otherwise the id stays in loadedKeys until this ad loads or fails, so load-on-show
        // requests for it made meanwhile report true at once.
        key.getAd().addListener(new AdListener(ad) {
            @Override
            public void onAdLoaded() {
                loadedKeys.remove(key2);
            }

            @Override
            public void onAdFailed(String errMsg) {
                loadedKeys.remove(key2);
            }
        });
        loadedKeys.add(key2);
        callback.onResult(false);
    }

    /**
     * 寻找等待的广告
     */
    private List<AdKey> findWaiting(AdManager2 ad) {
        // Returns the wait list of the first loading key stored under the ad's id, or null if the
        // id is null, has no map, the map is empty or no entry has a list.
        String key = ad.getAdId();
        if (key == null) {
            return null;
        }
        if (adCache.containsKey(key)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> map = adCache.get(key);
            if (!(map == null || map.isEmpty())) {
                for (AdKey adKey : map.keySet()) {
                    CopyOnWriteArrayList<AdKey> list = map.get(adKey);
                    if (list != null) {
                        return list;
                    }
                }
            }
        }
        return null;
    }

    public static class InstanceHolder {
        private static final AdPreloader instance = new AdPreloader();

        private InstanceHolder() {}

        public static AdPreloader getInstance() {
            return instance;
        }
    }

    /**
     * 广告监听
     */
    public static class AdListener extends TimingAdListener {
        /**
         * Inside the anonymous subclasses in loadAd, the name ad resolves to this field, which
         * holds the object passed to the constructor.
         */
        public final AdManager2 ad;

        public AdListener(AdManager2 ad) {
            this.ad = ad;
        }
    }

    /**
     * Key in the nested maps; equality and hash follow the wrapped ad, so keys for equal ads count
     * as one map key.
     */
    public static class AdKey {
        private AdManager2 ad;

        /**
         * Only AdPreloader creates keys, and it calls setAd before a key goes into a map.
         */
        private AdKey() {}

        public void setAd(AdManager2 ad) {
            this.ad = ad;
        }

        public AdManager2 getAd() {
            return ad;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AdKey)) return false;

            AdKey adKey = (AdKey) obj;
            // Requires ad to be set: a null ad throws NullPointerException here and in hashCode.
            return ad.equals(adKey.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }
}
