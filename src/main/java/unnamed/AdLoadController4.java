/*
 * Runs one ad position from request to show. start asks the config loader for the position's
 * configuration, with the inner ChainListener as the callback. When the config arrives, load
 * either wraps a cached loader in a single-node chain or builds the full chain through
 * AdLoadHelper, and the chain reports back to the same ChainListener. Its onAdLoaded and
 * onAdFailed update the loading, finished and success flags, pick the loader to show, and notify
 * the position listener and any extra listeners. Show calls then hand the chosen AdLoader the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 一个广告位的加载控制（也叫 AdSource、AdLoader2）：取广告位配置，用 AdLoadHelper 建加载链并启动，
 * 链上的结果经 {@link #getAdCallback()} 回来，选出可展示的加载器后通知外部回调；展示时交给该加载器。
 */
public class AdLoadController4 {
    /** 广告位配置取不到 */
    public static final int ERROR_NO_CONFIG = 500;
    /** 配置里没有可用的广告源 */
    public static final int ERROR_NO_LOADER = 501;

    private final Context context;
    private final TokenHolder token;
    /**
     * Not final, because show replaces it when given a non-null view state. It is never null,
     * because the constructor falls back to a new AdViewState.
     */
    private AdViewState config;
    private final AdEventListener3 listener;
    /**
     * The single callback object for the config result and for the chain's load and show events;
     * the extra listeners added through attachListener live on it.
     */
    private final ChainListener chainListener = new ChainListener();
    private final String logTag;
    /**
     * Grows with every appendLog call and is never cleared here, so getMetrics returns the history
     * of every load of this controller.
     */
    private final StringBuilder log = new StringBuilder();

    /**
     * Regenerated by each start, so the request states and snapshot body of one load are kept
     * apart from the next load's.
     */
    private String requestId;
    private String sceneName;
    private PositionConfigBean positionConfig;
    private AdChainNode loaderManager;
    private AdLoader currentLoader;
    private AdLoader pendingLoader;
    /**
     * Loaders kept ready for showing; getAvailableLoader and pickLoader choose among them by ecpm,
     * and destroy releases them all.
     */
    private final List<AdLoader> cachedLoaders = new ArrayList<>();
    /**
     * Per-placement counts, raised by recordLoad, requestLoad and incrementCounter alike.
     */
    private final Map<String, Integer> loadCounts = new HashMap<>();
    private final Map<String, RegionLookup.LookupResult> prices = new HashMap<>();
    private final Map<String, Boolean> loadStates = new HashMap<>();
    private final Set<String> cachedPlacements = new HashSet<>();
    private final Set<String> donePlacements = new HashSet<>();
    /**
     * Placement ids turned off through setLoaderEnabled(false).
     */
    private final Set<String> lockedSlots = new HashSet<>();
    private final Map<String, LoaderState> requestStates = new HashMap<>();
    private AdInfoBean loadResult;
    /** 广告位请求漏斗的统计 */
    private final AdPositionLoader positionTracker;
    private TrackRecord eventListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private BottomAdItemHolder bottomItem;
    private boolean preload;

    /**
     * Volatile, so a change made on one thread is seen on another. start sets it, and fail,
     * onAdLoaded, clearLoadingFlag and resetLoadState clear it; while it is true, start returns at
     * once.
     */
    private volatile boolean loading;
    private volatile boolean loadFinished;
    private boolean loadSucceeded;
    private boolean destroyed;
    private boolean timeoutFlag;
    private boolean retryFlag;

    /** 不带监听者: 用 attachListener 再加 (AdCache, HighEcpmPositionManager) */
    public AdLoadController4(Context context, TokenHolder token, AdViewState config) {
        this(context, token, config, null);
    }

    public AdLoadController4(Context context, TokenHolder token, AdViewState config, AdEventListener3 listener) {
        this.context = context;
        this.token = token;
        this.config = config != null ? config : new AdViewState();
        this.listener = listener;
        // Built once from the position id, so it reads YG.AdLoad.null when the token is null.
        this.logTag = "YG.AdLoad." + getPositionId();
        // An id exists before any start, though start replaces it.
        this.requestId = UUID.randomUUID().toString();
        // The funnel tracker is bound to the position id at construction and reused across loads.
        this.positionTracker = new AdPositionLoader(getPositionId());
    }

