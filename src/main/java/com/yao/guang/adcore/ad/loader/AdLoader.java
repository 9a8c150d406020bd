/*
 * Base class for one request to one ad source for one ad position. It holds the config item, the
 * load state, the price, the cache flags, and the links in a doubly linked chain of loaders. load
 * resets the state, arms an optional timeout, and sends the request through startRequest,
 * dispatchRequest and loadAd; bid loaders go through requestBidding first. The subclass reports
 * through the private LoaderListener held in adListener. The first of onLoaded or onLoadFailed
 * wins and later calls are ignored. The outcome goes to the owning chain node on the main thread,
 * or straight to targetListener when there is no owner. Many members are aliases for a few fields
 * and checks.
 */
package com.yao.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import unnamed.AdBase;
import unnamed.AdCallback;
import unnamed.AdChainNode;
import unnamed.AdLoadManager;
import unnamed.AdEventListener2;
import unnamed.AdEventListener3;
import unnamed.AdConfigManager2;
import unnamed.AdListener2;
import unnamed.AdLoadController4;
import unnamed.AppSdk;
import unnamed.AdStatistics;
import unnamed.AdView2;
import unnamed.AdViewFactory2;
import unnamed.AdViewState;
import unnamed.BaseLoader;
import unnamed.BookRecord;
import unnamed.HandlerUtils;
import unnamed.Logger;
import unnamed.PairHolder;
import unnamed.RegionLookup;
import unnamed.TokenHolder;
import unnamed.ViewVisibility;

/**
 * 广告加载器基类：一个广告源的一次请求。
 * 子类在 {@link #loadAd()} 里发起请求，用 adListener.onAdLoaded() / onAdFailed(msg)（或 onLoadFailed）回报结果；
 * 结果记在加载器上（loadFinished / loadSucceeded），并交给所在的链节点（owner）。
 * 同一个加载器也是链表的一个结点（prev / next）。
 */
public abstract class AdLoader {
    /** 加载失败 */
    public static final int CODE_LOAD_FAILED = -1;
    /** 加载超时 */
    public static final int CODE_TIMEOUT = -2;

    public final Context context;
    /** 广告源（平台） */
    public final BaseLoader adSource;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    /** 外部传入的回调 */
    public AdCallback targetListener;
    /** 子类回报事件用的回调：记录加载结果后转给 targetListener */
    public AdCallback adListener;
    /**
     * Same LoaderListener object as adListener; both names point to it.
     */
    public AdCallback adCallback;
    public AdViewState viewState;
    /**
     * Alias of viewState; spawn updates both together.
     */
    public AdViewState adViewState;
    public final String showType;
    /** 统计记录 */
    public final AdStatistics statistics = new AdStatistics();
    /**
     * statInfo, loadTimer and statsTimer all refer to this one statistics object.
     */
    public final AdStatistics statInfo = statistics;
    /** 原生广告数据（原生类广告源加载后设置） */
    public AdBase<?> adBase;

    public String logTag = "YG.AdLoader";
    /** 同 logTag（竞价加载器的叫法） */
    public String mTag;
    /** 平台代码（日志用，= sourceName） */
    public String adNetworkCode;
    /** 1：服务端竞价 */
    public int adMode;
    public String positionId;
    public String adUnitId;
    public String placementId;
    public String codeId;
    public String sourceId;
    public String sourceName;
    public String requestId;
    /** 广告位名称、广告位 id（同 positionId） */
    public String positionName;
    public String adPosition;
    /** 5：竞价加载器（AdLoadHelper 从广告位的竞价列表建出时置 5） */
    public int loadState;

    /** 价格（元），未知时为 null */
    public Double ecpm;
    public int weight;
    public int priority;
    public int sortIndex;
    /** 同价位的名次 */
    public int rank;
    public RegionLookup.LookupResult priceRange;
    public int chainIndex;
    /**
     * In milliseconds. A value of 0 or less means load schedules no timeout task.
     */
    public long loadTimeout;
    public long loadStartTime;
    public long loadTime;
    public long cacheTime;
    public String failMessage;
    /**
     * Set to CODE_LOAD_FAILED or CODE_TIMEOUT by this class, and back to 0 by resetState.
     */
    public int failCode;
    public String showFailReason;
    public String bidRemark;
    public int status;
    public int subStatus;

