/*
 * Keeps high-eCPM position ad caches filled. It resolves a pool config list, reusing the cached
 * config unless it is null or no server fetch has succeeded in the last 12 hours. It starts
 * AdLoadController4 loads for positions whose cached ad count is below the item's minCacheCount,
 * and passes loaded results to registered listeners. startLoad drains the pendingItems queue: it
 * starts up to requestCount items, starts the next one as each finishes, and at the end clears the
 * loading flag and starts AdPreloadManager. Single positions go loadPosition or refreshPosition,
 * then loadPoolAd, then handleLoadResult, then a delayed retryLoad. In-flight positions sit in
 * activePositions under cacheLock, and scheduled retries sit in loadingPositions.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告位加载器
 */
public final class HighEcpmPositionManager {
    /**
     * Tag passed to most Logger calls in this class; some calls inside the callbacks pass their
     * own tag instead.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 请求时间戳
     */
    private long requestTime;
    /**
     * 配置上次拉取时间
     */
    private long lastFetchTime;
    /**
     * 缓存时间戳
     */
    private long cacheTime;
    /**
     * 待加载的广告配置列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    
    /**
     * Positions that have an AdLoadController4 load in flight, added after setConfig and removed
     * in the load callbacks. Reads and writes go through cacheLock, so it is only touched via
     * isPositionActive, hasActivePositions, addActivePosition and removeActivePosition.
     */
    private final Set<String> activePositions = new HashSet<>();
    /**
     * Per-position retry number used to grow the retry delay. It is reset to 0 on a successful
     * load or when the cache turns out to be full, and it is not guarded by any lock.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Positions with a delayed retryLoad already posted. handleLoadResult adds the position and
     * retryLoad removes it, so at most one retry per position is pending, and requestAd ignores
     * positions found here.
     */
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<String>());
    
    /**
     * Read lock for membership queries and write lock for add/remove on activePositions, so
     * several readers can check positions while a change is exclusive.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Listeners receive an AdInfo2 whenever a pool load for any position succeeds.
     */
    private final List<MessageListener<AdInfo2>> listeners = new ArrayList<>();
    /**
     * True while a startLoad batch is running. requestAd returns early while it is set, and it is
     * cleared when the batch queue empties with nothing active, when the queue is empty or fully
     * cached, or when config loading fails.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    
    /**
     * Holder for the single manager instance, created when the holder class is first initialised,
     * so creation is lazy and guarded by the JVM's class initialisation.
     */
    public static class InstanceHolder {
        private static final HighEcpmPositionManager instance = new HighEcpmPositionManager();
        
        public static HighEcpmPositionManager getInstance() {
            // This elapsed-time pattern repeats in every method: it measures wall time around the
            // body and prints only when the elapsed value exceeds the fixed constant, and it never
            // changes what the method returns.
            long st = System.currentTimeMillis();
            HighEcpmPositionManager result = instance;
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    
    /**
     * Entry point used by the rest of the code, including requestAd, which calls refreshPosition
     * through it. It returns the same instance as InstanceHolder.getInstance().
     */
    public static HighEcpmPositionManager getInstance() {
        long st = System.currentTimeMillis();
        HighEcpmPositionManager result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 添加监听器
     * @param messageListener MessageListener
     */
    public void addListener(MessageListener<AdInfo2> messageListener) {
        long st = System.currentTimeMillis();
        // ArrayList allows duplicates, so registering the same listener twice makes it receive
        // each event twice.
        listeners.add(messageListener);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 移除监听器
     * @param messageListener MessageListener
     * @return boolean
     */
    public boolean removeListener(MessageListener<AdInfo2> messageListener) {
        long st = System.currentTimeMillis();
        // Removes only the first matching registration and returns false when the listener was not
        // registered.
        boolean removed = listeners.remove(messageListener);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }
    
    /**
     * 加载指定广告位的广告池广告
     *
     * @param location String
     */
    public void loadPosition(String location) {
        long st = System.currentTimeMillis();
        // Single-position loads run only while AdPreloadManager reports it is loading; otherwise
        // the request is logged and dropped, with no retry scheduled.
        if (!AdPreloadManager.getInstance().isLoading()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + location + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + location);
        // The callback runs synchronously when the cached config is still valid, and later, from
        // the loader's callback, when a server fetch is needed.
        loadConfigs(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionConfigItems) {
                long st = System.currentTimeMillis();
                handleList(positionConfigItems);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618587L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Finds the first config item whose position type matches location and starts a pool
            // load only if that position's cache is short.
            void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long st = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + location + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618587L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Compares the int type as a decimal string, so location "3" matches type 3,
                    // while "03" or " 3" never matches.
                    if (location.equals(String.valueOf(item.getAdPositionType()))) {
                        // checkNeedsFill is true when the cached count has reached minCacheCount,
                        // so the negation starts a load only when the cache is below its minimum.
                        if (!checkNeedsFill(HighEcpmPositionManager.this, item)) {
                            invokeLoadPoolAd(HighEcpmPositionManager.this, item);
                        } else {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - st;
                        if (elapsed > 1705300618587L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Only the first matching item is considered; later items with the same
                        // position type are ignored.
                        return;
                    }
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + location + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618587L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onFailure(String errorMessage) {
                // A failed config load here is only logged; nothing schedules another attempt for
                // this location.
                long st = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618587L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    
    /**
     * 刷新广告位
     *
     * @param position String
     */
    public void refreshPosition(String position) {
        long st = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
        // Unlike loadPosition, this path has no AdPreloadManager gate and fetches from the server
        // regardless of config age, falling back to the cached config on failure.
        loadConfigsFromServer(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionConfigItems) {
                long st = System.currentTimeMillis();
                handleList(positionConfigItems);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618588L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            // Same matching rule as in loadPosition: the first item whose type string equals
            // position decides, and a load starts only when its cache count is below
            // minCacheCount.
            void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long st = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618588L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (position.equals(String.valueOf(item.getAdPositionType()))) {
                        // When the cache is already at its minimum the refresh only logs, so
                        // refreshing a full position starts no load.
                        if (!checkNeedsFill(HighEcpmPositionManager.this, item)) {
                            invokeLoadPoolAd(HighEcpmPositionManager.this, item);
                        } else {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - st;
                        if (elapsed > 1705300618588L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618588L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onFailure(String errorMessage) {
                long st = System.currentTimeMillis();
                // Failure is only logged; the caller gets no signal back.
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618588L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    
    /**
     * 判断广告索引是否允许加载
     *
     * @param source   要加载的广告索引
     * @param adConfig PositionConfigBean
     * @return true 允许加载
     */
    public boolean checkPositionAllowed(String source, PositionConfigBean adConfig) {
        long st = System.currentTimeMillis();
        // Ad source records from PositionConfigCache; their highPoolConfigList maps an adType to
        // the position ids that this method refuses.
        AdConfig8 loaderAdSource = PositionConfigCache.getAdSourceRecords();
        // Without a position config or any high pool config the answer defaults to allowed.
        if (adConfig == null || loaderAdSource == null || loaderAdSource.highPoolConfigList == null || loaderAdSource.highPoolConfigList.size() == 0) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Builds a readable dump of every pool's adType and position ids for debug logging only;
        // it does not affect the result.
        if (AppSdk.isDebug()) {
            StringBuilder collect = new StringBuilder();
            collect.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig8.BasePoolConfig basePoolConfig : loaderAdSource.highPoolConfigList) {
                collect.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                collect.append(basePoolConfig.adType);
                collect.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> positionDigit = basePoolConfig.positionIds;
                if (positionDigit != null) {
                    for (String pos : positionDigit) {
                        collect.append(pos);
                        collect.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                collect.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debug(logTag, collect.toString());
        }
        
        int adType = adConfig.getAdPositionType();
        // Only the first pool whose adType equals the position's type is checked; later pools with
        // the same type never affect the answer.
        for (AdConfig8.BasePoolConfig poolConfig : loaderAdSource.highPoolConfigList) {
            if (adType == poolConfig.adType) {
                List<String> positionIds = poolConfig.positionIds;
                // A matching pool with no position ids restricts nothing, so loading is allowed.
                if (positionIds == null || positionIds.isEmpty()) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                
                // Allowed means the source is not listed. For example, with pool adType 3 and ids
                // ["a","b"], source "a" gives false and source "c" gives true.
                boolean result = !poolConfig.positionIds.contains(source);
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // No pool shares the position's adType, so the source is allowed.
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    
    /**
     * 高价位加载器开始加载
     */
    public void startLoad(final int requestCount) {
        long st = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sets the batch flag if it was clear; if it is already set it stays set, and loadConfigs
        // below still runs.
        loading.compareAndSet(false, true);
        loadConfigs(new ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionConfigItems) {
                long st = System.currentTimeMillis();
                handleList(positionConfigItems);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618587L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long st = System.currentTimeMillis();
                // Replaces the queue with the freshly gathered list. gatherConfigs builds a new
                // ArrayList, so the later removals from the queue leave the config bean's own
                // lists untouched.
                setPendingItems(HighEcpmPositionManager.this, items);
                // Starts the first up-to-requestCount items; the rest are started one by one from
                // processNext as the earlier loads finish.
                fillPending(HighEcpmPositionManager.this, requestCount);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618587L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onFailure(String errorMessage) {
                long st = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Config loading failed, so the batch ends here and requestAd is no longer
                // blocked.
                getLoadingFlag(HighEcpmPositionManager.this).compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618587L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 配置信息是否已经超过12小时或为空
     *
     * @param bean HighEcpmPositionConfigBean?
     * @return boolean
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long st = System.currentTimeMillis();
        // The age check comes first: lastFetchTime starts at 0 and changes only after a successful
        // server fetch, so the first check in a process is expired. For example, a fetch
        // 43,200,001 ms (12 h plus 1 ms) ago is expired and one 43,200,000 ms ago is not, unless
        // bean is null.
        boolean expired = (System.currentTimeMillis() - lastFetchTime) > 12 * 60 * 60 * 1000L || bean == null;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }
    
    /**
     * 从服务器获取配置，出错时使用缓存的配置
     * @param callback ResultCallback
     */
    public void loadConfigsFromServer(ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long st = System.currentTimeMillis();
        // Stored so that loads started from this config pass the request time to
        // AdLoadController4.setConfig.
        requestTime = System.currentTimeMillis();
        // Snapshot of the cached config taken before the request; it is the fallback used if the
        // server request fails.
        HighEcpmPositionConfigBean bean = PositionConfigCache.getHighEcpmConfig();
        PositionConfigLoader loader = PositionConfigLoader.getInstance(AppSdk.getApplication());
        loader.loadHighEcpmConfig(new ResultCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                long st = System.currentTimeMillis();
                handleConfig(highEcpmPositionConfigBean);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618589L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            void handleConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                long st = System.currentTimeMillis();
                // Both timestamps are set before the callback runs, so loads it starts pass the
                // new cacheTime to setConfig, and findConfigItem treats the config as fresh for
                // the next 12 hours.
                setLastFetchTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                BottomAdPoolManager.getInstance().setHighEcpmConfig(highEcpmPositionConfigBean);
                // The callback runs before the new config is saved to PositionConfigCache; if the
                // callback throws, the save is skipped.
                callback.onSuccess(collectConfigs(HighEcpmPositionManager.this, highEcpmPositionConfigBean));
                PositionConfigCache.saveHighEcpmConfig(highEcpmPositionConfigBean);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618589L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onFailure(String errorMsg) {
                long st = System.currentTimeMillis();
                // Only cacheTime moves on failure and lastFetchTime stays old, so the next
                // loadConfigs call tries the server again.
                setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                // 上报错误
                ErrorReport report = new ErrorReport();
                report.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                report.message = errorMsg;
                EventReporter2.reportBean(report);
                
                // Falls back to the snapshot taken before the request and reports it as a success,
                // so callers cannot tell cached data from fresh data.
                if (bean != null) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().setHighEcpmConfig(bean);
                    callback.onSuccess(collectConfigs(HighEcpmPositionManager.this, bean));
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(errorMsg);
                }
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618589L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 检查广告位缓存，缓存不足时刷新该广告位
     *
     * @param position 广告位
     * @param source   String
     */
    public void requestAd(String position, String source) {
        long st = System.currentTimeMillis();
        // Single-position requests are ignored while a startLoad batch is running.
        if (loading.get()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A delayed retry is already posted for this position, so another load would duplicate it.
        if (loadingPositions.contains(position)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Returns null unless the cached config is non-null and a server fetch succeeded within 12
        // hours.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findConfigItem(position);
        // A refresh is triggered when no fresh config item exists or when the cache has reached
        // minCacheCount; a position with a fresh item and a short cache is left alone here.
        if (item == null || !needsFill(item)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance().refreshPosition(position);
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    
    /**
     * 加载广告配置
     * <p>
     * 配置未过期时直接使用缓存，否则请求服务器，失败时回退到缓存的配置
     *
     * @param callback 回调接口，返回配置项列表
     */
    private void loadConfigs(final ResultCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long st = System.currentTimeMillis();
        // Recorded before the expiry check so both the cached path and the server path pass this
        // time to the loads they start.
        requestTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean bean = PositionConfigCache.getHighEcpmConfig();
        // 判断是否过期
        boolean isExpired = isConfigExpired(bean);
        if (isExpired) {
            PositionConfigLoader loader = PositionConfigLoader.getInstance(AppSdk.getApplication());
            loader.loadHighEcpmConfig(new ResultCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                    long st = System.currentTimeMillis();
                    handleConfig(highEcpmPositionConfigBean);
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618588L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                void handleConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
                    long st = System.currentTimeMillis();
                    // Same order as in loadConfigsFromServer: timestamps and BottomAdPoolManager
                    // are updated before the caller's callback, and the cache is written after it.
                    setLastFetchTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    BottomAdPoolManager.getInstance().setHighEcpmConfig(highEcpmPositionConfigBean);
                    callback.onSuccess(collectConfigs(HighEcpmPositionManager.this, highEcpmPositionConfigBean));
                    PositionConfigCache.saveHighEcpmConfig(highEcpmPositionConfigBean);
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618588L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onFailure(String errorMsg) {
                    long st = System.currentTimeMillis();
                    // The error is reported through EventReporter2 on every fetch failure, even
                    // when the cached config below rescues the call.
                    setCacheTime(HighEcpmPositionManager.this, System.currentTimeMillis());
                    // 上报错误
                    ErrorReport report = new ErrorReport();
                    report.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    report.message = errorMsg;
                    EventReporter2.reportBean(report);
                    
                    if (bean != null) {
                        // 使用缓存
                        BottomAdPoolManager.getInstance().setHighEcpmConfig(bean);
                        callback.onSuccess(collectConfigs(HighEcpmPositionManager.this, bean));
                    } else {
                        // 缓存也为空
                        callback.onError(errorMsg);
                    }
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618588L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Cache hit: only cacheTime moves; lastFetchTime stays as it was, so the config
            // expires 12 hours after the last successful fetch, not after this use.
            cacheTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().setHighEcpmConfig(bean);
            // Delivered synchronously on the caller's thread, unlike the server path.
            callback.onSuccess(gatherConfigs(bean));
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 加载单个广告位的广告池广告
     *
     * @param item HighEcpmPositionConfigItem
     */
    private void loadPoolAd(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long st = System.currentTimeMillis();
        // The position key is the int position type as a decimal string, the same key used for
        // activePositions, retryCounts and the AdCache3 tracker.
        String position = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        final TokenHolder tokenHolder = new TokenHolder(poolId);
        // Skips starting a second controller for a position that already has a load in flight; no
        // result is dispatched for this call.
        if (isPositionActive(position)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One controller per load, created with no AdViewState, unlike the batch path in
        // processPendingItem.
        final AdLoadController4 poolController = new AdLoadController4(AppSdk.getApplication(), tokenHolder, null);
        poolController.attachListener(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long st = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeActive(HighEcpmPositionManager.this, position);
                // Listeners see the controller's load result tagged with the item's position type
                // before the retry logic runs.
                dispatchListeners(HighEcpmPositionManager.this, poolController.getLoadResult(), item.getAdPositionType());
                // Feeds handleLoadResult, which resets the retry count on success and posts a
                // delayed retry only if the cache is still short.
                dispatchLoadResult(HighEcpmPositionManager.this, true, position, item);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618588L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onAdFailed(String reason) {
                long st = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeActive(HighEcpmPositionManager.this, position);
                // A failure goes through the same retry path; the retry count is not reset, so the
                // next delay grows.
                dispatchLoadResult(HighEcpmPositionManager.this, false, position, item);
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618588L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // The item plus the request and cache timestamps go to the controller, and the position is
        // marked active only after this call returns.
        poolController.setConfig(item, requestTime, cacheTime);
        addActivePosition(position);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private void processPendingItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long st = System.currentTimeMillis();
        String position = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        // Already-active items are dropped from the queue and the next head is processed at once,
        // so one call can skip several items but starts at most one load.
        if (isPositionActive(position)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // Removed by identity from the queue so the next processNext reads a different head.
            pendingItems.remove(item);
            processNext();
        } else {
            final TokenHolder tokenHolder = new TokenHolder(poolId);
            AdViewState adViewState = new AdViewState();
            // Batch loads get a fresh AdViewState and a scene name built from the pool id, unlike
            // single-position loads.
            final AdLoadController4 poolController = new AdLoadController4(AppSdk.getApplication(), tokenHolder, adViewState);
            poolController.attachListener(new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    long st = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    removeActive(HighEcpmPositionManager.this, position);
                    // The next queued item is started before listeners are told, keeping the
                    // number of batch loads in flight steady.
                    triggerProcessNext(HighEcpmPositionManager.this);
                    dispatchListeners(HighEcpmPositionManager.this, poolController.getLoadResult(), item.getAdPositionType());
                    dispatchLoadResult(HighEcpmPositionManager.this, true, position, item);
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618587L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onAdFailed(String reason) {
                    long st = System.currentTimeMillis();
                    Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    removeActive(HighEcpmPositionManager.this, position);
                    // Continues the batch even on failure, so one failing pool does not stall the
                    // queue.
                    triggerProcessNext(HighEcpmPositionManager.this);
                    List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidConfig = item.getBidConfigs();
                    // A retry is considered only when the item has ad or bid configs; an item with
                    // neither is not retried after failing.
                    if ((adConfig != null && !adConfig.isEmpty()) || (bidConfig != null && !bidConfig.isEmpty())) {
                        // 如果有配置
                        dispatchLoadResult(HighEcpmPositionManager.this, false, position, item);
                    }
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618587L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            poolController.setSceneName(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            poolController.setConfig(item, requestTime, cacheTime);
            // The item leaves the queue only after setConfig, so fillPendingItems' head-of-queue
            // loop advances on the next iteration.
            pendingItems.remove(item);
            // Marked active after the controller is configured; hasActivePositions then keeps
            // processNext from ending the batch while this load runs.
            addActivePosition(position);
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断广告缓存是否已足够（缓存数不少于最小缓存数）
     *
     * @param item HighEcpmPositionConfigItem
     * @return boolean
     */
    private boolean needsFill(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long st = System.currentTimeMillis();
        String position = String.valueOf(item.getAdPositionType());
        // Counts cached ads for the position from the shared AdCache3 tracker; the second argument
        // is passed as true.
        int cacheCount = AdCache3.getTracker().getCount(position, true);
        // True means the cache is full enough: with minCacheCount 2, a count of 2 or 3 gives true
        // and 1 gives false.
        boolean result = cacheCount >= item.minCacheCount;
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 处理加载结果
     *
     * @param succeed  是否成功
     * @param position String
     * @param item     HighEcpmPositionConfigItem
     */
    private void handleLoadResult(boolean succeed, String position, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long st = System.currentTimeMillis();
        // Only success resets the count; a failure keeps it so the next delay is longer.
        if (succeed) {
            resetRetryCount(position);
        }
        
        // 先判断缓存够不够
        if (needsFill(item)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 再判断是否忙
        if (loadingPositions.contains(position)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 加载
        int retryCount = getRetryCount(position) + 1;
        int delay = computeDelay(retryCount, item);
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        // retryCount is captured in the lambda, and retryLoad stores it only if it still needs to
        // load.
        HandlerUtils.postToMainDelayed(() -> retryLoad(item, position, retryCount), delay);
        // Marks the position as waiting, which also blocks requestAd for it until retryLoad runs.
        loadingPositions.add(position);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 重试加载广告
     *
     * @param item       HighEcpmPositionConfigItem
     * @param position   String
     * @param retryCount int
     */
    private void retryLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String position, int retryCount) {
        long st = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cache may have been filled by other loads during the delay, in which case the retry
        // is cancelled and its counter cleared.
        if (needsFill(item)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetryCount(position);
            loadingPositions.remove(position);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stores the attempt number before loading so a failure of this attempt gets the next,
        // longer delay.
        setRetryCount(position, retryCount);
        // Cleared before loadPosition so that this load's own result can schedule the next retry.
        loadingPositions.remove(position);
        // Goes through loadPosition, which is subject to the AdPreloadManager gate and to config
        // expiry; if the gate is closed, no further retry is scheduled.
        loadPosition(position);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 分发监听事件
     * @param adInfoBean AdInfoBean
     * @param sceneName 广告位类型
     */
    private void notifyListeners(AdInfoBean adInfoBean, int sceneName) {
        long st = System.currentTimeMillis();
        for (MessageListener<AdInfo2> listener : listeners) {
            // Each listener gets its own AdInfo2 wrapping the same bean, the constant 2 and the
            // position type.
            listener.onEvent(new AdInfo2(adInfoBean, 2, sceneName));
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 计算重试延时（毫秒），按步长递增，不超过最大时长
     *
     * @param retryCount int
     * @param item       HighEcpmPositionConfigItem
     * @return int
     */
    public static int computeDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long st = System.currentTimeMillis();
        // Divisor for the gap between retries, at least 1, so stepCount 0 or 1 makes the second
        // retry jump straight to maxDuration.
        int stepCount = Math.max(1, item.stepCount - 1);
        int max = item.maxDuration;
        int min = item.minDuration;
        // Integer division: min 5, max 30, stepCount 4 gives a divisor of 3 and a step of 8, not
        // 8.33.
        int step = (max - min) / stepCount;
        // With min 5, max 30, stepCount 6 the step is 5: retry 1 gives 5, retry 3 gives 15, and
        // retry 7 would give 35 but is capped at 30.
        int delay = Math.min(min + (retryCount - 1) * step, max);
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + step + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Converts the configured units to milliseconds, so 30 becomes 30000; very large durations
        // can overflow int here.
        int result = delay * 1000;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 处理下一个任务
     */
    private void processNext() {
        long st = System.currentTimeMillis();
        // The head of the queue is processed next; processPendingItem removes it, so repeated
        // calls walk the queue.
        if (!pendingItems.isEmpty()) {
            processPendingItem(pendingItems.get(0));
        } else if (!hasActivePositions()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.compareAndSet(true, false);
            // AdPreloadManager is started once the batch is done, in the same way as in
            // fillPendingItems.
            AdPreloadManager.getInstance().start();
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断是否有活跃的广告
     *
     * @return boolean
     */
    private boolean hasActivePositions() {
        long st = System.currentTimeMillis();
        try {
            // Read lock only, so concurrent checks don't block each other; writers in add and
            // remove wait for it.
            cacheLock.readLock().lock();
            return activePositions.size() > 0;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 不会为空
     *
     * @param config HighEcpmPositionConfigBean
     * @return List<HighEcpmPositionConfigItem>
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> gatherConfigs(HighEcpmPositionConfigBean config) {
        long st = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> tConfigs = new ArrayList<>();
        
        // Pool configs come first and error-pool configs follow, so matching code that stops at
        // the first hit prefers a pool config.
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            tConfigs.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            tConfigs.addAll(config.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Never null, but empty when the bean has neither list; config itself must not be null.
        return tConfigs;
    }
    
    /**
     * 按广告位查找未过期配置中的配置项
     *
     * @param position String
     * @return 找不到时为 null
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findConfigItem(String position) {
        long st = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = PositionConfigCache.getHighEcpmConfig();
        // A config older than 12 hours, or never fetched successfully in this process, yields null
        // even if it is cached.
        if (!isConfigExpired(bean)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : gatherConfigs(bean)) {
                // First item whose type string equals position wins, following the order set by
                // gatherConfigs.
                if (String.valueOf(item.getAdPositionType()).equals(position)) {
                    long elapsed = System.currentTimeMillis() - st;
                    if (elapsed > 1705300618590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
    
    /**
     * 移除一个请求的位置
     *
     * @param location String
     */
    private void removeActivePosition(String location) {
        long st = System.currentTimeMillis();
        // Write lock so removal can't interleave with isPositionActive or hasActivePositions
        // reads.
        cacheLock.writeLock().lock();
        try {
            activePositions.remove(location);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 添加活动位置
     *
     * @param position String
     */
    private void addActivePosition(String position) {
        long st = System.currentTimeMillis();
        // Write lock for the same reason as removal; adding an active position is what holds back
        // the end of a batch in processNext.
        cacheLock.writeLock().lock();
        try {
            activePositions.add(position);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 是否已经有这个位置的请求存在
     *
     * @param position String
     * @return boolean
     */
    private boolean isPositionActive(String position) {
        long st = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            return activePositions.contains(position);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    /**
     * 重置重试次数
     *
     * @param position String
     */
    private void resetRetryCount(String position) {
        long st = System.currentTimeMillis();
        // Stores 0 rather than removing the key, so getRetryCount finds a value afterwards.
        retryCounts.put(position, 0);
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 设置重试次数
     *
     * @param position   String
     * @param retryCount int
     */
    private void setRetryCount(String position, int retryCount) {
        long st = System.currentTimeMillis();
        // Overwrites any earlier value; the caller supplies the already-incremented number.
        retryCounts.put(position, retryCount);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取重试次数
     *
     * @param position String
     * @return int
     */
    private int getRetryCount(String position) {
        long st = System.currentTimeMillis();
        // Ensures a non-null entry first, so the intValue call below cannot fail on a missing or
        // null-mapped key.
        initRetryCount(position);
        int r = retryCounts.get(position).intValue();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
    
    /**
     * 初始化重试计数
     *
     * @param position String
     */
    private void initRetryCount(String position) {
        long st = System.currentTimeMillis();
        // Covers both a missing key and a key mapped to null, which HashMap allows.
        if (!retryCounts.containsKey(position)) {
            retryCounts.put(position, 0);
        } else if (retryCounts.get(position) == null) {
            retryCounts.put(position, 0);
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private void fillPendingItems(final int requestCount) {
        long st = System.currentTimeMillis();
        // An empty batch ends at once: the flag is cleared and AdPreloadManager starts.
        if (pendingItems == null || pendingItems.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading.compareAndSet(true, false);
            AdPreloadManager.getInstance().start();
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> unnecessaryFills = new ArrayList<>();
        // Drops items whose caches already meet minCacheCount; only short positions stay queued.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem it : pendingItems) {
            if (needsFill(it)) {
                unnecessaryFills.add(it);
            }
        }
        pendingItems.removeAll(unnecessaryFills);
        // Every queued position was already full, so the batch ends just as it would for an empty
        // queue.
        if (pendingItems.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreloadManager.getInstance().start();
            loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - st;
            if (elapsed > 1705300618589L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 每次处理队首的配置，最多处理 requestCount 个
        int count = pendingItems.size() < requestCount ? pendingItems.size() : requestCount;
        for (int i = 0; i < count; i++) {
            // processPendingItem can drain the queue by skipping active items, so the loop can end
            // before count iterations.
            if (pendingItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - st;
                if (elapsed > 1705300618589L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            // Reads index 0 on every pass because each processPendingItem call removes the item it
            // handled.
            processPendingItem(pendingItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618589L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static pass-through to the batch flag, used by the startLoad failure callback with the
     * manager passed explicitly.
     */
    public static AtomicBoolean getLoadingFlag(HighEcpmPositionManager m) {
        long st = System.currentTimeMillis();
        AtomicBoolean flag = m.loading;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }
    
    /**
     * Static pass-through to handleLoadResult, called from the controller callbacks in loadPoolAd
     * and processPendingItem.
     */
    public static void dispatchLoadResult(HighEcpmPositionManager m, boolean b, String s, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem i) {
        long st = System.currentTimeMillis();
        m.handleLoadResult(b, s, i);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static pass-through to loadPoolAd, used by the loadPosition and refreshPosition callbacks.
     */
    public static void invokeLoadPoolAd(HighEcpmPositionManager m, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem i) {
        long st = System.currentTimeMillis();
        m.loadPoolAd(i);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static pass-through to fillPendingItems, used by startLoad after the queue has been
     * replaced.
     */
    public static void fillPending(HighEcpmPositionManager m, int k) {
        long st = System.currentTimeMillis();
        m.fillPendingItems(k);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Sets lastFetchTime and returns the value passed in; the config callbacks call it after a
     * successful server fetch.
     */
    public static long setLastFetchTime(HighEcpmPositionManager m, long l) {
        long st = System.currentTimeMillis();
        m.lastFetchTime = l;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }
    
    /**
     * Static pass-through to needsFill; true means the position's cache count has reached
     * minCacheCount.
     */
    public static boolean checkNeedsFill(HighEcpmPositionManager m, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem x) {
        long st = System.currentTimeMillis();
        boolean result = m.needsFill(x);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Static pass-through to processNext, called by batch load callbacks so the queue keeps
     * moving.
     */
    public static void triggerProcessNext(HighEcpmPositionManager m) {
        long st = System.currentTimeMillis();
        m.processNext();
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static pass-through to removeActivePosition, taking the write lock on activePositions.
     */
    public static void removeActive(HighEcpmPositionManager m, String s) {
        long st = System.currentTimeMillis();
        m.removeActivePosition(s);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Static pass-through to notifyListeners with the load result and position type.
     */
    public static void dispatchListeners(HighEcpmPositionManager m, AdInfoBean b, int x) {
        long st = System.currentTimeMillis();
        m.notifyListeners(b, x);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Sets cacheTime and returns the value passed in; it is called on both success and failure of
     * a server fetch.
     */
    public static long setCacheTime(HighEcpmPositionManager m, long x) {
        long st = System.currentTimeMillis();
        m.cacheTime = x;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }
    
    /**
     * Raw-typed setter that stores the caller's list itself as the queue, so later removals mutate
     * that same list.
     */
    public static List setPendingItems(HighEcpmPositionManager m, List x) {
        long st = System.currentTimeMillis();
        m.pendingItems = x;
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return x;
    }
    
    /**
     * Static pass-through to gatherConfigs, returning the merged pool and error-pool items as a
     * new list.
     */
    public static List collectConfigs(HighEcpmPositionManager m, HighEcpmPositionConfigBean c) {
        long st = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = m.gatherConfigs(c);
        long elapsed = System.currentTimeMillis() - st;
        if (elapsed > 1705300618590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