    // ---------------------------------------------------------------- load

    /** 加载广告位：取配置、建链、启动 */
    public void start() {
        // Repeat calls during a load are dropped, and a destroyed controller never loads again.
        if (destroyed || loading) {
            return;
        }
        // Set before the config request, so a second start cannot issue another request while this
        // one is outstanding.
        loading = true;
        loadFinished = false;
        loadSucceeded = false;
        requestId = UUID.randomUUID().toString();
        appendLog("start " + getPositionId());
        Logger.info(logTag, "load position " + getPositionId());
        // The funnel start is recorded only once the SDK config exists; the load goes on either
        // way.
        if (AppSdk.getAppConfig() != null) {
            positionTracker.recordStart(this, getPositionId(), sceneName);
        }
        // chainListener travels as the request options, which is how onConfigLoaded and
        // onConfigFailed come back to this controller.
        ScoreReport request = ScoreReport.builder().withName(getPositionId()).withStatus(0).withCount(1)
                .withOptions(chainListener).build();
        PositionConfigLoader.getInstance(context).loadConfig(request);
    }

    /** 用取到的配置建链并启动 */
    public void load(PositionConfigBean positionConfig) {
        // positionConfig must not be null: it is dereferenced at once and kept for newSnapshot,
        // the key lookups and the cache checks.
        this.positionConfig = positionConfig;
        positionTracker.fillPositionInfo(positionConfig, sceneName);
        if (positionConfig.isAutoStrategy()) {
            positionTracker.applyAutoConfig(positionConfig);
        } else {
            positionTracker.applyConfig(positionConfig);
        }
        // 缓存里已有本广告位加载好的广告：只用它建一个单加载器的结点，不再请求各广告源
        AdLoader cached = AdLoaderSelector.loadBestAd(getPositionId(), this, null, false, true);
        if (cached != null) {
            // The cached loader is re-bound to this controller, the fresh requestId and
            // chainListener before its node is built, so its results reach this load's callbacks.
            cached.spawn(context, this, config, requestId, chainListener);
            loaderManager = AdChainLoader2.createAndLoad(newSnapshot(), cached);
            loaderManager.onRelease();
            return;
        }
        // 广告源登记表（各平台）在第一次加载时建立，AdLoadHelper 从中取广告源
        AdSourceManager.getInstance(AppSdk.getAppConfig());
        AdLoadHelper.LoadParams params = new AdLoadHelper.LoadParams();
        // requestId doubles as adSourceId, which ties the chain's nodes to this load.
        params.adSourceId = requestId;
        params.bidEnabled = positionConfig.isBidStrategy();
        params.context = context;
        params.positionConfig = positionConfig;
        params.request = this;
        params.pageTag = sceneName;
        AdChainNode chain = AdLoadHelper.loadAllItems(params);
        // No chain means no usable source, so the position listener and the extra listeners all
        // hear 501.
        if (chain == null) {
            failAll(ERROR_NO_LOADER, "no ad source for " + getPositionId());
            return;
        }
        loaderManager = chain;
        chain.onRelease();
    }

    private Snapshot newSnapshot() {
        // Packs everything a chain node needs to reach back: this controller, the position id, the
        // scene, the callback, the context and the view config, plus the strategy id, position
        // type and requestId. Needs positionConfig to be set, and each snapshot gets its own
        // RefCounter.
        Snapshot snapshot = new Snapshot();
        snapshot.setHolder(this);
        snapshot.setTag(getPositionId());
        snapshot.setLabel(sceneName);
        snapshot.setExtra(chainListener);
        snapshot.setContext(context);
        snapshot.setOwner(config);
        snapshot.setSubtitle(positionConfig.getStgId());
        snapshot.setIndex(positionConfig.getAdPositionType());
        snapshot.setBody(requestId);
        snapshot.setHandler(new Snapshot.RefCounter());
        return snapshot;
    }

    public void loadAd(Activity activity, int index) {
        // The activity and index are not used; a load starts only when no loader is ready to show.
        if (getAvailableLoader() == null) {
            start();
        }
    }

    public void postLoad() {
        // Same check as start's own guard, except that start also checks destroyed.
        if (!loading) {
            start();
        }
    }