    public boolean loadTriggered;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean loaded;
    public boolean finished;
    public boolean consumed;
    public boolean shown;
    public boolean closed;
    public boolean destroyed;
    public boolean fromCache;
    public boolean showLimited;
    /** 参与本链的加载（被拦下的加载器置 false） */
    public boolean active = true;
    public boolean blocked;
    public boolean forced;
    public boolean reported;
    public boolean invalidated;
    public boolean fallbackAllowed;
    public boolean loadEnabled = true;
    /** 与上面的状态同步的其他叫法 */
    public boolean loadCompleted;
    public boolean success;
    public boolean available;
    public boolean cached;
    public boolean bidFlag;
    public boolean priceKnown;
    public Double price;
    public Double biddingPrice;
    public String loaderId;
    public String sourceLabel;
    public final AdStatistics loadTimer = statistics;
    public final AdStatistics statsTimer = statistics;
    /**
     * Replacement loader set by setBackup, replaceWith or showLoaded. getSuccessor and getBackup
     * hand it out.
     */
    private AdLoader backup;
    private boolean selected;
    private boolean refreshFlag;
    private boolean pending;
    /** 本次加载已向广告源发出请求 */
    private boolean requestStarted;
    private int shareCount;
    private int loadCount;

    /**
     * Chain node that receives results. While it is null, results go to targetListener instead.
     */
    private AdChainNode owner;
    private AdLoadController4 loadController;
    private AdLoader prev;
    private AdLoader next;
    private PositionConfigBean positionConfig;
    private TokenHolder clickEvent;
    private BookRecord record;
    /**
     * Posted to the main thread by load. It checks loadFinished, so a result that arrived first
     * wins. onLoaded, onLoadFailed, release and resetState cancel it. With loadTimeout 3000 and no
     * reply, the loader fails with CODE_TIMEOUT and the message "timeout 3000ms".
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (!loadFinished) {
                onLoadFailed(CODE_TIMEOUT, "timeout " + loadTimeout + "ms");
            }
        }
    };

    public AdLoader(Context context, BaseLoader adSource, PositionConfigBean.PositionConfigItem item,
                    AdCallback adCallback, AdViewState viewState, String showType) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = item;
        this.targetListener = adCallback;
        // Subclasses report through this wrapper rather than to targetListener, so each result is
        // recorded on the loader before it is passed on.
        this.adListener = new LoaderListener();
        this.adCallback = this.adListener;
        this.viewState = viewState;
        this.adViewState = viewState;
        this.showType = showType;
        if (item != null) {
            this.positionId = item.getAdPositionID();
            this.adPosition = positionId;
            this.positionName = item.getAdPosName();
            this.adUnitId = item.getAdId();
            this.placementId = item.getAdId();
            this.codeId = item.getAdId();
            this.sourceName = item.getAdPlatform();
            this.weight = item.getWeightL();
            this.priority = item.getPriorityS();
            // Only positive config prices are kept. thirdEcpm 2.5 gives ecpm 2.5, while null, 0 or
            // a negative value leave ecpm null, so hasPrice is false.
            this.ecpm = item.getEcpmPrice() > 0 ? item.getEcpmPrice() : null;
        }
        // With an adSource present, its fetchValue names the source; otherwise the platform name
        // does. If fetchValue returns "src" and the ad id is "a1", loaderId is "src_a1" and logTag
        // is "YG.AdLoader.src". With both missing, Java string joining gives "null_null".
        this.sourceId = adSource != null ? adSource.fetchValue() : sourceName;
        this.loaderId = sourceId + "_" + adUnitId;
        this.sourceLabel = sourceName;
        this.logTag = "YG.AdLoader." + sourceId;
        this.mTag = logTag;
        this.adNetworkCode = sourceName;
        statistics.setSourceKey(sourceId);
        statistics.setTag(showType);
        if (item != null) {
            statistics.setAdTypeName(item.getAdTypeName());
        }
    }

    // ---------------------------------------------------------------- load

    /** 开始加载（只加载一次）；设置了超时时间则超时按失败处理；竞价加载器先走 {@link #requestBidding()} */
    public void load() {
        // A load in flight is never restarted. A finished load, whether it failed or succeeded,
        // may be loaded again, and that clears all result flags first.
        if (loadTriggered && !loadFinished) {
            return;
        }
        loadTriggered = true;
        // Cleared here so startLoad can tell whether this round's request has already gone out.
        requestStarted = false;
        // Counts every started round, retries included; resetState does not clear it.
        loadCount++;
        loadFinished = finished = loadCompleted = false;
        loadSucceeded = loaded = success = available = false;
        loadStartTime = SystemClock.uptimeMillis();
        // Statistics mark the start with the same uptime value that is stored in loadStartTime.
        statistics.markStart(loadStartTime);
        Logger.info(logTag, "load " + sourceId + " " + adUnitId + " position " + positionId);
        if (loadTimeout > 0) {
            HandlerUtils.postToMainDelayed(timeoutTask, loadTimeout);
        }
        // A bid loader goes through requestBidding. Its default calls startLoad, which finds the
        // load in flight with no request sent and calls sendRequest, so the request still goes out
        // exactly once.
        if (isBiddingType()) {
            requestBidding();
        } else {
            sendRequest();
        }
    }

