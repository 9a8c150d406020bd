/*
 * Keeps a pool of fallback ("bottom") ads filled for each ad position type, and decides whether an
 * ad source may serve a position. refresh first reloads the high-eCPM config when it has expired,
 * then refreshPool gathers the configured success and error items into one list and walks it one
 * item at a time. loadBottomAd skips an item whose cache already meets its minimum or whose
 * in-flight loads cover it; otherwise it starts a load whose listener callbacks continue with the
 * rest of the list. When the list runs out, checkAllPositions re-checks every indexed type and
 * schedules a delayed retry, up to maxRetry rounds. pendingFlag and loading keep refreshPool from
 * starting a second walk, and a read-write lock guards the per-type in-flight counts.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {
    private static final String logTag = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final BottomAdPoolManager instance = new BottomAdPoolManager();

    /**
     * Set by setPoolConfig or setHighEcpmConfig; refreshPool does nothing while it is null, and
     * getMinCacheCount reads thresholds from it.
     */
    private BottomAdPoolConfig poolConfig;

    /**
     * True from scheduleRetry until resetAndRefresh runs; while set, refreshPool returns early.
     */
    private boolean loading = false;

    /**
     * Counts consecutive rounds that ended with some position still short; reset to 0 when every
     * position is satisfied or when maxRetry is reached.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * 30000 ms, logged as 30 seconds by scheduleRetry.
     */
    private static final int retryDelayMillis = 30000;

    /**
     * Added to each position's minimum cache count in setHighEcpmConfig to raise maxRetry.
     */
    public static final int prefetchMargin = 2;

    private static final int defaultLimit = 2;

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Filled only from success configs, so checkAllPositions never re-checks a type that appears
     * only in the error list.
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * Only ever raised, in setHighEcpmConfig: a type with minimum 3 gives 3 + 2 = 5, so maxRetry
     * becomes max(2, 5) = 5.
     */
    private int maxRetry = defaultLimit;

    /**
     * In-flight load requests per position type, keyed by the type's decimal string; every access
     * holds lock.
     */
    private final Map<String, Integer> adLoadCounts = new HashMap<>();

    /**
     * True while a walk over the item list is in progress; cleared when loadItems receives an
     * empty list.
     */
    private final AtomicBoolean pendingFlag = new AtomicBoolean(false);

    /**
     * 初始化-单例模式
     */
    private BottomAdPoolManager() {}

    /**
     * 检查是否需要使用高ecpm策略
     *
     * @return 是否需要使用高ecpm策略
     */
    private boolean checkHighEcpmStrategy() {
        HighEcpmPositionConfigBean highEcpmConfig = PositionConfigCache.getHighEcpmConfig();
        // A true result makes refresh reload the high-eCPM config from the server before
        // refreshing the pool.
        return HighEcpmPositionManager.getInstance().isConfigExpired(highEcpmConfig);
    }

    /**
     * 延迟结束后重置状态并刷新
     */
    private void resetAndRefresh() {
        // Cleared before refresh so refreshPool's isLoading guard does not reject this retry.
        loading = false;
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        refresh();
    }

    /**
     * 增加加载数量
     *
     * @param key 广告位类型
     */
    private void incrementLoadCount(String key) {
        lock.writeLock().lock();
        try {
            Integer count = adLoadCounts.get(key);
            // A type with no entry yet starts at 1.
            int newCount = (count != null) ? count + 1 : 1;
            adLoadCounts.put(key, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 检查是否有足够的缓存
     *
     * @param key          广告位类型 字符串
     * @param positionType 广告位类型 数字
     * @return 正在加载的数量是否大于等于缓存池最小阈值
     */
    private boolean hasEnoughCache(String key, int positionType) {
        try {
            this.lock.readLock().lock();
            Integer count = adLoadCounts.get(key);
            int loadCount = (count != null) ? count : 0;
            // In-flight loads are compared with the same minimum as the cache: with a minimum of 2
            // and two loads already running, this returns true and no third load starts.
            int minRequired = getMinCacheCount(positionType);
            return loadCount >= minRequired;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * 索引广告位
     *
     * @param config 配置信息
     */
    private void indexPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPositionConfigItems = config.poolConfigs;
        // Cleared first so types from a previous config do not linger and get re-checked.
        positionTypes.clear();
        if (successPositionConfigItems != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : successPositionConfigItems) {
                int positionType = item.getAdPositionType();
                positionTypes.add(positionType);
                Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + positionType);
            }
        }
    }

    /**
     * 加载广告
     *
     * @param items 广告配置列表
     */
    private void loadBottomAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // Takes the head of the list; loadItems only calls this with a non-empty list.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        final int positionType = item.getAdPositionType();
        final String poolId = item.getAdPoolId();
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + poolId + StringDecoder.decode(new byte[0], new byte[0]) + positionType);
        String key = String.valueOf(positionType);
        boolean needsMoreAds = needsMoreAds(positionType);
        // An item is skipped when the cache already holds its minimum or enough loads are in
        // flight: with minimum 2, one cached ad and no loads running, a load starts; with two
        // loads running it is skipped.
        if (!needsMoreAds || hasEnoughCache(key, positionType)) {
            String reason = !needsMoreAds ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0]);
            Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + reason + StringDecoder.decode(new byte[0], new byte[0]) + poolId + StringDecoder.decode(new byte[0], new byte[0]) + positionType);
            // A skipped item is dropped and the walk goes on synchronously, so a run of skipped
            // items is handled through nested calls.
            items.remove(item);
            loadItems(items);
            return;
        }
        // Counted before the load starts, so a later item of the same type sees this request in
        // hasEnoughCache.
        incrementLoadCount(key);
        TokenHolder tokenHolder = new TokenHolder(poolId);
        // Both callbacks release the in-flight count and resume the walk with the same list, so
        // the next item waits until this load reports success or failure.
        new AdLoadController4(AppSdk.getApplication(), tokenHolder, new AdViewState(), new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                BottomAdPoolManager.this.decrementLoadCount(key);
                Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + poolId + StringDecoder.decode(new byte[0], new byte[0]) + positionType);
                BottomAdPoolManager.this.loadItems(items);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                BottomAdPoolManager.this.decrementLoadCount(key);
                Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + poolId + StringDecoder.decode(new byte[0], new byte[0]) + positionType);
                BottomAdPoolManager.this.loadItems(items);
            }
        }).setAdConfig(new BottomAdItemHolder(item));
        // Removing the item here means the callbacks' loadItems call resumes with whatever follows
        // it in the list.
        items.remove(item);
        Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + poolId + StringDecoder.decode(new byte[0], new byte[0]) + positionType);
    }

    /**
     * 获取实例
     *
     * @return 单例
     */
    public static BottomAdPoolManager getInstance() {
        return instance;
    }

    /**
     * 收集广告配置列表
     *
     * @param config 广告池配置
     * @return 广告配置列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig config) {
        // Success items come first, then error items, and loading follows this order.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successLists = config.poolConfigs;
        if (successLists != null && !successLists.isEmpty()) {
            items.addAll(successLists);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorLists = config.errorPoolConfigs;
        if (errorLists != null && !errorLists.isEmpty()) {
            // An error item whose type has no success entry gets a minimum of 0, so needsMoreAds
            // returns false and loadBottomAd skips it.
            items.addAll(errorLists);
        }
        return items;
    }

    /**
     * 获取缓存数
     *
     * @param adPositionType 广告位类型
     * @return 缓存数
     */
    private int getCachedCount(int adPositionType) {
        return AdCache3.getSink().getCount(String.valueOf(adPositionType), false);
    }

    /**
     * 减少广告加载数
     *
     * @param key 广告位类型
     */
    private void decrementLoadCount(String key) {
        lock.writeLock().lock();
        try {
            Integer count = adLoadCounts.get(key);
            // Floored at 0 so the count for a type cannot go negative.
            int newCount = Math.max(0, count - 1);
            adLoadCounts.put(key, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 是否正在加载
     *
     * @return 是否正在加载
     */
    private boolean isLoading() {
        return loading;
    }

    /**
     * 加载广告
     *
     * @param items 广告配置列表
     */
    private void loadItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // A null or empty list ends the round: the walk is marked finished and every indexed
        // position is re-evaluated.
        if (items == null || items.isEmpty()) {
            pendingFlag.set(false);
            Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            checkAllPositions();
            return;
        }
        // Set before loading so a refreshPool call arriving mid-walk backs off.
        pendingFlag.set(true);
        loadBottomAd(items);
    }

    /**
     * 延迟后重试
     *
     * @param delayMillis 延迟时间
     */
    private void scheduleRetry(long delayMillis) {
        loading = true;
        // resetAndRefresh runs on the main thread after the delay, clearing loading and starting a
        // new refresh.
        HandlerUtils.postToMainDelayed(this::resetAndRefresh, delayMillis);
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + (delayMillis / 1000) + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * 是否需要更多广告
     *
     * @param adPositionType 广告位类型
     * @return 是否需要更多广告
     */
    private boolean needsMoreAds(int adPositionType) {
        int cachedCount = getCachedCount(adPositionType);
        int minCacheAdCount = getMinCacheCount(adPositionType);
        // Strictly less than, so a type whose minimum is 0 never needs ads.
        boolean result = cachedCount < minCacheAdCount;
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adPositionType + StringDecoder.decode(new byte[0], new byte[0]) + cachedCount + StringDecoder.decode(new byte[0], new byte[0]) + minCacheAdCount + StringDecoder.decode(new byte[0], new byte[0]) + result);
        return result;
    }

    /**
     * 获取缓存池最小阈值
     *
     * @param adPositionType 广告位类型
     * @return 缓存池最小阈值
     */
    private int getMinCacheCount(int adPositionType) {
        // The success list is searched first and its first matching item decides the threshold.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    final int minCacheAdCount = item.minCacheAdCount;
                    Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adPositionType + StringDecoder.decode(new byte[0], new byte[0]) + minCacheAdCount);
                    return minCacheAdCount;
                }
            }
        }
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]) + item.getAdPoolId() + StringDecoder.decode(new byte[0], new byte[0]) + item.errorMsg + StringDecoder.decode(new byte[0], new byte[0]));
                    // A type found only among the error items gets 0, so no ads are loaded for it.
                    return 0;
                }
            }
        }
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adPositionType + StringDecoder.decode(new byte[0], new byte[0]));
        // A type found in neither list also gets 0.
        return 0;
    }

    /**
     * 检查所有广告位
     */
    private void checkAllPositions() {
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        boolean anyIsShort = false;
        // No early exit: every type is evaluated and logged even after one is found short.
        for (int positionType : positionTypes) {
            if (needsMoreAds(positionType)) {
                anyIsShort = true;
            }
        }
        if (anyIsShort) {
            tryIncrementRetry();
            return;
        }
        Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        // Every position satisfied, so the next shortfall starts counting retries from zero again.
        retryCount.set(0);
    }

    /**
     * 重试次数增加
     */
    private void tryIncrementRetry() {
        // The count is incremented before the comparison: with maxRetry 2, the first short round
        // gives 1 and schedules a retry, the second gives 2, logs and resets, so a streak gets at
        // most maxRetry − 1 retries.
        final int currentRetry = retryCount.incrementAndGet();
        if (currentRetry >= maxRetry) {
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]) + maxRetry + StringDecoder.decode(new byte[0], new byte[0]));
            retryCount.set(0);
            return;
        }
        scheduleRetry(retryDelayMillis);
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + currentRetry + StringDecoder.decode(new byte[0], new byte[0]) + maxRetry);
    }

    /**
     * 获取待定加载标志
     *
     * @return 待定标志
     */
    private boolean isPending() {
        return pendingFlag.get();
    }

    /**
     * 刷新底部广告池
     */
    public void refresh() {
        if (checkHighEcpmStrategy()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            // Both callbacks call refreshPool, so the pool is refreshed whether or not the config
            // reload succeeds.
            HighEcpmPositionManager.getInstance().loadConfigsFromServer(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> value) {
                    refreshPool();
                }

                @Override
                public void onFailure(String error) {
                    refreshPool();
                }
            });
        } else {
            refreshPool();
        }
    }

    /**
     * 广告位是否允许投放广告
     *
     * @param sourceId            广告源ID
     * @param positionConfigBean  广告位配置
     * @return 是否允许投放广告
     */
    public boolean isAdAllowed(final String sourceId, final PositionConfigBean positionConfigBean) {
        // Each base pool entry lists, per ad type, the source IDs that may not serve that type;
        // missing config allows everything.
        final AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
        if (positionConfigBean == null || adConfig == null || adConfig.basePoolConfigList == null || adConfig.basePoolConfigList.size() == 0) {
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            return true;
        }
        // The dump of all entries is built only in debug builds.
        if (AppSdk.isDebug()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            for (AdConfig8.BasePoolConfig basePoolConfig : adConfig.basePoolConfigList) {
                builder.append(StringDecoder.decode(new byte[0], new byte[0])).append(basePoolConfig.adType).append(StringDecoder.decode(new byte[0], new byte[0]));
                if (basePoolConfig.positionIds != null) {
                    for (String positionId : basePoolConfig.positionIds) {
                        builder.append(positionId).append(StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
                builder.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
            Logger.debug(logTag, builder.toString());
        }
        final int adPositionType = positionConfigBean.getAdPositionType();
        // The first entry whose adType matches the position type decides the answer.
        for (AdConfig8.BasePoolConfig basePoolConfig : adConfig.basePoolConfigList) {
            if (adPositionType == basePoolConfig.adType) {
                // A null or empty ID list blocks no source for this type.
                if (basePoolConfig.positionIds == null) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adPositionType + StringDecoder.decode(new byte[0], new byte[0]));
                    return true;
                }
                if (basePoolConfig.positionIds.isEmpty()) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adPositionType + StringDecoder.decode(new byte[0], new byte[0]));
                    return true;
                }
                // Allowed unless sourceId is on the list: with IDs [a, b], source "b" gets false
                // and source "c" gets true.
                boolean result = !basePoolConfig.positionIds.contains(sourceId);
                Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + sourceId + StringDecoder.decode(new byte[0], new byte[0]) + adPositionType + StringDecoder.decode(new byte[0], new byte[0]) + result);
                return result;
            }
        }
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adPositionType + StringDecoder.decode(new byte[0], new byte[0]));
        // No entry for this type, so the source is allowed.
        return true;
    }

    /**
     * 根据高ECPM配置设置底部广告池配置
     *
     * @param beans 高ECPM配置
     */
    public void setHighEcpmConfig(final HighEcpmPositionConfigBean beans) {
        if (beans == null) {
            return;
        }
        // Replaces any previous config with one built from the bean's success and error lists.
        this.poolConfig = new BottomAdPoolConfig(beans.bottomAdPoolConfigs, beans.errorBottomAdPoolConfigs);
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        indexPositionTypes(poolConfig);
        // maxRetry becomes the largest of its current value and each type's minimum plus
        // prefetchMargin.
        for (int positionType : positionTypes) {
            int positionMax = getMinCacheCount(positionType) + prefetchMargin;
            maxRetry = Math.max(maxRetry, positionMax);
        }
    }

    /**
     * 设置底部广告池配置
     *
     * @param config 底部广告池配置
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        if (config == null) {
            return;
        }
        // Unlike setHighEcpmConfig, this leaves maxRetry unchanged.
        this.poolConfig = config;
        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        indexPositionTypes(config);
    }

    /**
     * 刷新广告池
     */
    public void refreshPool() {
        // Guards run in this order: no config, a walk already in progress, then a retry still
        // waiting on its delay.
        if (this.poolConfig == null) {
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        if (isPending()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        if (isLoading()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = collectPoolItems(poolConfig);
        if (!items.isEmpty()) {
            loadItems(items);
        } else {
            // An empty list starts no walk, so checkAllPositions is not reached and no retry is
            // scheduled.
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