    /** 只取结果，不展示：有可用加载器就直接回报 */
    public void showDebugToast() {
        if (getAvailableLoader() != null) {
            // With a ready loader, this replays the success path of ChainListener.onAdLoaded. That
            // resets the flags and notifies every listener again without a new request.
            chainListener.onAdLoaded();
        } else {
            start();
        }
    }

    private void fail(int code, String message) {
        // Ends the load as failed and tells the funnel tracker and the position listener. The
        // listener message joins code and text with a dash: code 501 and text x give 501-x. Extra
        // listeners are not told here; failAll and ChainListener.onAdFailed do that.
        loading = false;
        loadFinished = true;
        loadSucceeded = false;
        appendLog("failed " + code + " " + message);
        Logger.info(logTag, "load failed " + code + " " + message);
        positionTracker.onAdResult(this, null, new PairHolder(code, message));
        if (listener != null) {
            listener.onAdFailed(code + "-" + message);
        }
    }

    /** A failure before any loader ran: the listeners added by attachListener hear it as the position's listener does. */
    private void failAll(int code, String message) {
        fail(code, message);
        // Extra listeners get the same code-message text as the position listener.
        // ChainListener.onAdFailed, by contrast, passes them the bare message.
        for (AdEventListener3 extra : chainListener.extras) {
            extra.onAdFailed(code + "-" + message);
        }
    }

    // ---------------------------------------------------------------- show

    public void show(Activity activity, AdViewState viewState) {
        // A null view state keeps the current config.
        if (viewState != null) {
            this.config = viewState;
        }
        showOnActivity(activity);
    }

    public void showOnActivity(Activity activity) {
        AdLoader loader = getAvailableLoader();
        // When nothing is ready, the listener, if there is one, gets event 503, and no load is
        // started.
        if (loader == null) {
            if (listener != null) {
                listener.onAdEvent(new PairHolder(503, "no ad to show"));
            }
            return;
        }
        // Remembered so that handleAdClosed and later availability checks refer to the loader that
        // was actually shown.
        currentLoader = loader;
        loader.show(activity, 0);
    }