    /** 加载已开始时（竞价之后）发出请求，否则开始加载 */
    public void startLoad() {
        // During a load, this only sends the request if none has gone out yet. In any other state
        // it starts a whole new load.
        if (loadTriggered && !loadFinished) {
            if (!requestStarted) {
                sendRequest();
            }
        } else {
            load();
        }
    }

    private void sendRequest() {
        // Set before the call so that a nested startLoad from the subclass cannot send a second
        // request.
        requestStarted = true;
        try {
            startRequest();
        } catch (Throwable t) {
            Logger.error(logTag, "load error " + t);
            onLoadFailed(CODE_LOAD_FAILED, String.valueOf(t.getMessage()));
        }
    }

    /** 发起请求，默认调用 {@link #loadAd()} */
    public void startRequest() {
        dispatchRequest();
    }

    public void dispatchRequest() {
        loadAd();
    }

    /** 请求前的准备（竞价参数等） */
    public void beforeLoad() {
    }

    /** 缓存相关参数（过期时间等） */
    public void initCacheParams() {
        cacheTime = System.currentTimeMillis();
    }

    /** 各广告源的请求 */
    public void loadAd() {
    }

    /** 加载成功 */
    public void onLoaded() {
        // A late success is dropped here, for example one that arrives after the timeout has
        // already failed the load.
        if (loadFinished) {
            return;
        }
        // Cancelled first so the queued timeout task is removed as soon as a result is in.
        HandlerUtils.cancelMain(timeoutTask);
        loadFinished = finished = loadCompleted = true;
        loadSucceeded = loaded = success = available = true;
        loadTime = SystemClock.uptimeMillis();
        statistics.markEnd(loadTime);
        Logger.info(logTag, "loaded " + sourceId + " ecpm " + ecpm);
        // 链上的加载器把结果交给链节点，由节点回报广告位；不在链上时直接回报外部回调
        if (owner == null && targetListener != null) {
            targetListener.onAdLoaded();
        }
        notifyOwner();
    }

    /** 加载失败 */
    public void onLoadFailed(int code, String msg) {
        // Same first-result-wins guard as in onLoaded.
        if (loadFinished) {
            return;
        }
        HandlerUtils.cancelMain(timeoutTask);
        failCode = code;
        failMessage = msg;
        loadFinished = finished = loadCompleted = true;
        loadSucceeded = loaded = success = available = false;
        loadTime = SystemClock.uptimeMillis();
        statistics.markEnd(loadTime);
        Logger.info(logTag, "load failed " + sourceId + " " + code + " " + msg);
        if (owner == null && targetListener != null) {
            // Outside a chain, the listener receives the code and message joined by a dash, so a
            // timeout after 3000 ms arrives as "-2-timeout 3000ms".
            targetListener.onAdFailed(code + "-" + msg);
        }
        notifyOwner();
    }

    public void onLoadFailed(String msg) {
        onLoadFailed(CODE_LOAD_FAILED, msg);
    }

    public void notifyLoadFailed(int code, String msg) {
        onLoadFailed(code, msg);
    }

    public void notifyLoadFailed(String msg) {
        onLoadFailed(msg);
    }

