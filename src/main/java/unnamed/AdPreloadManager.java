/*
 * Runs ad preloading from one shared manager. It fetches a preload config, starts loading up to a
 * queue-size number of its positions, and starts the next pending position each time one finishes
 * or fails. Config-driven loads and pushed ads share one lock-guarded set of position ids now
 * loading, so the same id is never started twice while marked. loadedConfigs holds configs whose
 * load has started and not yet reported back. Once it is empty after a callback, requestPreload
 * hands off to HighEcpmPositionManager. Three atomic flags keep start, the config fetch and that
 * hand-off each from running twice at once. Control runs startPreload, then the
 * PositionConfigLoader callback, handlePreload, loadConfig, the load listener, and finally
 * loadFirstConfig and onConfigReady.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {

    /**
     * Tag passed to most Logger calls in this class, computed once when the class loads.
     */
    private static final String logTag = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Ids of positions whose load has been started and not yet reported back. They are the chosen
     * key from loadConfig (vAdPosId, or adPosId when that is empty) or the sourceName from pushAd.
     * HashSet is not thread-safe, so every access goes through lock.
     */
    private final Set<String> loadingPosIds = new HashSet<>();

    /**
     * Configs whose load is in flight, added in loadConfig and removed by either listener
     * callback. Listener callbacks and logging both touch it, so a copy-on-write list lets
     * toString and size run without extra locking. onConfigReady treats an empty list as "nothing
     * left running".
     */
    private final List<PreLoadBean.AdConfigBean> loadedConfigs = new CopyOnWriteArrayList<>();

    /**
     * Guards loadingPosIds: the read lock for membership checks, the write lock for add and
     * remove.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Set by the first successful requestPreload. Nothing in this class clears it, so
     * HighEcpmPositionManager.startLoad is requested at most once per manager.
     */
    private final AtomicBoolean loadRunning = new AtomicBoolean(false);

    /**
     * True while a config fetch from startPreload is outstanding. Only the fetch's failure
     * callback clears it, so after a successful fetch later startPreload calls are refused.
     */
    private final AtomicBoolean preloadRunning = new AtomicBoolean(false);

    /**
     * Makes start() refresh the bottom pool only on its first call.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Cap on how many positions handlePreload starts at once, and the size handed to startLoad. It
     * starts at 3 and is replaced by each config's adLoadQueueSize.
     */
    private int loadQueueSize = 3;

    /**
     * Static bridge the anonymous listeners use to clear an id from the loading set, so the
     * position can be loaded again.
     */
    public static void removeLoading(AdPreloadManager aDPreloadManager, String posId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        aDPreloadManager.removeLoadingPos(posId);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        // Prints the elapsed span only when it exceeds this fixed threshold. Most methods here end
        // with the same kind of guard, and it does not touch the manager's state.
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Removing an id that is not in the set does nothing. The unlock sits in finally, so a failure
     * cannot leave the write lock held and block every later check.
     */
    private void removeLoadingPos(String posId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPosIds.remove(posId);
        } finally {
            lock.writeLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
                System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Called after every load callback with the same z the preload began with. Only z true with no
     * config in flight triggers requestPreload; the other two cases just log. The listener chains
     * the next pending config before calling this, so the list is empty only once the pending list
     * has run out or its remaining entries were all skipped. Example: with three loads running,
     * the first two callbacks each start a new config if one is pending. Once none is pending, the
     * third callback finds the list empty.
     */
    private void onConfigReady(boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (z && loadedConfigs.isEmpty()) {
            requestPreload();
        } else if (!z) {
            Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Handles one config from the pending list, which it always removes from that list. If the
     * chosen key is cached or already loading, it skips to the list's new head. Otherwise it marks
     * the key as loading, builds a controller with a listener and moves the config into
     * loadedConfigs. Example: adPosId "A" with an empty vAdPosId uses key "A"; the same config
     * with vAdPosId "V" uses "V".
     */
    private void loadConfig(List<PreLoadBean.AdConfigBean> configBeans, PreLoadBean.AdConfigBean adConfigBean, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String positionId = adConfigBean.adPosId;
        String positionId2 = adConfigBean.vAdPosId;

        // The second position id takes priority when it is set
        final String capturedKey = TextUtils.isEmpty(positionId2) ? positionId : positionId2;
        // A cached position is dropped and the next head is tried at once through loadFirstConfig.
        // A run of cached entries is therefore consumed within this one call, and the recursion
        // grows one level per skipped entry.
        if (AdCache3.getReporter().containsPosition(capturedKey)) {
            Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + positionId2);
            configBeans.remove(adConfigBean);
            loadFirstConfig(configBeans, z);
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
                StringBuilder sb = new StringBuilder();
                sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(sb.toString());
            }
            return;
        }

        // The key may be held by an earlier config in this list or by pushAd, since both share
        // loadingPosIds. Either way this entry is discarded, not retried.
        if (isLoadingPos(capturedKey)) {
            Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + positionId2);
            configBeans.remove(adConfigBean);
            loadFirstConfig(configBeans, z);
        } else {
            // Marks the key before the load starts, so the next config with the same key is
            // skipped.
            addLoadingPos(capturedKey);
            // The token is built from adPosId even when vAdPosId was chosen as the key.
            TokenHolder triggerReloadTokenHolder = new TokenHolder(positionId);
            // Both callbacks run the same steps: clear the key, drop the config from
            // loadedConfigs, start the next pending config from the same list, then check for
            // completion. This is how the queue keeps its width: each finished load starts at most
            // one more.
            AdLoadController4 adLoadManager = new AdLoadController4(AppSdk.getApplication(), triggerReloadTokenHolder, new AdViewState(), new TimingAdListener() {
                @Override
                public void onAdFailed(String str) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    super.onAdFailed(str);
                    removeLoading(AdPreloadManager.this, capturedKey);
                    loadedConfigs.remove(adConfigBean);
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + positionId2);

                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loadedConfigs.size() + StringDecoder.decode(new byte[0], new byte[0]) + loadedConfigs.toString());

                    // Chaining comes before onConfigReady so that a newly started config is
                    // already in loadedConfigs. Otherwise the empty check could fire while work
                    // remains.
                    AdPreloadManager.loadFirstConfigStatic(AdPreloadManager.this, configBeans, z);
                    AdPreloadManager.onConfigReadyStatic(AdPreloadManager.this, z);
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }

                @Override
                public void onAdLoaded() {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeLoading(AdPreloadManager.this, capturedKey);
                    loadedConfigs.remove(adConfigBean);
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + positionId2);

                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + loadedConfigs.size() + StringDecoder.decode(new byte[0], new byte[0]) + loadedConfigs.toString());

                    AdPreloadManager.loadFirstConfigStatic(AdPreloadManager.this, configBeans, z);

                    AdPreloadManager.onConfigReadyStatic(AdPreloadManager.this, z);
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }
            });
            // The config moves from pending to in-flight before the controller is driven. A
            // callback, even one fired during that call, then finds the config in loadedConfigs to
            // remove, and the pending list no longer offers it.
            configBeans.remove(adConfigBean);
            loadedConfigs.add(adConfigBean);
            // The controller call is chosen by the same test that picked the key: resetAllStates
            // when vAdPosId is set, resetState2 otherwise.
            if (!TextUtils.isEmpty(positionId2)) {
                adLoadManager.resetAllStates();
            } else {
                adLoadManager.resetState2();
            }

            Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + positionId2);

            Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + loadedConfigs.size() + StringDecoder.decode(new byte[0], new byte[0]) + loadedConfigs.toString());

        }
        long jCurrentTimeMillis3 = System.currentTimeMillis();
        if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1705300618604L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(jCurrentTimeMillis3 - jCurrentTimeMillis);
            sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb2.toString());
        }
    }

    /**
     * Takes the current head of the pending list. An empty list does nothing, which is how a chain
     * of callbacks ends.
     */
    private void loadFirstConfig(List<PreLoadBean.AdConfigBean> configBeans, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!configBeans.isEmpty()) {
            PreLoadBean.AdConfigBean adConfigBean = configBeans.get(0);
            loadConfig(configBeans, adConfigBean, z);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
            StringBuilder sb = new StringBuilder();
            sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    /**
     * Adding an id that is already present leaves the set unchanged.
     */
    private void addLoadingPos(String posId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPosIds.add(posId);
        } finally {
            lock.writeLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
                System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * A read lock lets several threads check membership at once while excluding add and remove.
     */
    private boolean isLoadingPos(String posId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPosIds.contains(posId);
        } finally {
            lock.readLock().unlock();
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
                System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Starts the first batch of loads from a fetched config. If the SDK is not initialised, it
     * warns and drops the config, and preloadRunning stays set on that path.
     * preLoadBean.positionList is itself the pending list: loadConfig and the later listener
     * callbacks mutate it in place.
     */
    private void handlePreload(PreLoadBean preLoadBean, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (!AppSdk.isInited()) {
            Logger.warn(null, StringDecoder.decode(new byte[0], new byte[0]));

            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
                StringBuilder sb = new StringBuilder();
                sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(sb.toString());
            }
            return;
        }
        // The stored size stays in effect for later requestPreload calls, and i starts as the loop
        // bound.
        int i = preLoadBean.adLoadQueueSize;
        this.loadQueueSize = i;

        Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loadQueueSize);
        List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;

        Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + list.toString());
        // With no positions nothing will call back, so completion is checked directly. With z true
        // and nothing in flight, that reaches requestPreload.
        if (list.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            onConfigReady(z);
            long jCurrentTimeMillis3 = System.currentTimeMillis();
            if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1705300618604L) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(jCurrentTimeMillis3 - jCurrentTimeMillis);
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(sb2.toString());
            }
            return;
        }
        // The bound becomes the smaller of the list size and the queue size. Example: 5 positions
        // with queue 3 gives 3 iterations, and 2 positions with queue 3 gives 2. A queue size of 0
        // or less starts nothing, and onConfigReady is not called either.
        if (list.size() < this.loadQueueSize) {
            i = list.size();
        }
        // Each pass hands the current head to loadConfig, which removes it. Skips can consume
        // several entries in one pass, so the list may run out early. Example: five entries A to E
        // with A and B cached and queue 3. Pass one skips A and B and starts C, and passes two and
        // three start D and E.
        for (int i2 = 0; i2 < i; i2++) {
            if (list.isEmpty()) {
                long jCurrentTimeMillis4 = System.currentTimeMillis();
                if (jCurrentTimeMillis4 - jCurrentTimeMillis > 1705300618604L) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(jCurrentTimeMillis4 - jCurrentTimeMillis);
                    sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                    System.out.println(sb3.toString());
                }
                return;
            }
            PreLoadBean.AdConfigBean adConfigBean = list.get(0);
            loadConfig(list, adConfigBean, z);
        }
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        if (jCurrentTimeMillis5 - jCurrentTimeMillis > 1705300618604L) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(jCurrentTimeMillis5 - jCurrentTimeMillis);
            sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb4.toString());
        }
    }

    /**
     * The compare-and-set lets only the first caller ask for the high-eCPM load. It passes the
     * current loadQueueSize: the last config's value, or 3 if none has arrived.
     */
    private void requestPreload() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.loadRunning.compareAndSet(false, true)) {
            Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]));

            HighEcpmPositionManager.getInstance().startLoad(this.loadQueueSize);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first use of this nested class, with no
     * explicit locking.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        private InstanceHolder() {
        }

        public static AdPreloadManager getInstance() {
            long jCurrentTimeMillis = System.currentTimeMillis();
            AdPreloadManager aDPreloadManager = INSTANCE;
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
                System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return aDPreloadManager;
        }
    }

    /**
     * Both this method and InstanceHolder.getInstance return the same single instance.
     */
    public static AdPreloadManager getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdPreloadManager aDPreloadManager = InstanceHolder.getInstance();
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return aDPreloadManager;
    }

    /**
     * Attaches a trace of a ready bidding ad to a copy of the given controller. A null controller
     * or a position with no cached config does nothing. When the config has
     * isCacheNotEmptyAutoBidding set, it first asks the timer cache for a bidding loader by
     * priority, position and request id. Failing that, it asks the reporter cache by the
     * controller's effective position id. With neither found, it returns without change.
     */
    public void loadBiddingAd(AdLoadController4 adLoadController4) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adLoadController4 == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
                StringBuilder sb = new StringBuilder();
                sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(sb.toString());
            }
            return;
        }
        String positionId = adLoadController4.getPositionId();
        PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(positionId);
        if (positionConfig != null) {
            if (positionConfig.isCacheNotEmptyAutoBidding()) {
                AdLoader adLoader = AdCache3.getTimer().findBiddingAdLoader(adLoadController4.getPriorityString(), adLoadController4.getPositionId(), adLoadController4.getRequestId2(), false);

                if (adLoader != null) {
                    Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                } else {
                    Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));

                    adLoader = AdCache3.getReporter().getCachedAdLoader(adLoadController4.getEffectivePositionId());
                    if (adLoader != null) {
                        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                    } else {
                        Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
                if (adLoader == null) {
                    long jCurrentTimeMillis3 = System.currentTimeMillis();
                    if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1705300618605L) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(jCurrentTimeMillis3 - jCurrentTimeMillis);
                        sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb2.toString());
                    }
                    return;
                }
                Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + positionId, StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSource().getLabel() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getTitle() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getWeight());

                // The TrackRecord copies the found loader's title, label, weight, statistics tag
                // and timestamp. It is set as the event listener on the controller returned by
                // copyManager, not on the argument.
                AdLoadController4 adLoadController4Copy = AdLoadController4.copyManager(adLoadController4);
                TrackRecord adInfoTrace = new TrackRecord();
                adInfoTrace.setTitle(adLoader.getTitle());
                adInfoTrace.setLabel(adLoader.getSource().getLabel());
                adInfoTrace.setWeight(adLoader.getWeight());

                adInfoTrace.setTag(adLoader.getStatistics().getTag());

                adInfoTrace.setTimestamp(adLoader.getTimestamp());

                Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getWeight());

                adLoadController4Copy.setEventListener(adInfoTrace);
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis();
        if (jCurrentTimeMillis4 - jCurrentTimeMillis > 1705300618605L) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(jCurrentTimeMillis4 - jCurrentTimeMillis);
            sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb3.toString());
        }
    }

    /**
     * Loads the controller behind a chain node, keyed by its sourceName in the shared loading set.
     * With z true, the config is looked up by adType, not sourceName. A missing config lets the
     * push go on. A present config must allow auto-push and the chain must validate, or the push
     * stops. z false skips those checks. A push whose sourceName is already loading is logged and
     * dropped, not queued.
     */
    public void pushAd(AdChainNode adChainNode, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adChainNode == null) {
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
                StringBuilder sb = new StringBuilder();
                sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                System.out.println(sb.toString());
            }
            return;
        }
        String str = adChainNode.logPrefix;
        String adType = adChainNode.getAdType();
        String sourceName = adChainNode.sourceName;
        if (z) {
            Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + sourceName, str + StringDecoder.decode(new byte[0], new byte[0]));

            PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(adType);
            if (positionConfig != null) {
                if (!positionConfig.isCacheEmptyAutoPush()) {
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + sourceName, str + StringDecoder.decode(new byte[0], new byte[0]));

                    long jCurrentTimeMillis3 = System.currentTimeMillis();
                    if (jCurrentTimeMillis3 - jCurrentTimeMillis > 1705300618605L) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(jCurrentTimeMillis3 - jCurrentTimeMillis);
                        sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb2.toString());
                    }
                    return;
                }
                Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + sourceName, str + StringDecoder.decode(new byte[0], new byte[0]));

                boolean zValidateChain = adChainNode.validateChain();
                if (!zValidateChain) {
                    Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + sourceName, str + StringDecoder.decode(new byte[0], new byte[0]));

                    long jCurrentTimeMillis4 = System.currentTimeMillis();
                    if (jCurrentTimeMillis4 - jCurrentTimeMillis > 1705300618605L) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(jCurrentTimeMillis4 - jCurrentTimeMillis);
                        sb3.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb3.toString());
                    }
                    return;
                }
            } else {
                Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + sourceName, str + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + sourceName, str + StringDecoder.decode(new byte[0], new byte[0]));
        }

        if (isLoadingPos(sourceName)) {
            Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + sourceName, str + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            // Marking sourceName also blocks a config-driven load whose key equals it until this
            // load reports back.
            addLoadingPos(sourceName);
            Logger.info(StringDecoder.decode(new byte[0], new byte[0]) + sourceName, StringDecoder.decode(new byte[0], new byte[0]) + str + StringDecoder.decode(new byte[0], new byte[0]));

            AdLoadController4 adLoadController4 = adChainNode.getAdSource();
            AdLoadController4 adLoadController42Copy = AdLoadController4.copyManager(adLoadController4);
            // This listener only clears the mark: pushed loads never chain further positions and
            // never touch loadedConfigs.
            adLoadController42Copy.attachListener(new TimingAdListener() {
                @Override
                public void onAdFailed(String str) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    super.onAdFailed(str);
                    removeLoading(AdPreloadManager.this, sourceName);
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }

                @Override
                public void onAdLoaded() {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeLoading(AdPreloadManager.this, sourceName);
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }
            });
            // The retry flag is read from the node's own controller, while the call goes to the
            // copy. The four cases are: retry with z gives resetLoadState, retry without z gives
            // resetState, no retry with z gives clearLoadFlags, and neither gives resetSoft.
            if (adLoadController4.hasRetryFlag()) {
                if (z) {
                    adLoadController42Copy.resetLoadState();
                } else {
                    adLoadController42Copy.resetState();
                }
            } else if (z) {
                adLoadController42Copy.clearLoadFlags();
            } else {
                adLoadController42Copy.resetSoft();
            }
        }
        long jCurrentTimeMillis5 = System.currentTimeMillis();
        if (jCurrentTimeMillis5 - jCurrentTimeMillis > 1705300618605L) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(jCurrentTimeMillis5 - jCurrentTimeMillis);
            sb4.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb4.toString());
        }
    }

    /**
     * Equivalent to pushAd with z true, so the position-config and chain-validation checks apply.
     */
    public void pushCachedAd(AdChainNode adChainNode) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        pushAd(adChainNode, true);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            StringBuilder sb = new StringBuilder();
            sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
    }

    /**
     * The first call refreshes the bottom ad pool, and every later call is a no-op.
     */
    public void start() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.started.compareAndSet(false, true)) {
            Logger.info(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            BottomAdPoolManager.getInstance().refreshPool();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Reports whether the hand-off to HighEcpmPositionManager has been requested, not whether any
     * config load is in flight; those are tracked in loadedConfigs.
     */
    public boolean isLoading() {
        boolean zGet;
        long jCurrentTimeMillis = System.currentTimeMillis();
        zGet = this.loadRunning.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return zGet;
    }

    /**
     * Starts a preload with z true, the only mode in which finished loads can lead to
     * requestPreload.
     */
    public void preload() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        startPreload(true);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Skips the completion check in onConfigReady, but the loadRunning flag still limits the
     * hand-off to once.
     */
    public void requestPreloadNow() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        requestPreload();
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Only one fetch runs at a time; a call while the flag is set just warns. z is captured by the
     * callback and passed through handlePreload, loadConfig and the listeners to onConfigReady.
     * Failure clears the flag so a later call can fetch again. Success hands the cast PreLoadBean
     * to handlePreload and leaves the flag set.
     */
    public void startPreload(boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.preloadRunning.compareAndSet(false, true)) {
            AdLogger.logBasicEvent();
            PositionConfigLoader.getInstance(AppSdk.getApplication()).preloadAds(new ResultCallback() {
                @Override
                public void onFailure(String str) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    AdPreloadManager.getPreloadRunning(AdPreloadManager.this).set(false);
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618603L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }

                public void handlePreloadResult(PreLoadBean preLoadBean) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    AdPreloadManager.handlePreloadStatic(AdPreloadManager.this, preLoadBean, z);
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618603L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    handlePreloadResult((PreLoadBean) obj);
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618603L) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
                        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                        System.out.println(sb.toString());
                    }
                }
            });
        } else {
            Logger.warn(logTag, StringDecoder.decode(new byte[0], new byte[0]));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
            sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb2.toString());
        }
    }

    /**
     * True from the start of a fetch until a failure clears it; after a successful fetch it stays
     * true.
     */
    public boolean isPreloading() {
        boolean zGet;
        long jCurrentTimeMillis = System.currentTimeMillis();
        zGet = this.preloadRunning.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618604L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return zGet;
    }

    /**
     * Static accessor the fetch callback uses to clear the flag. It returns the live
     * AtomicBoolean, so any caller can read or change it.
     */
    public static AtomicBoolean getPreloadRunning(AdPreloadManager aDPreloadManager) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = aDPreloadManager.preloadRunning;
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            StringBuilder sb = new StringBuilder();
            sb.append(jCurrentTimeMillis2 - jCurrentTimeMillis);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(sb.toString());
        }
        return atomicBoolean;
    }

    /**
     * Returns the field itself rather than a copy, so callers see later additions and removals.
     */
    public static List getLoadedConfigs(AdPreloadManager aDPreloadManager) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> list = aDPreloadManager.loadedConfigs;
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return list;
    }

    /**
     * Static bridge the load listeners use to chain the next pending config from the shared list.
     */
    public static void loadFirstConfigStatic(AdPreloadManager aDPreloadManager, List list, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        aDPreloadManager.loadFirstConfig(list, z);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static bridge the load listeners use to run the completion check after chaining.
     */
    public static void onConfigReadyStatic(AdPreloadManager aDPreloadManager, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        aDPreloadManager.onConfigReady(z);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static bridge the fetch callback uses to pass the fetched config into handlePreload.
     */
    public static void handlePreloadStatic(AdPreloadManager aDPreloadManager, PreLoadBean preLoadBean, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        aDPreloadManager.handlePreload(preLoadBean, z);
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        if (jCurrentTimeMillis2 - jCurrentTimeMillis > 1705300618605L) {
            System.out.println((jCurrentTimeMillis2 - jCurrentTimeMillis) + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
