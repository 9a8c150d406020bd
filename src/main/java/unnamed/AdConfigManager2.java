/*
 * Holds the process-wide ad configuration: product-to-position mappings, price coefficients,
 * sampling and whitelist settings for reporting, and per-ad-type position settings. Data arrives
 * by three routes: position mappings from the local cache, a bundled asset or a remote loader; the
 * global AdConfig8 from a recent cache or a remote request, always passed through applyConfig; and
 * a strategy inventory from AdStrategyManager, limited to one request at a time. init should run
 * first, to seed defaults and start or defer the mapping fetch, and scheduleFetch releases a
 * deferred fetch. Several getters read the cached AdConfig8 from PositionConfigCache on every call
 * rather than reading fields of this object.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

// 广告配置管理器
public class AdConfigManager2 {
    
    /**
     * Guards productPositions and defaultPositions: getPositionId and hasPosition take the read
     * lock, and the remote and asset loaders take the write lock. positionConfigs and the scalar
     * fields are not covered by it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    /**
     * Product ID to position ID mappings from the remote loader. When this map is non-empty,
     * lookups use it instead of defaultPositions. Loads add to it and never clear it, so a product
     * missing from a later load keeps its old position.
     */
    private final Map<String, String> productPositions = new HashMap<>();
    
    /**
     * Set from config.wiPrice in applyConfig. It stays null until then, and getFloorRatio turns
     * null into 1.
     */
    private BigDecimal floorRatio;
    // 价格系数（默认1）
    private BigDecimal priceMultiplier;
    // 不使用共享池的广告位列表
    private List<String> allowedSources;
    /**
     * Copied from adReqFreqConfig.clientBid in applyConfig. It stays false until a config that has
     * adReqFreqConfig is applied, and it is returned by both isTestMode and useExtendedBidRequest.
     */
    private boolean testMode;
    // 禁用广告标记
    private boolean adsDisabled;
    // 项目ID
    private String source;
    // 竞价类型
    private Integer bidType;

    // 默认配置映射
    private final Map<String, String> defaultPositions = new HashMap<>();

    // 位置广告类型配置
    private final Map<Integer, AdConfig8.PositionAdConfig> positionConfigs = new HashMap<>();

    // 上次获取配置时间（毫秒）
    private long lastFetchTime = -1;
    // 配置刷新间隔
    private static final long CACHE_TTL_MS = 5 * 60 * 1000L;
    /**
     * Twelve hours. shouldShowAd uses it to decide when to fetch AdConfig8 again, and
     * refreshIfStale uses it to decide when to request the strategy again.
     */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L;
    // 上次刷新时间
    private long lastRefreshTime = -1;
    // 已触发过请求的广告位
    private static final Set<String> requestedPositions = new HashSet<>();
    
    // 采样率（百分比）
    public int sampleRate = 100;

    /**
     * List of ad types that shouldShowAd always accepts, bypassing random sampling. It stays null
     * until applyConfig runs, which then sets it from config.uploadMissPosition or to an empty
     * list when the config is null.
     */
    public List<String> whitelist;
    /**
     * Replaced by config.bidCacheLimit on every applied config. getMaxCacheSize substitutes 3 for
     * any value below 1, so a config value of 0 still yields 3.
     */
    public int retryCount = 3; // 默认3
    
    /**
     * Set by init when a mapping fetch is not allowed at startup. scheduleFetch clears it and runs
     * the fetch once, so later scheduleFetch calls do nothing until init sets it again.
     */
    private boolean fetchPending = false;

    /**
     * True while a strategy request started by loadConfigRemote is in flight. Only onConfigLoaded
     * and handleError reset it, so if neither callback runs, no further strategy request can
     * start.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Raised and lowered inside refreshConfig around the cached-config check.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Error path of the strategy request. Besides logging, it releases the in-flight flag and sets
     * lastRefreshTime to 0. That zero makes the next refreshIfStale call, reached from
     * shouldShowAd, retry at once instead of waiting twelve hours.
     */
    private void handleError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        requesting.set(false);
        lastRefreshTime = 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads bidType from the AdSourceIDConfig that AdSourceConfigManager returns for a fixed key.
     * If no config is found, bidType keeps its previous value, which may still be null; getBidType
     * then falls back to 1.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigManager.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks PositionConfigLoader for the product-to-position list and reports how long the request
     * took through a BookRecord timed with uptimeMillis. The callback may run later on another
     * thread, which is why the map update takes the write lock.
     */
    private void fetchProductPositions() {
        long startTime = System.currentTimeMillis();
        final BookRecord record= new BookRecord();
        record.setStartMillis(SystemClock.uptimeMillis());
        PositionConfigLoader.getInstance(AppSdk.getApplication())
                .loadProdIdMapping(new ResultCallback<List<AdProdID2PosAdIDBean>>() {
                    @Override
                    public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                        long callbackStart = System.currentTimeMillis();
                        // An empty list leaves both maps unchanged and sends no timing event, so
                        // defaultPositions keeps serving lookups.
                        if (data.isEmpty()) {
                            long elapsed = System.currentTimeMillis() - callbackStart;
                            if (elapsed > 1705300618632L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        record.setEndMillis(SystemClock.uptimeMillis());
                        record.setRank(0);
                        EventReporter2.timeEvent(record);
                        try {
                            lock.writeLock().lock();
                            for (int i = 0; i < data.size(); i++) {
                                AdProdID2PosAdIDBean mapping = data.get(i);
                                productPositions.put(mapping.productID, mapping.positionId);
                            }
                            // Only a non-empty result replaces the defaults. Clearing
                            // defaultPositions here is harmless because lookups switch to
                            // productPositions as soon as it holds any entry. The merged map is
                            // then persisted, and loadDefaultPositions reads it back on the next
                            // init.
                            if (!productPositions.isEmpty()) {
                                defaultPositions.clear();
                                PositionConfigCache.saveAdSourceIds(productPositions);
                            }
                        } finally {
                            lock.writeLock().unlock();
                            long elapsed = System.currentTimeMillis() - callbackStart;
                            if (elapsed > 1705300618632L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        long callbackStart = System.currentTimeMillis();
                        // A rank of -1 marks the timing event as a failure. A success uses rank 0.
                        // The maps are left untouched on failure.
                        record.setRank(-1);
                        record.setEndMillis(SystemClock.uptimeMillis());
                        EventReporter2.timeEvent(record);
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1705300618632L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Seeds defaultPositions from the mapping persisted by an earlier successful fetch. When
     * nothing is persisted, it parses the bundled asset on a background task instead, so lookups
     * made right after init may still find the map empty and get the key back unchanged.
     */
    private void loadDefaultPositions() {
        long startTime = System.currentTimeMillis();
        Map<String, String> adSourceIdMap = PositionConfigCache.getAdSourceIdMap();
        if (adSourceIdMap != null && !adSourceIdMap.isEmpty()) {
            defaultPositions.putAll(adSourceIdMap);
        } else {
            TaskExecutor.executeAsync(() -> {
                loadAssetPositions();
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses a JSON array of AdProdID2PosAdIDBean from an app asset into defaultPositions. A parse
     * failure only prints the stack trace and leaves the map as it was. The write lock is released
     * on the normal path and also in the catch block before the throwable is rethrown.
     */
    private void loadAssetPositions() {
        long startTime = System.currentTimeMillis();
        String assetData = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (assetData != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(assetData, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    lock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        defaultPositions.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable e) {
                    lock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618634L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                lock.writeLock().unlock();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618634L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the strategy again when lastRefreshTime is 0, which handleError sets after a
     * failure, or when the last success is more than twelve hours old. The initial value -1 never
     * triggers a request here. For example, with lastRefreshTime at 1,000 ms and elapsedRealtime
     * at 43,200,001 ms, the difference of 43,199,001 ms is under twelve hours, so nothing is sent.
     */
    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();
        if (lastRefreshTime == 0 || lastRefreshTime > 0 && SystemClock.elapsedRealtime() - lastRefreshTime > REFRESH_INTERVAL_MS) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadConfigRemote();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the strategy request. It frees the in-flight flag before persisting the
     * inventory, then stamps lastRefreshTime with elapsedRealtime, which starts the twelve-hour
     * window checked in refreshIfStale.
     */
    private void onConfigLoaded(Inventory inventory) {
        long startTime = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(inventory));
        }
        requesting.set(false);
        PositionConfigCache.saveAdConfig(inventory);
        lastRefreshTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies a global config into this manager's fields and broadcasts it as a StateHolder on the
     * default EventBus. The event is posted even when config is null, so subscribers must handle a
     * null config.
     */
    private void applyConfig(AdConfig8 config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            this.whitelist = config.uploadMissPosition;
            // A missing uploadRate means 100. Since shouldShowAd compares a draw from 0 to 98
            // against this value, 100 accepts every draw.
            this.sampleRate = config.uploadRate != null ? config.uploadRate : 100;
            
            if (config.adReqFreqConfig != null) {
                this.allowedSources = config.adReqFreqConfig.unusedSharePoolPositionList;
                this.testMode = config.adReqFreqConfig.clientBid;
            }
            
            // floorRatio is assigned before priceMultiplier. If only the second constructor
            // throws, the floor ratio is updated and the multiplier keeps its old value. If the
            // first throws, neither changes.
            try {
                this.floorRatio = new BigDecimal(config.wiPrice);
                this.priceMultiplier = new BigDecimal(config.faPrice);
            } catch (Exception e) {
            }
            
            String sourceConfigJson = config.appSourceConfig;
            this.source = config.projectId;

            // Only a non-empty source-config JSON triggers the reinit chain: persist the JSON,
            // reset AdSourceConfigManager, reinit every ad source, then reread bidType from the
            // fresh source config. An exception anywhere in the last two steps is swallowed, and
            // bidType then keeps its previous value.
            if (!TextUtils.isEmpty(sourceConfigJson)) {
                PositionConfigCache.saveAdSourceConfigJson(sourceConfigJson);
                AdSourceConfigManager.reset();
                try {
                    AdSourceManager.requireInstance().initAll();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            
            if (config.positionAdTypeConfigs != null) {
                if (!config.positionAdTypeConfigs.isEmpty()) {
                    // Entries are keyed by adType. A later entry with the same type overwrites an
                    // earlier one, and types absent from this config keep whatever entry an
                    // earlier config stored.
                    for (AdConfig8.PositionAdConfig positionConfig : config.positionAdTypeConfigs) {
                        this.positionConfigs.put(positionConfig.adType, positionConfig);
                    }
                }
            }

            LoaderCache.updateConfig(config);
            retryCount = config.bidCacheLimit;
        } else {
            // 默认值
            this.whitelist = new ArrayList<>();
            this.sampleRate = 100;
        }
        EventBus.getDefault().post(new StateHolder(config));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 构造函数
    private AdConfigManager2() {
        // Runs once, when InstanceHolder creates the single instance, and registers a new
        // AdCacheController at that point.
        new AdCacheController().register2();
    }
    
    // 单例模式
    public static AdConfigManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigManager2 manager = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }
    
    // 单例持有者
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which the JVM does once and with
         * thread safety on the first call to getInstance, so the manager is built lazily and only
         * once.
         */
        private final static AdConfigManager2 instance = new AdConfigManager2();

        private InstanceHolder() {
        }
        
        public static AdConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager2 manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    // 获取产品对应的广告位ID
    public String getPositionId(String positionKey) {
        // Resolves a key to a position ID. If the remote mapping is non-empty, it alone is
        // consulted, otherwise the defaults are. The key itself is returned whenever no mapping
        // gives a non-empty value; for example, with "p1" mapped to "" or not mapped at all, the
        // result is "p1".
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            
            Map<String, String> currentDefaults = this.defaultPositions;
            Map<String, String> currentProductPositions = this.productPositions;
            Map<String, String> mapToUse;
            
            if (currentProductPositions != null && !currentProductPositions.isEmpty()) {
                mapToUse = this.productPositions;
            } else {
                mapToUse = currentDefaults;
            }
            
            if (mapToUse != null && mapToUse.containsKey(positionKey)) {
                String value = mapToUse.get(positionKey);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            
            return positionKey;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    // 获取价格底线比例
    public BigDecimal getFloorRatio() {
        // Lazily turns a null ratio into 1 and keeps that value, so until applyConfig parses
        // wiPrice the result is 1.
        long startTime = System.currentTimeMillis();
        // 默认1
        if (floorRatio == null) {
            floorRatio = BigDecimal.valueOf(1);
        }
        BigDecimal ratio = floorRatio;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }
    
    // 检查广告位是否在列表中
    public boolean isInAllowedSources(String source) {
        // Returns true only when the source is non-empty and is listed in allowedSources. Both an
        // empty source and an unset or empty list give false.
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(source)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        
        if (allowedSources != null && allowedSources.size() > 0) {
            boolean allowed = allowedSources.contains(source);
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return allowed;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
    
    // 是否启用竞价缓存
    public boolean isAdEnabled() {
        long startTime = System.currentTimeMillis();
        // Once disableAds has been called, this returns true without reading the cached config.
        // Otherwise the result comes from bidCacheStatus in the cached AdConfig8, and false is
        // used when that config or its adReqFreqConfig is missing.
        if (adsDisabled) {
            Logger.info(EventReporter2.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
            boolean enabled = adConfig != null && adConfig.adReqFreqConfig != null ? adConfig.adReqFreqConfig.bidCacheStatus : false;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }
    
    // 获取竞价类型
    public int getBidType() {
        // Loads bidType on first use if applyConfig has not set it yet. A lookup that still finds
        // nothing yields 1 and is retried on the next call.
        long startTime = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        int type = bidType != null ? bidType : 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // 获取重试次数，小于1时返回3
    public int getMaxCacheSize() {
        // For example, a bidCacheLimit of 0 gives 3, and 5 gives 5.
        long startTime = System.currentTimeMillis();
        int count = this.retryCount;
        if (count < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }
    
    // 检查是否有产品映射
    public boolean hasPosition(String productId) {
        // Picks the map the same way getPositionId does, but tests only for the key. A key mapped
        // to an empty value therefore counts as present here, while getPositionId returns the key
        // itself for it.
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            
            Map<String, String> currentProductPositions = this.productPositions;
            Map<String, String> currentDefaults = this.defaultPositions;
            Map<String, String> mapToUse;
            
            if (currentProductPositions != null && !currentProductPositions.isEmpty()) {
                mapToUse = this.productPositions;
            } else {
                mapToUse = currentDefaults;
            }
            
            if (mapToUse == null) {
                return false;
            }
            
            return mapToUse.containsKey(productId);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    
    // 检查是否在测试模式
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        boolean mode = testMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mode;
    }
    
    // 客户端直接向广告平台竞价 (与 GDT/快手的 isTestMode 同一开关)
    public boolean useExtendedBidRequest() {
        return isTestMode();
    }

    // 穿山甲 primeRit/adloadSeq: 全局配置中没有对应字段, 不开启
    public boolean isPrimeRitEnabled() {
        return false;
    }

    // 获取IP
    public String getIp() {
        // Returns the ip of the cached AdConfig8, or an empty string when nothing is cached.
        long startTime = System.currentTimeMillis();
        AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
        String key = adConfig == null ? "" : adConfig.ip;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
    
    // 获取媒体ID
    public String getChannelId() {
        // Returns ksMediaId from the cached AdConfig8, or an empty string when nothing is cached.
        long startTime = System.currentTimeMillis();
        AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
        String channelId = adConfig == null ? "" : adConfig.ksMediaId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }
    
    // 获取项目ID
    public String getSource() {
        long startTime = System.currentTimeMillis();
        // Holds config.projectId from the last applied non-null config, and null before any config
        // has been applied.
        String value = source;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    
    // 禁用广告
    public void disableAds() {
        long startTime = System.currentTimeMillis();
        // The flag is never cleared here, so it lasts for the life of the process.
        adsDisabled = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 空方法
    public void doNothing() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 初始化
    public void init() {
        // Reloads ad-source settings before seeding the default positions. The remote mapping
        // fetch is considered only when the app config is enabled. It is posted to the main thread
        // after 3000 ms when startup fetching is allowed and review mode is off; otherwise it
        // waits for scheduleFetch.
        long startTime = System.currentTimeMillis();
        AdSourceConfigManager.reload();
        loadDefaultPositions();
        
        if (AppSdk.getAppConfig().isEnabled()) {
            if (AppSdk.canFetchOnStart() && !AppSdk.getAppConfig().isReviewMode()) {
                HandlerUtils.postToMainDelayed(() -> fetchProductPositions(), 3000);
            } else {
                fetchPending = true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 调度获取
    public void scheduleFetch() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before posting, so two quick calls schedule only one fetch.
        if (fetchPending) {
            fetchPending = false;
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    fetchProductPositions();
                    long elapsed = System.currentTimeMillis() - runStart;
                    if (elapsed > 1705300618632L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the cached AdConfig8 when one exists, the build is not debug, and the cache was saved
     * less than 1,800,000 ms (30 minutes) ago. For example, a save 10 minutes old is applied
     * directly and stamps lastFetchTime, while one 40 minutes old falls through to fetchConfig.
     */
    public void refreshConfig() {
        long startTime = System.currentTimeMillis();
        refreshing.set(true);
        AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
        if (adConfig != null && !AppSdk.isDebug()) {
            long lastSaveTime = PositionConfigCache.getLastSaveTime();
            if (lastSaveTime > 0 && System.currentTimeMillis() - lastSaveTime < 1800000L) {
                refreshing.set(false);
                applyConfig(adConfig);
                lastFetchTime = SystemClock.elapsedRealtime();
                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618633L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        refreshing.set(false);
        fetchConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取配置
    public void fetchConfig() {
        long startTime = System.currentTimeMillis();
        final AdConfigRepository repository = AdConfigRepository.getInstance(AppSdk.getApplication());
        repository.requestConfig(new ResultCallback<AdConfig8>() {
            @Override
            public void onSuccess(AdConfig8 config) {
                long callbackStart = System.currentTimeMillis();
                applyConfig(config);
                PositionConfigCache.saveShowCountRecords(config);
                lastFetchTime = SystemClock.elapsedRealtime();
                AdConfig8.AdReqFreqConfig freqConfig = config.adReqFreqConfig;
                if (freqConfig != null) {
                    StatsFacade.reportMetrics(freqConfig.freqTime, freqConfig.freqAdIdCeil, freqConfig.fillSkipRate, freqConfig.fillAudience);
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1705300618632L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String errMsg) {
                long callbackStart = System.currentTimeMillis();
                AdConfig8 cached = PositionConfigCache.getAdSourceRecords();
                applyConfig(cached);
                // A value of 0 makes shouldShowAd fetch again once elapsedRealtime passes twelve
                // hours. For example, a device up for 13 hours retries on the next call, while one
                // up for 2 hours does not.
                lastFetchTime = 0;
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1705300618632L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadConfigRemote() {
        long startTime = System.currentTimeMillis();
        // 原子操作确保同一时间只有一个请求
        if (requesting.compareAndSet(false, true)) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().requestStrategy(inventory -> onConfigLoaded(inventory), e -> handleError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether to request the strategy now or treat the stored one as current. A request is
     * sent straight away when no config is ready or the build is debug. Otherwise the request is
     * skipped, and lastRefreshTime is stamped as if it had succeeded, in two cases: on devices
     * where DeviceInfo2.isManufacturerTwo() holds during 00:00–00:10, or when the timestamp stored
     * in MMKV is less than 7,200,000 ms (2 hours) old.
     */
    public void scheduleNightlyRefresh() {
        long startTime = System.currentTimeMillis();
        // 检查缓存是否有效，避免无意义请求
        boolean configReady = PositionConfigCache.isConfigReady();
        if (configReady && !AppSdk.isDebug()) {
            Calendar calendar = Calendar.getInstance();
            // Calendar field 11 is HOUR_OF_DAY and field 12 is MINUTE.
            int hourOfDay = calendar.get(11);
            int minute = calendar.get(12);
            // 0点至0点10分之间延迟请求
            if (DeviceInfo2.isManufacturerTwo() && hourOfDay == 0 && minute >= 0 && minute <= 10) {
                Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastRefreshTime = SystemClock.elapsedRealtime();
            } else {
                boolean hasValidCache = false;
                long lastRequestTime = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // For example, a stored time 90 minutes old counts as valid. A stored time of 0,
                // meaning the key is absent, or 3 hours old sends a request.
                if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < 7200000) {
                    hasValidCache = true;
                }
                if (hasValidCache) {
                    Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    lastRefreshTime = SystemClock.elapsedRealtime();
                } else {
                    loadConfigRemote();
                }
            }
        } else {
            loadConfigRemote();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断是否需要上报
    public boolean shouldShowAd(String adType) {
        // Reached on every call: it first fetches AdConfig8 again if the last fetch is over twelve
        // hours old, a check that -1 (never fetched) skips, and then gives the strategy the same
        // check through refreshIfStale. Whitelisted ad types always pass.
        long startTime = System.currentTimeMillis();
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > REFRESH_INTERVAL_MS) {
            fetchConfig();
        }
        refreshIfStale();
        if (whitelist != null && whitelist.contains(adType)) {
            Logger.debug(EventReporter2.tag, adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A draw lies between 0 and 98. With sampleRate 30, draws 0–29 pass, so about 30 of every
        // 99 calls return true. A rate of 0 rejects every call.
        Random random = new Random();
        int nextInt = random.nextInt(99);
        System.out.println(nextInt);
        Logger.debug(EventReporter2.tag, adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (nextInt < sampleRate) {
            Logger.debug(EventReporter2.tag, adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Logger.debug(EventReporter2.tag, adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // 每个广告位只触发一次策略请求
    public synchronized void onPriceMissing(String positionId) {
            long startTime = System.currentTimeMillis();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(positionId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618633L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (requestedPositions.contains(positionId)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618633L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (requesting.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618633L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!DeviceInfo2.isNetworkConnected(AppSdk.getApplication())) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestedPositions.add(positionId);
                loadConfigRemote();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    // 是否启用合并
    public boolean isUnifiedExpireEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
        // Reads mergeStatus from the cached config, and false is used when the config or its
        // adReqFreqConfig is missing.
        boolean enabled = adConfig != null && adConfig.adReqFreqConfig != null ? adConfig.adReqFreqConfig.mergeStatus : false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    // 获取共享ECPM
    public static Double getBidPrice() {
        long startTime = System.currentTimeMillis();
        AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
        Double bidPrice = adConfig != null && adConfig.adReqFreqConfig != null ? adConfig.adReqFreqConfig.shareEcpm : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPrice;
    }
    
    // 获取位置广告配置
    public AdConfig8.PositionAdConfig getPositionConfig(int adType) {
        long startTime = System.currentTimeMillis();
        // Ad types that no applied config has covered get
        // AdConfig8.PositionAdConfig.defaultConfig(). This map is read without taking the lock.
        AdConfig8.PositionAdConfig positionConfig = positionConfigs.containsKey(adType) ? positionConfigs.get(adType) : AdConfig8.PositionAdConfig.defaultConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfig;
    }

    // 获取共享状态
    public static boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
        // Reads shareStatus from the cached config, and false is used when the config or its
        // adReqFreqConfig is missing.
        boolean enabled = adConfig != null && adConfig.adReqFreqConfig != null ? adConfig.adReqFreqConfig.shareStatus : false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
    
    // 获取风险显示ECPM
    public AdConfig8.RiskShowEcpm getBiddingConfig() {
        long startTime = System.currentTimeMillis();
        AdConfig8 adConfig = PositionConfigCache.getAdSourceRecords();
        // Returns null when nothing is cached or the cached config has no riskShowEcpm.
        AdConfig8.RiskShowEcpm riskShowEcpm = adConfig == null ? null : adConfig.riskShowEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskShowEcpm;
    }
    
    // 获取价格乘数
    public BigDecimal getPriceMultiplier() {
        long startTime = System.currentTimeMillis();
        // Like getFloorRatio, it keeps 1 as the value until applyConfig parses faPrice.
        if (priceMultiplier == null) {
            priceMultiplier = BigDecimal.valueOf(1);
        }
        BigDecimal multiplier = priceMultiplier;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return multiplier;
    }
}