    /** 当前可展示的加载器：链上选出的优先，其次缓存里价格最高的 */
    public AdLoader getAvailableLoader() {
        // The loader already chosen wins as long as it is still ready.
        if (currentLoader != null && currentLoader.isReady()) {
            return currentLoader;
        }
        AdLoader best = null;
        if (loaderManager != null) {
            // The chain's first loader is a candidate only when it is ready, and cached loaders
            // replace it only at a strictly higher ecpm. Example: a ready head at 5 with ready
            // cached loaders at 8 and 3 yields the one at 8; a cached loader at 5 would not
            // displace the head.
            AdLoader head = loaderManager.peekFirst();
            if (head != null && head.isReady()) {
                best = head;
            }
        }
        for (AdLoader loader : cachedLoaders) {
            if (loader.isReady() && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        return best;
    }

    public void bindCurrentLoader() {
        currentLoader = getAvailableLoader();
    }

    public void handleAdClosed() {
        if (currentLoader != null) {
            // Only sets a flag on the current loader; isRestricted then treats that loader as not
            // showable.
            currentLoader.closed = true;
        }
    }

    public AdInfoBean getLoadResult() {
        return loadResult;
    }

    public void destroy() {
        // From here on, start returns at once, AdEventForwarder stops logging and
        // isPlacementActive is false. currentLoader is left as it is.
        destroyed = true;
        loading = false;
        if (loaderManager != null) {
            loaderManager.destroy();
            loaderManager.clearLoaders(true);
        }
        for (AdLoader loader : cachedLoaders) {
            loader.destroy();
        }
        cachedLoaders.clear();
    }

    // ---------------------------------------------------------------- chain support

    public void cacheLoader(String key, AdLoader loader) {
        // contains uses equals, so the same loader is never listed twice or sent to the shared
        // cache twice.
        if (loader != null && !cachedLoaders.contains(loader)) {
            loader.setLoadController(this);
            cachedLoaders.add(loader);
            // 放进它那一类的共享缓存（AdCache3），后来的请求从那里取
            TaskFactory.createTask(loader, this, logTag).execute(loader.getRecord(), loader);
        }
    }

    public void recycleLoader(String key, AdLoader loader) {
        // Identical to cacheLoader.
        cacheLoader(key, loader);
    }

    public boolean isLoaderCached(AdLoader loader) {
        return cachedLoaders.contains(loader);
    }

    public AdLoader findLoader(String key, String placementId, int index) {
        int i = 0;
        for (AdLoader loader : cachedLoaders) {
            // The index counts only ready loaders whose request id matches, or any ready loader
            // when placementId is null; because of short-circuiting, i grows only for those.
            // Example: index 1 returns the second such loader, or null when fewer exist.
            if (loader.isReady() && (placementId == null || placementId.equals(loader.getRequestId())) && i++ == index) {
                return loader;
            }
        }
        return null;
    }

    /** 取缓存里价格最高的可用加载器，remove 时从缓存拿走 */
    public AdLoader pickLoader(boolean remove, boolean forceFind) {
        AdLoader best = null;
        for (AdLoader loader : cachedLoaders) {
            // forceFind widens the choice to loaders that are loaded but not ready. Ties keep the
            // earlier loader because the comparison is strict.
            if ((loader.isReady() || forceFind && loader.isLoaded()) && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        // Removal only takes the loader off this list; it is not destroyed.
        if (best != null && remove) {
            cachedLoaders.remove(best);
        }
        return best;
    }

    public AdLoader getPendingLoader() {
        return pendingLoader;
    }

    public void setPendingLoader(AdLoader loader) {
        this.pendingLoader = loader;
    }

    /** 一次请求（请求 id）的状态，没有时新建 */
    public LoaderState getOrCreateState(String requestKey) {
        // Creates and stores a fresh state the first time a request key is used, so later calls
        // with the same key share that state.
        return requestStates.computeIfAbsent(requestKey, key -> new LoaderState());
    }

    public AdChainNode getLoaderManager() {
        return loaderManager;
    }

    /** 链上有结果：请求结束（有可用加载器时由链回报 onAdLoaded） */
    public void requestAd(String placementId) {
        // Adds nothing but a log line; the flags change only through the chain's callbacks.
        appendLog("request " + placementId);
    }

    public void showAd(String placementId) {
        markCached(placementId);
    }

    public void notifyLoaded(String placementId) {
        markCached(placementId);
    }

    /** 竞价的价格下限（广告位配置的 ecpm 下限），没有时为 null */
    public Double getBidLimitEcpm() {
        // null means no limit: there is no config, no item list, or no item with a positive limit.
        if (positionConfig == null || positionConfig.getAdConfig() == null) {
            return null;
        }
        for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
            // The first positive limit wins and is divided by 100, so a limit of 250 yields 2.5.
            if (item.getEcpmLimit() > 0) {
                return item.getEcpmLimit() / 100d;
            }
        }
        return null;
    }

    public void markCached(String placementId) {
        // Null ids are ignored, and isPlacementCached treats null as not cached.
        if (placementId != null) {
            cachedPlacements.add(placementId);
        }
    }

    public boolean isPlacementCached(String placementId) {
        return placementId != null && cachedPlacements.contains(placementId);
    }

    public void markPlacementDone(String placementId) {
        if (placementId != null) {
            donePlacements.add(placementId);
        }
    }

    public boolean isPlacementActive(String placementId) {
        // A null placement counts as active until destroy. A placement marked done stays inactive
        // for the controller's whole life, since nothing here removes it.
        return !destroyed && (placementId == null || !donePlacements.contains(placementId));
    }

    public void onLoaderCached(String placementId) {
        markCached(placementId);
    }

    /** 有外部监听者时，展示不了的结果直接报给它（506） */
    public boolean shouldNotifyShowFail() {
        return listener != null;
    }

    public boolean isSlotLocked(String placementId) {
        return lockedSlots.contains(placementId);
    }

    public void incrementCounter(String placementId) {
        Integer count = loadCounts.get(placementId);
        // A missing entry starts the count, so the first call for a placement stores 1.
        loadCounts.put(placementId, count == null ? 1 : count + 1);
    }

    public void recordLoad(String placementId) {
        incrementCounter(placementId);
    }

    public void requestLoad(String placementId) {
        incrementCounter(placementId);
    }

    public void updatePrice(String placementId, RegionLookup.LookupResult price) {
        prices.put(placementId, price);
    }

    public void notifyResult(String placementId, RegionLookup.LookupResult price) {
        updatePrice(placementId, price);
    }

    public void notifyLoadState(String placementId, boolean loaded) {
        loadStates.put(placementId, loaded);
    }

    /** 展示受限：该加载器已展示或已关闭 */
    public boolean isRestricted(Activity activity, AdLoader loader) {
        // A null loader also counts as restricted; the activity is not consulted.
        return loader == null || loader.isShown() || loader.isClosed();
    }

    public void appendLog(String text) {
        log.append(text).append('\n');
    }

    public String getMetrics() {
        return log.toString();
    }

    /** 已有可展示的广告 */
    public boolean hasRequestedFlag() {
        return getAvailableLoader() != null;
    }

    /** 已有广告的价格，没有时为 null */
    public Double getPrice() {
        AdLoader loader = getAvailableLoader();
        // Boxed, so having no showable ad yields null instead of 0.
        return loader != null ? loader.getEcpm() : null;
    }

    /** 实时竞价类型（广告位配置的竞价策略） */
    public int getBidType() {
        // 0 until a config has arrived.
        return positionConfig != null ? positionConfig.getBidStrategyType() : 0;
    }

    public String getAdStatusCode() {
        return requestId;
    }

    /** 加载状态位：加载中、已结束、成功、超时 */
    public String getStatusFlagsBinary() {
        // Bits 1, 2, 4 and 8 stand for loading, finished, succeeded and timed out. Example: a
        // finished, successful load gives 6, printed as 110; an idle controller prints 0.
        int flags = (loading ? 1 : 0) | (loadFinished ? 2 : 0) | (loadSucceeded ? 4 : 0) | (timeoutFlag ? 8 : 0);
        return Integer.toBinaryString(flags);
    }

    /** 某个加载位置可否继续加载 */
    public void setLoaderEnabled(String positionId, boolean enabled) {
        // Enabling removes the id from lockedSlots and disabling adds it; isSlotLocked reads the
        // same set.
        if (enabled) {
            lockedSlots.remove(positionId);
        } else {
            lockedSlots.add(positionId);
        }
    }

    public String getStatusText() {
        // Example: a failed load of position P1 reads "failed P1".
        return (loading ? "loading" : loadFinished ? (loadSucceeded ? "loaded" : "failed") : "idle") + " " + getPositionId();
    }

    // ---------------------------------------------------------------- state / ids

    public String getPositionId() {
        return token != null ? token.getValue() : null;
    }

    public String getEffectivePositionId() {
        // The config's vAdPosId wins when it is non-empty; otherwise, and before any config
        // arrives, the plain position id is used.
        return positionConfig != null && !TextUtils.isEmpty(positionConfig.getVAdPosId()) ? positionConfig.getVAdPosId() : getPositionId();
    }

    public String getPriorityString() {
        // This and the next three getters all return the position id, so the cache keys built from
        // them coincide.
        return getPositionId();
    }

    public String getEcpm() {
        return getPositionId();
    }

    public String getLoadCountText() {
        return getPositionId();
    }

    public String getBiddingKey() {
        return getPositionId();
    }

    public String getRequestId2() {
        return requestId;
    }

    public String getLogTag() {
        return logTag;
    }

    public AdViewState getConfig() {
        return config;
    }

    /** 链节点回报结果用的回调 */
    public AdEventListener3 getAdCallback() {
        return chainListener;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public boolean isInitialized() {
        // True once load has received a config, even if that load later failed.
        return positionConfig != null;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isAvailable() {
        return getAvailableLoader() != null;
    }

    public boolean hasTimeoutFlag() {
        return timeoutFlag;
    }

    public void setTimeoutFlag(boolean timeoutFlag) {
        this.timeoutFlag = timeoutFlag;
    }

    public boolean hasRetryFlag() {
        return retryFlag;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long timeout, long interval) {
        // Only the item is kept; its presence is what isHighPriceCache reports.
        this.highEcpmConfig = item;
    }

    public void setEventListener(TrackRecord eventListener) {
        this.eventListener = eventListener;
    }

    public void attachListener(AdEventListener3 extra) {
        // Extra listeners hear only load outcomes, loaded or failed. The show events go to the
        // position listener alone.
        chainListener.extras.add(extra);
    }

    public void addCallback(AdEventListener3 extra) {
        attachListener(extra);
    }

    /** 等待中的展示请求已登记：不再算作正在加载 */
    public void clearLoadingFlag() {
        // Lets the next start go ahead even while the current request is still outstanding.
        loading = false;
    }

    public void setCurrentLoader(AdLoader loader) {
        currentLoader = loader;
    }

    /** 同一广告位的新控制器（预加载用，结果只交给之后挂上的监听） */
    public static AdLoadController4 copyManager(AdLoadController4 source) {
        // The copy has no position listener, so its results reach only listeners attached later;
        // it gets its own requestId and funnel tracker.
        AdLoadController4 copy = new AdLoadController4(source.context, source.token, source.config, null);
        copy.preload = true;
        return copy;
    }

    /** 底价池的广告：记下配置并开始加载 */
    public void setAdConfig(BottomAdItemHolder holder) {
        this.bottomItem = holder;
        // Starts at once; like any start, this is ignored while a load runs or after destroy.
        start();
    }

    // 预加载的几种开始方式：清掉上次的状态后重新加载
    public void resetAllStates() {
        // All five reset variants share resetLoadState.
        resetLoadState();
    }

    public void resetState2() {
        resetLoadState();
    }

    public void resetState() {
        resetLoadState();
    }

    public void resetSoft() {
        resetLoadState();
    }

    public void clearLoadFlags() {
        resetLoadState();
    }

    // 各缓存用的 key：广告位缓存、按优先级的缓存、底价池缓存（竞价缓存用 getEcpm()）
    public String getNormalKey() {
        // The normal and fill keys use the effective position id; the cache, remote, source, ada
        // and default keys all come down to the plain position id.
        return getEffectivePositionId();
    }

    public String getCacheKey() {
        return getPriorityString();
    }

    public String getRemoteKey() {
        return getLoadCountText();
    }

    /** 缓存用的 key（广告位） */
    public String getSourceKey() {
        return getPositionId();
    }

    public String getFillKey() {
        return getEffectivePositionId();
    }

    public String getAdaKey() {
        return getBiddingKey();
    }

    /** AdCache3: key of the shared (timer) cache, the position's priority text */
    public String getDefaultKey() {
        return getCacheKey();
    }

    public boolean containsLoader(AdLoader loader) {
        // A loader counts as held when it is in the cached list, or when it is in the chain and
        // still names the chain as its owner.
        return cachedLoaders.contains(loader) || loaderManager != null && loaderManager.indexOf(loader) >= 0 && loader.getOwner() == loaderManager;
    }

    public boolean isParallel() {
        // Always false in this class.
        return false;
    }

    public boolean isPending() {
        return loading;
    }

    public boolean isFallbackReady() {
        return getAvailableLoader() != null;
    }

    /** 本控制器加载的是哪种缓存 */
    public boolean isPreloadCache() {
        return preload;
    }

    public boolean isHighPriceCache() {
        // Each cache kind is read from state set earlier: high price from setConfig, stock from
        // setAdConfig, bid and shared from the config's flags, and global from AdConfigManager2.
        return highEcpmConfig != null;
    }

    public boolean isStockCache() {
        return bottomItem != null;
    }

    public boolean isBidCache() {
        return positionConfig != null && positionConfig.isBidStrategy();
    }

    public boolean isSharedCache() {
        return positionConfig != null && positionConfig.isEnableCache();
    }

    public boolean isGlobalCache() {
        return AdConfigManager2.isCacheEnabled();
    }

    /** 清掉上次加载的状态，重新加载 */
    public void resetLoadState() {
        // Clearing loading first is what lets the start below run during a load. Cached loaders,
        // currentLoader and the log are kept.
        loading = false;
        loadFinished = false;
        loadSucceeded = false;
        timeoutFlag = false;
        retryFlag = false;
        start();
    }

    // ---------------------------------------------------------------- nested

    /** 链上各广告源的价格汇总 */
    public static class PriceCollector {
        private final AdLoadController4 source;
        private final List<RegionLookup.LookupResult> results = new ArrayList<>();

        public PriceCollector(AdLoadController4 source) {
            this.source = source;
        }

        public void add(RegionLookup.LookupResult result) {
            // Results are kept in arrival order, and getResults returns the live list, not a copy.
            results.add(result);
        }

        public List<RegionLookup.LookupResult> getResults() {
            return results;
        }
    }

    /** 把链上的事件交给广告位的回调 */
    public static class AdEventForwarder {
        private final AdLoadController4 source;

        public AdEventForwarder(AdLoadController4 source) {
            this.source = source;
        }

        public boolean isOpen() {
            // Closed once the controller is destroyed, or when the forwarder was built without a
            // controller; every event below is then dropped.
            return source != null && !source.destroyed;
        }

        public void onShow() {
            // These events only add log lines to the controller.
            if (isOpen()) {
                source.appendLog("show");
            }
        }

        public void onClose() {
            if (isOpen()) {
                source.appendLog("close");
            }
        }

        public void flushCache() {
            if (isOpen()) {
                source.appendLog("load started");
            }
        }

        public void updateEcpm(double ecpm, String tip, String moduleId) {
            if (isOpen()) {
                source.appendLog("ecpm " + ecpm + " " + tip + " " + moduleId);
            }
        }
    }

    /** 配置结果和链上的结果 */
    private class ChainListener extends TimingAdListener implements AdLoadListener {
        /**
         * Listeners added through attachListener; they receive onAdLoaded and onAdFailed only.
         */
        final List<AdEventListener3> extras = new ArrayList<>();

        @Override
        public void onConfigLoaded(PositionConfigBean positionConfig) {
            // A config that arrives after destroy starts no chain.
            if (destroyed) {
                return;
            }
            load(positionConfig);
        }

        @Override
        public void onConfigFailed(int code, String message) {
            // The config loader's own code goes into the text: code 7 with message x reaches the
            // listener as 500-7 x.
            failAll(ERROR_NO_CONFIG, code + " " + message);
        }

        @Override
        public void onAdLoaded() {
            // The flags change before any listener runs, so a listener that calls isLoadFinished
            // or start sees the finished state.
            loading = false;
            loadFinished = true;
            loadSucceeded = true;
            // May be null when no loader is ready by now. Listeners are notified all the same, and
            // loadResult then keeps its previous value.
            currentLoader = getAvailableLoader();
            if (currentLoader != null) {
                // The state for this requestId records the chosen loader.
                getOrCreateState(requestId).setOwner(new HandlerRecord(currentLoader));
                positionTracker.onEmptyResult(AdLoadController4.this, currentLoader);
                AdInfoBean info = new AdInfoBean();
                info.setAdSourceType(currentLoader.getAdSourceType());
                loadResult = info;
            }
            appendLog("loaded " + currentLoader);
            if (listener != null) {
                listener.onAdLoaded();
            }
            for (AdEventListener3 extra : extras) {
                extra.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            // Always uses code 501, whatever the chain's reason; the position listener gets
            // 501-msg and the extras get the bare msg.
            fail(ERROR_NO_LOADER, msg);
            for (AdEventListener3 extra : extras) {
                extra.onAdFailed(msg);
            }
        }

        @Override
        public void onAdEvent(PairHolder event) {
            // From here on, events go only to the position listener and are dropped when there is
            // none.
            if (listener != null) {
                listener.onAdEvent(event);
            }
        }

        // 展示后的事件（展示、点击、奖励、关闭等）：交给广告位的回调
        @Override
        public void onAdReady() {
            if (listener != null) {
                listener.onAdReady();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdRewarded() {
            if (listener != null) {
                listener.onAdRewarded();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onAdDismissed() {
            if (listener != null) {
                listener.onAdDismissed();
            }
        }

        @Override
        public void onAdError() {
            if (listener != null) {
                listener.onAdError();
            }
        }

        @Override
        public void onAdErrorDetail(PairHolder error) {
            if (listener != null) {
                listener.onAdErrorDetail(error);
            }
        }

        @Override
        public void onAdPreloaded() {
            if (listener != null) {
                listener.onAdPreloaded();
            }
        }

        @Override
        public void onAdDataChanged(PairHolder data) {
            if (listener != null) {
                listener.onAdDataChanged(data);
            }
        }
    }
}