    /** 加载结果交给所在链节点（主线程，在本次调用返回之后） */
    private void notifyOwner() {
        // The owner is read now, so a later setOwner cannot redirect this result. Because the call
        // is posted, the node runs only after the subclass callback has returned, even when that
        // callback is already on the main thread.
        final AdChainNode node = owner;
        if (node != null) {
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    node.onLoaderLoad(AdLoader.this);
                }
            });
        }
    }

    /** 本加载器失败后，交给链节点加载下一个 */
    public void loadNext() {
        // The chain advances only by failing this loader, which reaches the node through
        // notifyOwner. Once a result exists, this does nothing. The stored failMessage is reused
        // when there is one.
        if (!loadFinished) {
            onLoadFailed(failMessage != null ? failMessage : "load next");
        }
    }

    /** 点击事件的 key（广告位） */
    public void setClickEvent(TokenHolder clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void setLoadTimeout(long timeout) {
        this.loadTimeout = timeout;
    }

    // ---------------------------------------------------------------- show

    /** 展示入口：记录后调用各广告源的 {@link #showAd(Activity)} */
    public void show(Activity activity, int index) {
        // Marked shown and consumed before showAd, so isReady is false from now on and
        // getReadyLoader skips this loader.
        shown = true;
        consumed = true;
        showAd(activity);
    }

    /** 各广告源的展示 */
    public void showAd(Activity activity) {
        dismissView();
    }

    /** 原生广告的视图包装，各广告源可换成自己的样式 */
    public AdView2 wrapLoadListener(AdView2 view) {
        return view;
    }

    public AdListener2 wrapAdListener(AdListener2 listener) {
        return listener;
    }

    /** 原生广告：按广告位配置的样式渲染进展示容器（插屏用插屏样式） */
    public void dismissView() {
        // Nothing is drawn unless native data has been set and the view state supplies a
        // container.
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (adBase == null || container == null) {
            return;
        }
        int style = positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
        AdView2 view;
        AdEventListener2 renderer = viewState.getAdListener();
        // A renderer from the view state takes precedence. Otherwise interaction sources get the
        // alternate factory view, and all other sources, including the base default OTHER, get the
        // timed one.
        if (renderer != null) {
            view = wrapLoadListener(renderer.createView(style, context, container, adBase));
        } else if (getAdSourceType() == AdSourceType.INTERACTION) {
            view = wrapAdListener(AdViewFactory2.createAdViewAlt(style, context, container, adBase));
        } else {
            view = wrapLoadListener(AdViewFactory2.createAdTimed(style, context, container, adBase));
        }
        view.setNativeDate(adBase);
        ViewGroup adContainer = view.getAdContainer();
        // A View can have only one parent, so the ad container is detached from any earlier parent
        // before it is added here.
        ViewVisibility.removeFromParent(adContainer);
        container.addView(adContainer);
    }

    /** 竞价胜出 */
    public void notifyBidWin(AdLoader loser) {
    }

    /** 竞价失败 */
    public void notifyBidLose(AdLoader winner) {
    }

    /** 由广告位的竞价列表（bidConfigs）建出的加载器（AdLoadHelper 置 loadState = 5） */
    public boolean isBiddingType() {
        return loadState == 5;
    }

    public boolean allowRequestInBidding() {
        return false;
    }

    public boolean allowShowInBidding() {
        return false;
    }

    /** 请求日志 */
    public void logRequest(String message) {
        Logger.info(logTag, message);
    }

    /** 加载器事件（出错等）的上报 */
    public void reportEvent(String event) {
        Logger.info(logTag, event);
    }

    /** 通过反射取广告实例的附加信息 */
    public void logReflectedFields() {
    }

    /** 链节点选定本加载器（选定不等于用掉：仍可展示） */
    public void markUsed() {
        // Sets only selected. consumed stays false, so isReady does not change.
        selected = true;
    }

    public void release() {
        destroyed = true;
        HandlerUtils.cancelMain(timeoutTask);
    }

    public void destroy() {
        release();
    }

    /** 释放从本加载器起的整条链 */
    public void releaseAll() {
        // Walks forward through next only, so loaders before this one keep their links. next is
        // read before destroy and both links are then cleared, so each later loader is destroyed
        // exactly once.
        AdLoader loader = this;
        while (loader != null) {
            AdLoader n = loader.next;
            loader.destroy();
            loader.prev = loader.next = null;
            loader = n;
        }
    }

    // ---------------------------------------------------------------- state

    public boolean isReady() {
        // All four conditions must hold. The base isAdExpired always returns false, so expiry
        // counts only where a subclass overrides it.
        return loadSucceeded && !consumed && !destroyed && !isExpired();
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public void setLoaded(boolean loaded) {
        // Passing true also marks the load finished. Passing false clears success but leaves
        // loadFinished as it was.
        this.loaded = this.loadSucceeded = loaded;
        if (loaded) {
            loadFinished = finished = true;
        }
    }

    public boolean isLoading() {
        return loadTriggered && !loadFinished;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isExpired() {
        return isAdExpired();
    }

    public boolean isAdExpired() {
        return false;
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean isShown() {
        return shown;
    }

    /** 已关闭、已销毁或已展示过：不再留在缓存里 */
    public boolean isClosed() {
        // A shown loader counts as closed even before onAdClosed arrives.
        return closed || destroyed || shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void markCached() {
        // cacheTime is wall-clock time, unlike loadStartTime and loadTime, which come from
        // uptimeMillis.
        fromCache = true;
        cacheTime = System.currentTimeMillis();
    }

    public boolean isBidding() {
        return isBiddingType();
    }

    public boolean isServerBidding() {
        return isBiddingType();
    }

    public boolean isPreloaded() {
        return fromCache;
    }

    public boolean isInvalid() {
        return destroyed || isExpired();
    }

    /** 缓存类型：竞价 / 服务端价格 / ecpm 配置价格 */
    public boolean isBidType() {
        return isBiddingType();
    }

    public boolean isPriceType() {
        // Loaders fall into three types. loadState 5 is the bid type. Otherwise a non-null
        // thirdEcpm, even 0.0, makes the price type. Everything else is the ecpm type. So
        // thirdEcpm 0.0 gives the price type even though ecpm stays null.
        return !isBiddingType() && positionConfigItem != null && positionConfigItem.getThirdEcpm() != null;
    }

    public boolean isEcpmType() {
        return !isBidType() && !isPriceType();
    }

    /** 缓存有效期（分钟）：全局配置里该广告位类型的 expireTime */
    public int getExpireMinutes() {
        // Read from the global config for this position type on every call. A loader with no
        // config item asks for type 0.
        return AdConfigManager2.getInstance().getPositionConfig(getPositionType()).expireTime;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public boolean isRecordAvailable() {
        return true;
    }

    public boolean hasPrice() {
        return ecpm != null && ecpm > 0;
    }

    public boolean isTimedOut() {
        return failCode == CODE_TIMEOUT;
    }

    public boolean isShowFailed() {
        return showFailReason != null;
    }

    public void setShowFailReason(String reason) {
        this.showFailReason = reason;
    }

    public void setFailReason(String reason) {
        this.failMessage = reason;
    }

    public void setShowLimited(boolean showLimited) {
        this.showLimited = showLimited;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubStatus(int subStatus) {
        this.subStatus = subStatus;
    }

    public void setBidRemark(String remark) {
        this.bidRemark = remark;
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** 广告类型码 */
    public int getSourceType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    // ---------------------------------------------------------------- price

    public double getEcpm() {
        return ecpm != null ? ecpm : 0;
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getEcpmPrice() {
        return getEcpm();
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public void setEcpm(Double ecpm) {
        // A null argument is ignored and the earlier price stays. A value sets ecpm, price and
        // biddingPrice together and marks priceKnown. setBidPrice and setPrice both end up here.
        if (ecpm != null) {
            this.ecpm = ecpm;
            this.price = this.biddingPrice = ecpm;
            this.priceKnown = true;
        }
    }

    public void setBidPrice(double price) {
        setEcpm(price);
    }

    public void setPrice(Double price) {
        setEcpm(price);
    }

    /** 自动策略给的价格区间 */
    public void applyPrice(RegionLookup.LookupResult result, Object extra) {
        this.priceRange = result;
    }

    public int getWeight() {
        return weight;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    // ---------------------------------------------------------------- ids

    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return adUnitId;
    }

    public String getSourceAdId() {
        return adUnitId;
    }

    public String getAdCodeId() {
        return adUnitId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getName() {
        return sourceName;
    }

    public String getId() {
        // Recomputed from the current ids, unlike loaderId, which is fixed in the constructor.
        return sourceId + "_" + adUnitId;
    }

    public String getCacheKey() {
        return positionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getIndex() {
        return chainIndex;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getSourceConfig() {
        return positionConfigItem;
    }

    public BaseLoader getAdSource() {
        return adSource;
    }

    public BaseLoader getSource() {
        return adSource;
    }

    public BaseLoader getBaseLoader() {
        return adSource;
    }

    public BaseLoader getParentLoader() {
        return adSource;
    }

    public AdViewState getViewState() {
        return viewState;
    }

    public Activity getActivity() {
        // Returns null for a context that is not an Activity, such as the application context.
        // showLoaded passes this result straight on to show.
        return context instanceof Activity ? (Activity) context : null;
    }

    public AdLoadController4 getLoadController() {
        return loadController;
    }

    public void setLoadController(AdLoadController4 controller) {
        this.loadController = controller;
    }

    public AdLoadController4 getController() {
        return loadController;
    }

    /** 交给展示的加载器：本加载器挂到广告位和事件回调上 */
    public AdLoader spawn(Context context, AdLoadController4 controller, AdViewState viewState, String requestId,
                          AdEventListener3 listener) {
        // Returns this same loader, not a copy. A null view state or null listener keeps the
        // current one.
        setParentLoader(controller, requestId);
        if (viewState != null) {
            this.viewState = this.adViewState = viewState;
        }
        if (listener != null) {
            targetListener = listener;
        }
        return this;
    }

    public AdLoadController4 getLinkedController() {
        return loadController;
    }

    /** 备用的加载器（补位） */
    public AdLoader getChildLoader() {
        return backup;
    }

    /** 本次加载的记录 */
    public BookRecord getRecord() {
        // Created on first use and kept, so getRecord and getLoadConfig share one record.
        if (record == null) {
            record = new BookRecord();
        }
        return record;
    }

    /** 本次加载的配置记录（缓存通道等） */
    public BookRecord getLoadConfig() {
        return getRecord();
    }

    /** 放进缓存的加载器（本身） */
    public AdLoader getCacheLoader() {
        return this;
    }

    /** 广告位的 key（再次展示时用） */
    public TokenHolder getTokenHolder() {
        // When no click event is stored, each call builds a new TokenHolder for positionId.
        return clickEvent != null ? clickEvent : new TokenHolder(positionId);
    }

    /** 放进缓存池时 */
    public void onAddedToCache() {
        markCached();
    }

    public AdLoadController4 getTargetController() {
        return loadController;
    }

    public AdStatistics getStatistics() {
        return statistics;
    }

    public AdStatistics getStatRecord() {
        return statistics;
    }

    // ---------------------------------------------------------------- chain

    public AdChainNode getOwner() {
        return owner;
    }

    public void setOwner(AdChainNode owner) {
        this.owner = owner;
    }

    /** 本次加载的统计记录 */
    public AdStatistics getChain() {
        return statistics;
    }

    /** AdLoadHelper 问的是：本广告源能否参加竞价 */
    public boolean isOwnedByChain() {
        return isSupportedBidding();
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    // ---------------------------------------------------------------- other names callers use

    public void attach(AdChainNode node) {
        setOwner(node);
    }

    public void setChain(AdChainNode node) {
        setOwner(node);
    }

    public AdChainNode getOwnerNode() {
        return owner;
    }

    public AdChainNode getParentGroup() {
        return owner;
    }

    public void setParentLoader(AdLoadController4 controller, String requestId) {
        setLoadController(controller);
        setRequestId(requestId);
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    /** 链头交给展示的加载器：本身加载成功时是本身，否则是它的替补（setBackup） */
    public AdLoader getSuccessor() {
        // A successful loader returns itself. A failed or unfinished one returns its backup if one
        // is set, otherwise itself. getBackup behaves differently: it prefers the backup even when
        // this loader succeeded.
        return loadSucceeded || backup == null ? this : backup;
    }

    public AdLoader peekNext() {
        return getSuccessor();
    }

    public AdLoader nextLoader() {
        return next;
    }

    public AdLoader pollNext() {
        return getSuccessor();
    }

    /** 从本结点起第一个可展示的 */
    public AdLoader getReadyLoader() {
        // Follows next links only, so backups set through setBackup are never visited.
        for (AdLoader l = this; l != null; l = l.next) {
            if (l.isReady()) {
                return l;
            }
        }
        return null;
    }

    /** 放进缓存的加载器：有替补时是替补，否则是本身 */
    public AdLoader getBackup() {
        return backup != null ? backup : this;
    }

    public void setBackup(AdLoader backup) {
        this.backup = backup;
    }

    /** 用另一个加载器的结果替换本加载器的位置：它接在本结点后面 */
    public void replaceWith(AdLoader other) {
        // Null and self are ignored. The other loader takes this loader's owner, so its result
        // reaches the same node, and it becomes the backup. next and prev are left untouched.
        if (other != null && other != this) {
            other.setOwner(owner);
            setBackup(other);
        }
    }

    /** 竞价输给 winner */
    public void discard(AdLoader winner) {
        notifyBidLose(winner);
    }

    public void consume() {
        consumed = true;
    }

    public void showLoaded(AdLoader backupLoader) {
        setBackup(backupLoader);
        show(getActivity(), 0);
    }

    public void startShow(Activity activity, int index) {
        show(activity, index);
    }

    /** 与 markUsed 同：AdLoadController 的两种选定流程一个叫 prepare，一个叫 markUsed */
    public void prepare() {
        markUsed();
    }

    /** AdCache3 放进缓存时：加载好的广告保持原样 */
    public void prepareLoad() {
        // A ready loader keeps its result. Any other loader is reset, but no new load is started.
        if (!isReady()) {
            resetState();
        }
    }

    public void retryLoad() {
        if (!isReady()) {
            // The reset comes first because load ignores the call while a previous round is still
            // marked in flight.
            resetState();
            load();
        }
    }

    /** 回到未加载的状态 */
    public void resetState() {
        // Clears the result, shown and consumed flags and cancels the timeout. destroyed,
        // fromCache, loadCount and the price are kept.
        HandlerUtils.cancelMain(timeoutTask);
        loadTriggered = false;
        loadFinished = finished = loadCompleted = false;
        loadSucceeded = loaded = success = available = false;
        consumed = shown = false;
        failCode = 0;
        failMessage = null;
    }

    public void releaseCache() {
        fromCache = cached = false;
    }

    public void clearPending() {
        pending = false;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setRefreshFlag(boolean refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    public boolean needsReload() {
        // True when the refresh flag is set or the loader has expired; in the base class, expiry
        // is always false.
        return refreshFlag || isExpired();
    }

    public void setError(String error) {
        this.showFailReason = error;
    }

    public void setIndex(int index) {
        this.chainIndex = index;
    }

    public void increaseShareCount() {
        shareCount++;
    }

    public void resetShareCount() {
        shareCount = 0;
    }

    public boolean isFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean hasFailed() {
        return isFailed();
    }

    public boolean isLoadFailed() {
        return isFailed();
    }

    public boolean hasLoaded() {
        return loadSucceeded;
    }

    public boolean isLoadedOk() {
        return loadSucceeded;
    }

    public boolean isSuccess() {
        return loadSucceeded;
    }

    public boolean isFilled() {
        return loadSucceeded;
    }

    public boolean hasResult() {
        return loadFinished;
    }

    public boolean isValid() {
        return !destroyed && !isExpired();
    }

    public boolean isTrimmable() {
        return !isReady();
    }

    public boolean isDetached() {
        return owner == null;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isRequested() {
        return loadTriggered;
    }

    public boolean isRequesting() {
        return isLoading();
    }

    public boolean isWaiting() {
        return isLoading();
    }

    public boolean isWaitingResult() {
        return isLoading();
    }

    public boolean isPrepared() {
        return isReady();
    }

    public boolean isDisplayable() {
        // True only when the loader is ready and not show-limited. isBlocked additionally reports
        // the blocked flag.
        return isReady() && !showLimited;
    }

    public boolean isDisplayed() {
        return shown;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isBlocked() {
        return blocked || showLimited;
    }

    public boolean isReusable() {
        return isReady();
    }

    public boolean canBeAdded() {
        return !destroyed && !consumed;
    }

    public boolean isCached() {
        return fromCache;
    }

    public boolean isReversed() {
        return fromCache;
    }

    public boolean isStandalone() {
        return owner == null;
    }

    public boolean isCachedType() {
        return isEcpmType();
    }

    public boolean isRemoteType() {
        return isPriceType();
    }

    public boolean isTypeOne() {
        return isBidType();
    }

    public boolean isTypeTwo() {
        return isPriceType();
    }

    public boolean isTypeThree() {
        return isEcpmType();
    }

    public boolean hasEcpm() {
        return hasPrice();
    }

    public double getScore() {
        return getEcpm();
    }

    public double getPriorityScore() {
        return getEcpm();
    }

    public double getPriceInfo() {
        return getEcpm();
    }

    /** 当前价格（与其他加载器比较用） */
    public double pickBestLoader() {
        return getEcpm();
    }

    public double switchToBestLoader() {
        return getEcpm();
    }

    public int getErrorCode() {
        return failCode;
    }

    public int getStatus() {
        return status;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public int getRefCount() {
        // Returns 1 or 0 depending on whether an owner is set; nothing is counted.
        return owner != null ? 1 : 0;
    }

    public int getAdType() {
        return getSourceType();
    }

    public int getAdTypeCode() {
        return getSourceType();
    }

    public int getAdPositionType() {
        return getPositionType();
    }

    public int getAdPosType() {
        return getPositionType();
    }

    public int getMediaType() {
        return getSourceType();
    }

    public int getBidType() {
        return isBiddingType() ? 1 : 0;
    }

    public String getEventType() {
        return getStatKey();
    }

    public long getTimestamp() {
        return loadTime;
    }

    public AdStatistics getTimer() {
        return statistics;
    }

    public BaseLoader getAdInfo() {
        return adSource;
    }

    public BaseLoader getSourceInfo() {
        return adSource;
    }

    public String getKey() {
        return loaderId;
    }

    public String getLoaderId() {
        return loaderId;
    }

    public String getLoaderKey() {
        return loaderId;
    }

    public String getStatKey() {
        return loaderId;
    }

    public String getRequestKey() {
        return requestId;
    }

    public String getSessionId() {
        return requestId;
    }

    public String getLoaderName() {
        return sourceName;
    }

    public String getAdName() {
        return sourceName;
    }

    public String getLabel() {
        return sourceName;
    }

    public String getTitle() {
        return sourceName;
    }

    public String getLogName() {
        return sourceName;
    }

    public String getSourceTag() {
        return sourceName;
    }

    public String getLoaderType() {
        return getClass().getSimpleName();
    }

    public String getAdSourceId() {
        return sourceId;
    }

    public String getPlatformId() {
        return sourceId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getLoaderInfo() {
        return toString();
    }

    public String getSummary() {
        return toString();
    }

    public String getDetail() {
        return toString();
    }

    public String getDescription() {
        return toString();
    }

    public String getSourceDescription() {
        return toString();
    }

    // ---------------------------------------------------------------- hooks and flags the network adapters override

    /** 服务端竞价：先向竞价服务要价，再 configure(...) 后加载；默认直接加载 */
    public void requestBidding() {
        startLoad();
    }

    public void loadAdDirectly() {
        dispatchRequest();
    }

    public void loadFallbackAds() {
        loadNext();
    }

    public void beforeLoadFailed() {
    }

    public void loadFailed(String msg) {
        onLoadFailed(msg);
    }

    public boolean isBiddingMode() {
        // Separate from isBiddingType: this method reads adMode, while that one reads loadState.
        return adMode == 1;
    }

    /** 激励回调的用户 id */
    public String getUserId() {
        return AppSdk.getUserKey();
    }

    /** 激励回调的附加数据：广告位、广告源、请求 id */
    public String buildExtraInfo(boolean encode) {
        // Values are inserted into the JSON text as they are. positionId "p1", sourceId "src" and
        // a null requestId give {"positionId":"p1","sourceId":"src","requestId":"null"}.
        String info = "{\"positionId\":\"" + positionId + "\",\"sourceId\":\"" + sourceId + "\",\"requestId\":\"" + requestId + "\"}";
        if (!encode) {
            return info;
        }
        try {
            // Form encoding turns braces, quotes, colons and commas into percent escapes; for
            // example, { becomes %7B. UTF-8 is a required charset, so the catch only falls back to
            // the raw text.
            return java.net.URLEncoder.encode(info, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return info;
        }
    }

    public String getCustomData() {
        return buildExtraInfo(false);
    }

    public String getExtraInfo() {
        return buildExtraInfo(false);
    }

    public String getMediaExtra() {
        return buildExtraInfo(false);
    }

    public String getSlotId() {
        return adUnitId;
    }

    public int getSdkVersionCode() {
        return 0;
    }

    public Object getAdData() {
        return adBase;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroy();
    }

    public boolean isSupportedBidding() {
        return isBiddingType();
    }

    public boolean isPrefetchEnabled() {
        return false;
    }

    public boolean isPrefetchable() {
        return isPrefetchEnabled();
    }

    public boolean isPreloadable() {
        return isPrefetchEnabled();
    }

    public boolean isRewardSupported() {
        return false;
    }

    public boolean hasActivity() {
        return getActivity() != null;
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean isCacheSupported() {
        return true;
    }

    public boolean isAdReady() {
        return isAvailable();
    }

    public boolean isAdValid() {
        return isAvailable();
    }

    public boolean isAdAvailable() {
        return isAvailable();
    }

    public boolean canShow() {
        return isAvailable();
    }

    public boolean isSupported() {
        return true;
    }

    public boolean supportsLossReport() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + sourceId + "," + adUnitId + ",ecpm=" + ecpm + "}";
    }

    /** 子类回报事件的回调：加载结果记在加载器上，其他事件转给外部回调 */
    private class LoaderListener implements AdEventListener3 {
        @Override
        public void onAdLoaded() {
            onLoaded();
        }

        @Override
        public void onAdFailed(String error) {
            // Every failure reported this way uses CODE_LOAD_FAILED.
            onLoadFailed(CODE_LOAD_FAILED, error);
        }

        @Override
        public void onAdPreloaded() {
            if (targetListener != null) targetListener.onAdPreloaded();
        }

        @Override
        public void onAdDismissed() {
            if (targetListener != null) targetListener.onAdDismissed();
        }

        @Override
        public void onAdReady() {
            // Marks the loader shown for isShown and isClosed; consumed is left as show set it.
            shown = true;
            // 高价广告展示后：拉取异常平台，重新加载这些平台缓存着的广告
            AdLoadManager.loadAds(context, getEcpm());
            if (targetListener != null) targetListener.onAdReady();
        }

        @Override
        public void onAdError() {
            if (targetListener != null) targetListener.onAdError();
        }

        @Override
        public void onAdRewarded() {
            if (targetListener != null) targetListener.onAdRewarded();
        }

        @Override
        public void onAdClicked() {
            if (targetListener != null) targetListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            // Setting closed makes isClosed true.
            closed = true;
            if (targetListener != null) targetListener.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            if (targetListener != null) targetListener.onSkippedVideo();
        }

        @Override
        public void onAdEvent(PairHolder event) {
            // These detail events are forwarded only when the outer callback implements
            // AdEventListener3; plain AdCallback targets never receive them.
            if (targetListener instanceof AdEventListener3) ((AdEventListener3) targetListener).onAdEvent(event);
        }

        @Override
        public void onAdErrorDetail(PairHolder error) {
            if (targetListener instanceof AdEventListener3) ((AdEventListener3) targetListener).onAdErrorDetail(error);
        }

        @Override
        public void onAdDataChanged(PairHolder data) {
            if (targetListener instanceof AdEventListener3) ((AdEventListener3) targetListener).onAdDataChanged(data);
        }
    }
}
