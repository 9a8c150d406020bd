/*
 * Builds the loading structure for one ad position from its PositionConfigBean and returns the
 * root AdChainNode. Bidding configs become AdLoaders that are grouped under one shared controller:
 * a BiddingHandler when the request has bidding on, otherwise an AdWaterfallLoader. Ordinary ad
 * configs become a linked list of chain layers, one layer per run of equal priority, and loadItem
 * builds and screens each of their loaders. Both paths create loaders through loadAdLoader, which
 * looks up the ad source and relies on createAdLoader's factory fallbacks. When a controller
 * exists it is returned with the first layer set beneath it; otherwise the first layer is
 * returned, and that is null when nothing was built.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载辅助类，集中处理广告加载的细节逻辑
 */
public class AdLoadHelper {

    /**
     * Reads every input from LoadParams and from its request, then makes two passes: first the
     * bidding list, then the ordinary list. A single RefCounter, a single tagger and at most one
     * controller are shared across both passes.
     */
    public static AdChainNode loadAllItems(LoadParams loadParams) {
        long startTime = System.currentTimeMillis();
        // The source id serves as the request id for every loader, as the placement id on each
        // loader's chain and as the body of each Snapshot.
        final String requestId = loadParams.adSourceId;
        final boolean biddingModeEnabled = loadParams.bidEnabled;
        Context appContext = loadParams.context;
        PositionConfigBean positionConfigBean = loadParams.positionConfig;
        // The request object supplies the position id, the ad callback and the view config, and
        // each built loader takes it as its parent.
        AdLoadController4 pace = loadParams.request;
        final String positionCode = pace.getPositionId();
        final String snapshotSubtitle = loadParams.pageTag;
        AdEventListener3 adCallback = pace.getAdCallback();
        AdViewState adConfig = pace.getConfig();
        TokenHolder clickListener = loadParams.listener;
        long idleSpeed = loadParams.loadTimeout;

        // 自动策略类型
        int priorityLevel = positionConfigBean.getAutoStrategyType();
        // 是否开启自动策略
        boolean enableListPriority = positionConfigBean.isAutoStrategy();
        // 是否开启竞价策略
        boolean enableBidding = positionConfigBean.isBidStrategy();
        // 配置来自缓存时不走 bidding
        boolean hasConfigWithEcpm = enableBidding
                && (null != positionConfigBean.getBidConfigs())
                && (positionConfigBean.getBidConfigs().size() > 0)
                && !positionConfigBean.isConfigFromCache();
        // Copy of the auto-strategy flag. It picks the load policy, stops ordinary items from
        // becoming loaders and turns off tagging of the controller.
        final boolean isTraceableAllocation = enableListPriority;

        // The warning is logged only when bid strategy is on but real bid configs are not used.
        // The branch picks the message by whether the config came from cache.
        if (AdLogger.isEnabled() && enableBidding && !hasConfigWithEcpm) {
            if (positionConfigBean.isConfigFromCache()) {
                AdLogger.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionCode + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                AdLogger.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionCode + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        // The auto-strategy id is passed to every Snapshot as its title.
        String templateId = positionConfigBean.getAutoStrategyId();
        // Tags each ordinary loader in the second pass, and tags the controller at the end unless
        // auto strategy is on.
        AdLoaderTagger adLoaderTagger = new AdLoaderTagger(positionCode);


        // 获取广告位配置
        int positionId = positionConfigBean.getAdPositionType();
        // expireTime becomes each loader's priority through loadAdLoader. overTime becomes the
        // priority of the controller and of every chain layer.
        AdConfig8.PositionAdConfig adConfigStore = AdConfigManager2.getInstance().getPositionConfig(positionId);
        final int maxElapsedTime = adConfigStore.expireTime;
        final int allocationCapacity = adConfigStore.overTime;

        // 获取 bidding 配置列表
        ArrayList<PositionConfigBean.PositionConfigItem> dspList = positionConfigBean.getBidConfigs() != null ? positionConfigBean.getBidConfigs() : new ArrayList<>();
        // 获取广告配置列表
        ArrayList<PositionConfigBean.PositionConfigItem> configList = positionConfigBean.getAdConfig() != null ? positionConfigBean.getAdConfig() : new ArrayList<>();
        // When real bid configs are in use, the ordinary list is replaced by one empty placeholder
        // item. The second pass then still builds exactly one chain layer, and because isPure is
        // true that item never becomes a loader.
        if (hasConfigWithEcpm) {
            configList = new ArrayList<>();
            configList.add(new PositionConfigBean.PositionConfigItem());
        }

        // 是否显示 toast
        boolean needToastShow = false;
        // 过滤对象
        AdPlatformChecker filter;
        // Platform filtering runs only in debug builds. In other builds the filter is null, so no
        // item is skipped by it and the toast never shows.
        if (AppSdk.isDebug()) {
            filter = new AdPlatformFilter();
        } else {
            filter = null;
        }

        // One RefCounter, carrying the click listener and the load timeout, is handed to every
        // Snapshot built below.
        Snapshot.RefCounter refContext = new Snapshot.RefCounter();
        refContext.setEntry(clickListener);
        refContext.setStamp(idleSpeed);

        // Both start null and are created on the first accepted bidding loader. biddingModeEnabled
        // does not change during the call, so at most one of them is ever created.
        AdWaterfallLoader waterfallLoader = null;
        BiddingAdHandler biddingHandler = null;

        // 遍历 bidding 配置列表
        for (PositionConfigBean.PositionConfigItem item : dspList) {
            // Blocked items only set the toast flag. They are skipped before a loader exists, so
            // nothing is reported for them.
            if (filter != null && filter.shouldBlock(item)) {
                needToastShow = true;
                continue;
            }
            // A null result means the source is not registered or no factory produced a real
            // loader. loadAdLoader has already reported error 501 or 502, so this only logs.
            AdLoader adLoader = loadAdLoader(requestId,
                    appContext, item, adCallback, adConfig, clickListener, idleSpeed, positionCode, pace, maxElapsedTime);
            if (adLoader == null) {
                String adSource = item.getAdPlatform(); //广告来源
                AdLogger.error(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adSource);
                AdLogger.error(null, adSource + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            adLoader.setPositionConfig(positionConfigBean);
            // Load state 5 is set on every bidding loader that was created, including ones the
            // checks below then skip.
            adLoader.loadState = 5;

            // 开始过滤广告来源
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), item.getAdId());

            // Same three checks, in the same order, as in loadItem. A true result reports the
            // loader's chain with status 1, 2 or 3 and drops the item.
            AdItemFilter filter2 = new AdItemFilter();
            if (filter2.isExcludedPlatform(item)) {
                AdReporter2.reportWithStatus(adLoader.getChain(), 1);
                AdLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                continue;
            }
            if (filter2.isIgnoredItem(item)) {
                AdReporter2.reportWithStatus(adLoader.getChain(), 2);
                AdLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                continue;
            }
            if (filter2.isBlockedItem(item)) {
                AdReporter2.reportWithStatus(adLoader.getChain(), 3);
                AdLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                continue;
            }

            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Only loaders that return true from isOwnedByChain join a controller; the rest are
            // dropped after screening. The Snapshot uses level 0, unlike chain layers, which use
            // their sort order.
            if (adLoader.isOwnedByChain()) {
                Snapshot config2 = new Snapshot();
                config2.setHolder(pace);
                config2.setLevel(0);
                config2.setTag(positionCode);
                config2.setLabel(snapshotSubtitle);
                config2.setExtra(adCallback);
                config2.setContext(appContext);
                config2.setOwner(adConfig);
                config2.setSubtitle(positionConfigBean.getStgId());
                config2.setIndex(positionId);
                config2.setBody(requestId);
                config2.setMode(positionConfigBean.getFillAdTargetNum());
                config2.setHandler(refContext);
                config2.setActive(enableListPriority);
                config2.setPriority(priorityLevel);
                config2.setTitle(templateId);
                config2.setEnabled(enableBidding);
                // The choice of controller follows LoadParams.bidEnabled, not the bid-strategy
                // flag of the position config.
                if (biddingModeEnabled) {
                    // A loader that cannot bid is marked not loaded and reported with error 508,
                    // so it never joins the bidding controller.
                    if (!adLoader.isSupportedBidding()) {
                        // 不能参加竞价时直接上报错误
                        adLoader.setLoaded(false);
                        AdReporter2.reportError(adLoader.getChain(), 508,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        AdLogger.error(null, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getAdPlatform());
                        continue;
                    }
                    // The controller keeps the Snapshot of the first accepted loader. Snapshots
                    // built for later loaders are thrown away.
                    if (biddingHandler == null) {
                        biddingHandler = new BiddingAdHandler(config2);
                        biddingHandler.setPriority(allocationCapacity);
                        // The policy is chosen by createStrategy from the auto-strategy flag and
                        // the real-bid flag.
                        biddingHandler.setLoaderListener(createStrategy(biddingHandler, isTraceableAllocation, hasConfigWithEcpm));
                    }
                    biddingHandler.addLoader(adLoader);
                    // Every bidding loader takes its controller's sort order.
                    adLoader.getChain().setSortOrder(biddingHandler.getSortOrder());
                } else {
                    if (waterfallLoader == null) {
                        waterfallLoader = new AdWaterfallLoader(config2);
                        waterfallLoader.setPriority(allocationCapacity);
                        waterfallLoader.setLoaderListener(createStrategy(waterfallLoader, isTraceableAllocation, hasConfigWithEcpm));
                    }
                    waterfallLoader.addLoader(adLoader);
                    adLoader.getChain().setSortOrder(waterfallLoader.getSortOrder());
                }
            }
        }

        // chain is the layer currently being filled and chainToAdd is the first layer, the head of
        // the list. lastOrder starts at -1 so the first item's sort order counts as a change.
        int lastOrder = -1;
        AdChainNode chain = null;
        AdChainNode chainToAdd = null;
        for (PositionConfigBean.PositionConfigItem item : configList) {
            // isPure does not change during the loop. When it is true, items are not loaded and
            // every item gets sort order 1, so a single layer is built however long the list is.
            boolean isPure = isTraceableAllocation || hasConfigWithEcpm;
            AdLoader adLoader = null;
            if (!isPure) {
                // The item's skipped flag is ORed into the toast flag. An item that yields no
                // loader is passed over without starting a layer.
                LoadResult loadResult = loadItem(loadParams, item, adConfigStore, filter);
                needToastShow |= loadResult.skipped;
                adLoader = loadResult.loader;
                if (adLoader == null) {
                    continue;
                }

                adLoaderTagger.tagLoader(adLoader);
            }
            // Layers group only neighbouring items. Priorities [1,1,2,3,3] give three layers
            // holding 2, 1 and 2 loaders, while [1,2,1] also gives three layers.
            int sortOrder = item.getPriorityS();
            if (isPure) {
                sortOrder = 1;
            }
            // 优先级变化时新建一个链节点，挂到上一个节点之后
            if (lastOrder != sortOrder) {
                // Keeps the finished layer so it can be linked to the new one below.
                AdChainNode previous = chain;
                Snapshot config2 = new Snapshot();
                config2.setHolder(pace);
                config2.setLevel(sortOrder);
                config2.setTag(positionCode);
                config2.setLabel(snapshotSubtitle);
                config2.setExtra(adCallback);
                config2.setContext(appContext);
                config2.setOwner(adConfig);
                config2.setSubtitle(positionConfigBean.getStgId());
                config2.setBody(requestId);
                config2.setHandler(refContext);
                config2.setIndex(positionId);
                config2.setMode(positionConfigBean.getFillAdTargetNum());
                config2.setHandler(refContext);
                config2.setActive(enableListPriority);
                config2.setPriority(priorityLevel);
                config2.setTitle(templateId);
                config2.setEnabled(enableBidding);
                // Layer type depends on three flags. With auto strategy it is BiddingLoader or
                // ChainedAdController; with real bid configs it is AdPositionLoader2 or
                // InterstitialAdController; otherwise it is TimedAdLoader or AdShowController. In
                // each pair, the bidding flag picks the first.
                if (enableListPriority) {
                    if (biddingModeEnabled) {
                        chain = new BiddingLoader(config2, positionConfigBean);
                    } else {
                        chain = new ChainedAdController(config2, positionConfigBean);
                    }

                } else {
                    if (isPure) {
                        if (biddingModeEnabled) {
                            chain = new AdPositionLoader2(config2, positionConfigBean);
                        } else {
                            chain = new InterstitialAdController(config2, positionConfigBean);
                        }
                    } else {
                        if (biddingModeEnabled) {
                            chain = new TimedAdLoader(config2);
                        } else {
                            chain = new AdShowController(config2);
                        }
                    }
                }
                // Every layer gets the same controller, chosen by the same flag as at the end,
                // whenever one was built in the first pass.
                AdLoadController wrapper = biddingModeEnabled ? biddingHandler : waterfallLoader;
                if (wrapper != null) {
                    chain.attachWrapper(wrapper);
                }
                chain.setPriority(allocationCapacity);
                // The first layer becomes the head. Each later layer is linked by calling
                // setParent on the layer before it, so the links follow list order.
                if (chainToAdd == null) {
                    chainToAdd = chain;
                } else {
                    previous.setParent(chain);
                }
                lastOrder = sortOrder;
            }
            // Ordinary loaders go into the layer for their sort order. Pure mode builds layers
            // with no loaders from this list.
            if (!isPure && adLoader != null) {
                chain.addLoader(adLoader);
            }
        }
        // The toast shows at most once per call, after both passes, if any item was filtered out
        // in a debug build.
        if (needToastShow) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        // Chosen by the same flag as in the first pass, so it is null when that pass built no
        // matching controller.
        AdLoadController wrapper = biddingModeEnabled ? biddingHandler : waterfallLoader;
        // 打上广告标签
        if (!isTraceableAllocation) {
            // The controller passed here may be null when the bidding list gave no loaders.
            adLoaderTagger.tagChain(wrapper, positionCode);
        }

        // With a controller, the first layer is set beneath it and the controller is the root.
        // Without one, the head layer is returned directly.
        if (wrapper != null) {
            if (null != chainToAdd) {
                wrapper.setParentLayer(chainToAdd);
            }
            // Elapsed milliseconds since entry are printed only when they exceed the fixed
            // constant. Every method here repeats this pattern before each return.
            long consumption = System.currentTimeMillis() - startTime;
            if (consumption > 1705300618601L) {
                System.out.println(consumption + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapper;
        }
        long consumption55 = System.currentTimeMillis() - startTime;
        if (consumption55 > 1705300618601L) {
            System.out.println(consumption55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainToAdd;
    }

    /**
     * Auto strategy takes precedence over real bid configs. With both flags true the result is
     * AdLoadController3, with only the bid flag it is AdRequestManager, and with neither it is
     * AdLoadTask.
     */
    private static AdLoadPolicy createStrategy(AdLoadController wrapper, boolean isTraceableAllocation, boolean hasConfigWithEcpm) {
        long timeRecord = System.currentTimeMillis();
    // 根据配置决定不同的策略
        AdLoadPolicy adTask;
        if (isTraceableAllocation) {
            adTask = new AdLoadController3(wrapper);
        } else if (hasConfigWithEcpm) {
            adTask = new AdRequestManager(wrapper);
        } else {
            adTask = new AdLoadTask(wrapper);
        }
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTask;
    }


/**
 * 获取广告加载器，失败时上报并返回 null
 *
 * @param requestId      请求ID
 * @param appContext     上下文
 * @param item           广告项
 * @param adCallback     额外回调
 * @param adConfig       广告回调
 * @param clickListener  广告点击监听器
 * @param idleSpeed      广告加载超时时间
 * @param positionCode   广告位编码
 * @param pace           广告位请求
 * @param maxElapsedTime 广告位配置的时间值
 * @return 加载器
 */
    private static AdLoader loadAdLoader(final String requestId, Context appContext,
            PositionConfigBean.PositionConfigItem item, AdEventListener3 adCallback, AdViewState adConfig,
            TokenHolder clickListener, long idleSpeed, final String positionCode, AdLoadController4 pace, final int maxElapsedTime) {
    long timeRecord = System.currentTimeMillis();
    final String adSource = item.getAdPlatform(); //广告来源
        AdSourceManager registeredTypes = AdSourceManager.requireInstance();
        // The ad source is looked up by the item's platform name in the registered source manager.
        BaseLoader adItem = registeredTypes.getSource(adSource);
        if (adItem == null) {
            AdLogger.error(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adSource);

            //初始化错误，特殊上报loader
            CacheKeyHolder unInitItem = new CacheKeyHolder(adSource);
            // With no registered source, a reporter loader is built around a CacheKeyHolder only
            // so that error 501 can be reported through its chain. Null is then returned.
            AdLoader unInitLoader = new AdEventReporter(appContext, unInitItem, item, adCallback, adConfig, positionCode);
            AdReporter2.reportError(unInitLoader.getChain(), 501, StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            long payloadScatter = System.currentTimeMillis() - timeRecord;
            if (payloadScatter > 1705300618602L) {
                System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // createAdLoader never returns null. The setters then attach the click listener, the
        // timeout, the parent request with its id, the priority from expireTime and the placement
        // id.
        AdLoader adLoader = createAdLoader(appContext, adItem, item, adCallback, adConfig, positionCode);
        adLoader.setClickEvent(clickListener);
        adLoader.setLoadTimeout(idleSpeed);
        adLoader.setParentLoader(pace, requestId);
        adLoader.setRequestId(requestId);
        adLoader.setPriority(maxElapsedTime);
        adLoader.getChain().setPlacementId(requestId);
    // AdEventReporter is createAdLoader's last fallback, used when neither factory gave a loader.
    // Such a loader is reported with 502 and discarded, so callers get only real loaders or null.
    if (adLoader instanceof AdEventReporter) {
        AdReporter2.reportError(adLoader.getChain(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 创建广告加载器
     *
     * @param appContext     应用上下文
     * @param adItem         广告源
     * @param item           广告项
     * @param listener       加载监听器
     * @param adCallback     广告事件回调
     * @param positionTag   广告位名称
     */
    public static AdLoader createAdLoader(Context appContext, BaseLoader adItem, PositionConfigBean.PositionConfigItem item, AdCallback listener, AdViewState adCallback, String positionTag) {
    // Tries AdLoaderFactory first and AdLoaderFactory5 second, then falls back to a new
    // AdEventReporter. Callers that need a real loader check for that type, as loadAdLoader does.
    long timeRecord = System.currentTimeMillis();
    AdLoader adLoader44 = AdLoaderFactory.createLoader(appContext, adItem, item, listener, adCallback, positionTag);
    if (adLoader44 != null) {
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618601L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader44;
    }

        AdLoader adLoader2 = AdLoaderFactory5.loadAd(appContext, adItem, item, listener, adCallback, positionTag);
        if (adLoader2 != null) {
            long payloadScatter = System.currentTimeMillis() - timeRecord;
            if (payloadScatter > 1705300618601L) {
                System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        AdLoader adLoader = new AdEventReporter(appContext, adItem, item, listener, adCallback, positionTag);
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618601L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Three screening checks that both passes call in the same order. The private constructor
     * limits instances to this helper.
     */
    public static final class AdItemFilter {
        private AdItemFilter() {
        }

        /**
         * Compares the item's platform with a string from StringDecoder and logs an extra line
         * only on a match. A null platform throws NullPointerException at the equals call.
         */
        public boolean isExcludedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!item.getAdPlatform().equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                long consumption = System.currentTimeMillis() - startTime;
                if (consumption > 1705300618601L) {
                    System.out.println(consumption + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long consumption55 = System.currentTimeMillis() - startTime;
            if (consumption55 > 1705300618601L) {
                System.out.println(consumption55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Reads the platform, logs and compares it with a decoded string like isExcludedPlatform;
         * a null platform throws at the comparison.
         */
        public boolean isIgnoredItem(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adSource = item.getAdPlatform(); //广告来源
            int adType = item.getAdPositionType();
            if (!adSource.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                long consumption = System.currentTimeMillis() - startTime;
                if (consumption > 1705300618601L) {
                    System.out.println(consumption + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long consumption55 = System.currentTimeMillis() - startTime;
            if (consumption55 > 1705300618601L) {
                System.out.println(consumption55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs one line before returning its result.
         */
        public boolean isBlockedItem(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long consumption = System.currentTimeMillis() - startTime;
            if (consumption > 1705300618601L) {
                System.out.println(consumption + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }


/**
 * 为单个配置项创建并检查广告加载器
 *
 * @param loadParams      加载参数
 * @param candicateConfig 广告项
 * @param adConfigStore   广告位配置
 * @param filter          过滤对象，可为空
 * @return LoadResult 加载结果
 */
    public static LoadResult loadItem(LoadParams loadParams, PositionConfigBean.PositionConfigItem candicateConfig, AdConfig8.PositionAdConfig adConfigStore, @Nullable AdPlatformChecker filter) {
    long timeRecord = System.currentTimeMillis();
    // A new result has a null loader, no message and skipped false. Only the debug-filter path
    // sets skipped, and only an item that passes every check gets a loader.
    LoadResult adResult = new LoadResult();
    final String requestId = loadParams.adSourceId;
    final boolean enableDynamicAdSeq = loadParams.bidEnabled;
    Context mContext = loadParams.context;
    PositionConfigBean positionConfigDownloader = loadParams.positionConfig;
    AdLoadController4 pace = loadParams.request;
    final String positionCode = pace.getPositionId();
    AdEventListener3 worker = pace.getAdCallback();
    AdViewState adCallback = pace.getConfig();
    TokenHolder eventListener = loadParams.listener;
    long idleSpeed = loadParams.loadTimeout;
    // expireTime goes to loadAdLoader as the loader's priority. overTime becomes the loader's
    // chain sort order at the end.
    final int legacy = adConfigStore.expireTime;
    final int cursor = adConfigStore.overTime;
    // A debug-filter block returns before any loader is created, so nothing is reported for the
    // item.
    if (filter != null && filter.shouldBlock(candicateConfig)) {
        adResult.skipped = true;
        adResult.message = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }
    final Double check = candicateConfig.getThirdEcpm();

    // 之前的价格不低于当前广告的 ecpm 时跳过
    if (pace.hasRequestedFlag() && null != pace.getPrice() && null != check && pace.getPrice() >= check) {
        adResult.message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + candicateConfig.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + check
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pace.getPrice() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }
    Double confidence = check;
    PositionConfigBean vipDownloader = positionConfigDownloader;

    // A null result was already reported by loadAdLoader. Only the message is set here, and
    // skipped stays false, so no toast follows.
    AdLoader adLoader = loadAdLoader(requestId, mContext, candicateConfig, worker, adCallback, eventListener, idleSpeed, positionCode, pace, legacy);
    if (adLoader == null) {
        AdLogger.error(null, adResult.message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + candicateConfig.getAdPlatform());
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    } else {
        adLoader.setPositionConfig(vipDownloader);
        // In bidding mode, a loader that cannot bid is marked not loaded, reported with 508 and
        // left out of the result.
        if (enableDynamicAdSeq && !adLoader.isSupportedBidding()) {
            // 不能参加竞价时直接上报错误
            adLoader.setLoaded(false);
            AdReporter2.reportError(adLoader.getChain(), 508,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            AdLogger.error(null, adResult.message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + candicateConfig.getAdPlatform());
            long payloadScatter = System.currentTimeMillis() - timeRecord;
            if (payloadScatter > 1705300618602L) {
                System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adResult;
        }
    }

    // 开始过滤广告来源
    AdLogger.info(StringDecoder.decode(new byte[]{},
            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    AdLogger.info(StringDecoder.decode(new byte[]{},
            new byte[]{}), StringDecoder.decode(new byte[]{},
            new byte[]{}));
    AdLogger.info(StringDecoder.decode(new byte[]{},
            new byte[]{}), candicateConfig.getAdId());

    // The same three checks as the bidding pass, reporting status 1, 2 or 3. Each skip also sets
    // the result message.
    AdItemFilter filter2 = new AdItemFilter();
    if (filter2.isExcludedPlatform(candicateConfig)) {
        AdReporter2.reportWithStatus(adLoader.getChain(), 1);
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        adResult.message = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }
    if (filter2.isIgnoredItem(candicateConfig)) {
        AdReporter2.reportWithStatus(adLoader.getChain(), 2);
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        adResult.message = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }
    if (filter2.isBlockedItem(candicateConfig)) {
        AdReporter2.reportWithStatus(adLoader.getChain(), 3);
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        adResult.message = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long payloadScatter = System.currentTimeMillis() - timeRecord;
        if (payloadScatter > 1705300618602L) {
            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    // Cleared first so that only loaders passing the high-price branch below end up flagged.
    adLoader.setShowLimited(false);

    // 下面计算是否需要限流
    AdLogger.info(StringDecoder.decode(new byte[]{},
            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    String showCountKey = candicateConfig.getRecordShowCountKey(); // 获取唯一id，如果为空，不需要限流
    // Without a show-count key the item is never limited.
    if (showCountKey == null) {
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + showCountKey);
        int ecpmThreshold = vipDownloader.getEcpmLimit(); // 获取限流阀值，Integer.MAX_VALUE 表示不需要限流
        AdLogger.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + ecpmThreshold);
        // Integer.MAX_VALUE as the ecpm limit turns limiting off for the whole position.
        if (ecpmThreshold == Integer.MAX_VALUE) {
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Double ecpm = confidence;
            AdLogger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ecpm);
            // An item without a third-party ecpm is never limited.
            if (ecpm == null) {
                AdLogger.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                // The Double ecpm is unboxed and compared with the int limit. With a limit of 50,
                // an ecpm of 60, a max show count of 3 and 3 earlier shows, the item is reported
                // with status 4 and skipped. With 2 shows it is kept but flagged as limited. An
                // ecpm of 40 skips the whole check.
                if (ecpm >= ecpmThreshold) { // 仅当高价时才需要限流
                    AdLogger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    int showLimit = candicateConfig.getMaxShowCount();
                    AdLogger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + showLimit);
                    int showedCount = AdStatsCache.getInstance().getCount(showCountKey); // 获取该广告已经展示的次数
                    AdLogger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{},
                            new byte[]{}) + showedCount);
                    // Flagged before the count comparison, so a kept high-price loader also
                    // carries the limited flag.
                    adLoader.setShowLimited(true);
                    if (showedCount >= showLimit) {
                        // 已经展示了足够的次数，需要忽略该广告
                        AdReporter2.reportWithStatus(adLoader.getChain(), 4);
                        AdLogger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLogger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdLogger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdLogger.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        adResult.message = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        long payloadScatter = System.currentTimeMillis() - timeRecord;
                        if (payloadScatter > 1705300618602L) {
                            System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adResult;
                    }
                } else {
                    AdLogger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLogger.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    AdLogger.info(StringDecoder.decode(new byte[]{},
            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    AdLogger.info(StringDecoder.decode(new byte[]{},
            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    AdLogger.info(StringDecoder.decode(new byte[]{},
            new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Only here does the result get a loader. Its chain sort order comes from overTime.
    adLoader.getChain().setSortOrder(cursor); // 设置广告源在通道中的顺序
    adResult.loader = adLoader;
    long payloadScatter = System.currentTimeMillis() - timeRecord;
    if (payloadScatter > 1705300618602L) {
        System.out.println(payloadScatter + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adResult;
    }

    /**
     * Mutable holder of inputs. loadAllItems and loadItem read the same fields.
     */
    public static final class LoadParams {
        /**
         * Used as the request id and placement id of every loader, and as each Snapshot's body.
         */
        public String adSourceId;

        /**
         * 是否能开启 bidding
         */
        public boolean bidEnabled;

        /**
         * Passed to every loader that is created and to every Snapshot.
         */
        public Context context;

        /**
         * Supplies both config lists, the strategy flags, the ecpm limit and the target fill
         * count.
         */
        public PositionConfigBean positionConfig;

        /**
         * Gives the position id, callback and view config, and the earlier price used to skip
         * cheaper items.
         */
        public AdLoadController4 request;

        /**
         * Becomes the label of every Snapshot.
         */
        public String pageTag;

        /**
         * Set as each loader's click event and as the shared RefCounter's entry.
         */
        public TokenHolder listener;

        /**
         * Applied to each loader's timeout and stored as the RefCounter's stamp.
         */
        public long loadTimeout;
    }

    public static final class LoadResult {
        /**
         * Non-null only when the item passed every check in loadItem.
         */
        public AdLoader loader;

        /**
         * Set on most skip paths, but not when only a debug-filter block or the show limit... set;
         * it stays null when the item passes every check.
         */
        public String message;

        /**
         * True only when the debug platform filter blocked the item; it drives the toast in
         * loadAllItems.
         */
        public boolean skipped;
    }
}
