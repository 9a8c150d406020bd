/*
 * Tracks one ad position's request funnel by filling a single AdConfig7 record and handing it to
 * EventReporter2 at three points: reportOrder when a load begins, reportSnapshot when a request is
 * issued, and reportBasic when a result is saved. A request normally flows recordStart →
 * ensureReady → startRequest → loadAd, and loadAd may call beginLoad through updateStatus. Results
 * arrive through onAdResult or onEmptyResult, which go through handleResult to findResultCode and
 * saveResult, and saveResult calls computeResultCode. The two AtomicBoolean flags decide whether a
 * new request may start, and handleResult clears them when a funnel completes. The config-apply
 * methods fill in the record, and reset clears its per-request fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位请求追踪器，在广告位维度做漏斗统计。
 */
public class AdPositionLoader {
    /**
     * Key of the ad position this tracker serves; fillPositionInfo copies it into the state again
     * on each call.
     */
    private final String positionKey;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Single mutable record shared by every method and passed whole to each EventReporter2 call;
     * getState returns this same instance.
     */
    private final AdConfig7 state;
    /**
     * Set by initConfig once a tag id exists; cleared by handleResult when a funnel completes,
     * which forces a fresh tag on the next request.
     */
    private final AtomicBoolean initialized;
    /**
     * Set by loadAd only after it passes its tag and sort-id checks; while this and initialized
     * are both true, ensureReady starts nothing.
     */
    private final AtomicBoolean loading;
    // 开始请求时间
    private Long startTime;
    /**
     * Load-state value that reset writes; setStatusFailed writes 2 instead, and loadAd writes 3 or
     * 4.
     */
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_OK = 1;

    /**
     * The position key is stored both here and in the state so the record carries it before any
     * config is applied.
     */
    public AdPositionLoader(String positionKey) {
        this.positionKey = positionKey;
        this.state = new AdConfig7();
        this.state.setPositionKey(positionKey);
        this.initialized = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * A new request is started only when the two flags are not both true. For example, initialized
     * true with loading false, after loadAd returned early, only restarts the request. With
     * initialized false, a new tag is generated first.
     */
    private void ensureReady(AdLoadController4 handler) {
        long startTimeMillis = System.currentTimeMillis();
        boolean isInit = initialized.get();
        boolean isLoading = loading.get();
        if (!isInit || !isLoading) {
            if (!isInit) {
                Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                initConfig();
            } else {
                Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startRequest(handler);
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A node with priority 0 that is an AdLoadController is swapped for its parent layer; any
     * other node comes back unchanged. Callers treat a null result as code -2.
     */
    private AdChainNode unwrapNode(AdChainNode node) {
        long startTimeMillis = System.currentTimeMillis();
        AdChainNode result = node;
        if (node.getPriority() == 0 && node instanceof AdLoadController) {
            result = ((AdLoadController) node).getParentLayer();
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each call replaces the tag value with a fresh id, so ensureReady, loadAd and beginLoad each
     * begin a new funnel tag when they call this.
     */
    private void initConfig() {
        long startTimeMillis = System.currentTimeMillis();
        state.setTagValue(IdGenerator.generateId());
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getTagValue());
        initialized.set(true);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless app config exists and privacy is accepted. Status 1 with an empty or
     * null tag also calls beginLoad, which creates the tag that loadAd checks right after. Status
     * 0, from reportFailure, only enables the config.
     */
    private void updateStatus(int statusCode, String sourceName) {
        long startTimeMillis = System.currentTimeMillis();
        AdConfig5 appConfig = AppSdk.getAppConfig();
        if (appConfig != null && AppSdk.isPrivacyAccepted()) {
            appConfig.setEnabled(true);
            if (statusCode == 1 && TextUtils.isEmpty(state.getTagValue())) {
                beginLoad(sourceName);
            }
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null view state yields a null source name, which beginLoad then ignores when it sets the
     * placement key.
     */
    private String resolveSourceName(AdViewState config) {
        long startTimeMillis = System.currentTimeMillis();
        String result = config != null ? config.getTitle() : null;
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An error code of 500 whose last record key maps to an inactive loader state re-enables that
     * state and leaves the funnel open, so both flags stay as they are and nothing is reported
     * yet.
     */
    private void handleResult(AdLoadController4 parentController) {
        long startTimeMillis = System.currentTimeMillis();
        boolean markComplete = true;
        if (state.getErrorCode() == 500) {
            String requestKey = state.getLastRecordKey();
            if (!TextUtils.isEmpty(requestKey)) {
                LoaderState request = parentController.getOrCreateState(requestKey);
                if (!request.getActive()) {
                    request.setEnabled(true);
                    markComplete = false;
                }
            }
        }
        // The result code is stored whether or not the funnel completes.
        state.setResultCode(findResultCode(parentController.getLoaderManager()));
        // Completing clears both flags before reporting, so the next recordStart passes
        // ensureReady and generates a new tag.
        if (markComplete) {
            // 上报
            loading.set(false);
            initialized.set(false);
            saveResult(parentController.getLoaderManager());
        } else {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs and delegates to loadAd; ensureReady reaches loadAd through this method.
     */
    private void startRequest(AdLoadController4 parentController) {
        long startTimeMillis = System.currentTimeMillis();
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(parentController);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks from the unwrapped manager node up through its parents. It returns -1 for a null
     * manager, -2 when unwrapping yields null, and otherwise a code picked inside the loop.
     */
    private int findResultCode(AdChainNode mgrNode) {
        long startTimeMillis = System.currentTimeMillis();
        Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallbackResult = -1;
        if (mgrNode == null) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdChainNode current = unwrapNode(mgrNode);
        // Stays -2 unless a case below overwrites it, so a filled node, or reaching the root
        // without a decision, returns -2.
        int result = -2;
        if (current == null) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        while (true) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority());
            boolean isFilled = current.isFilled();
            boolean isShown = current.isShown();
            if (isFilled) {
                Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority());
                break;
            }
            // A shown node only climbs to its parent. At the root the fallback is set to -2, so
            // the null check at the end of the loop returns -2.
            if (isShown) {
                if (current.getParent() == null) {
                    Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackResult = -2;
                }
                current = current.getParent();
            } else {
                // The chain is validated before the empty check, so validateChain runs on every
                // node not shown, even one that then returns 0.
                boolean chainFailed = !current.validateChain();
                // An empty node gives 0 when the manager itself is active or the node is an
                // AdChainLoader.
                if (current.isEmpty() && (mgrNode.isActive() || current instanceof AdChainLoader)) {
                    result = 0;
                    Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                // On a failed chain, an inactive node returns its own priority. An active node
                // returns the sort index of its first unfinished loader, or keeps -2 when there is
                // none.
                if (chainFailed) {
                    if (!current.isActive()) {
                        result = current.getPriority();
                        Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    AdLoader loader = current.firstUnfinishedLoader();
                    if (loader != null) {
                        result = loader.getSortIndex();
                    }
                    Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                if (current.getParent() == null) {
                    Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                current = current.getParent();
            }
            // Only the shown branch can leave current null, and it does so only after stepping
            // past the root.
            if (current == null) {
                result = fallbackResult;
                break;
            }
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 记录结果
    private void saveResult(AdChainNode mgrNode) {
        long startTimeMillis = System.currentTimeMillis();

        // The final code comes from computeResultCode, not from findResultCode, and is stored as
        // the result value before the basic report is sent.
        int finalResult = computeResultCode(mgrNode);
        state.setResultValue(finalResult);
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportBasic(state);

        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 更新自动化配置结果
    public void applyAutoConfig(PositionConfigBean config) {
        long startTimeMillis = System.currentTimeMillis();
        // State code 1 marks an automatic config, against 0 in applyConfig and 2 after reset. A
        // non-empty ad config list gives load state 1; a null or empty list gives 2.
        state.setStateCode(1);
        state.setStrategyId(config.getAutoStrategyId());
        state.setStrategyType(config.getAutoStrategyType());
        boolean hasValidConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasValidConfig) {
            setStatusSuccess();
        } else {
            setStatusFailed();
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 超时时间设定
    public void setTimeout(long timeoutMillis) {
        long startTimeMillis = System.currentTimeMillis();
        // Only stored on the state; nothing here reads it back, and reset sets it to 0.
        state.setTimeoutMillis(timeoutMillis);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 记录结果
    public void recordResult(AdChainNode mgrNode) {
        long startTimeMillis = System.currentTimeMillis();
        // Public entry that reports the current state without touching the flags, unlike the
        // completion path in handleResult.
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        saveResult(mgrNode);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 更新手动化配置结果
    public void applyConfig(PositionConfigBean config) {
        long startTimeMillis = System.currentTimeMillis();
        // Same as applyAutoConfig except for state code 0; strategy id and type are read from the
        // same getters.
        state.setStateCode(0);
        state.setStrategyId(config.getAutoStrategyId());
        state.setStrategyType(config.getAutoStrategyType());
        boolean hasValidConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasValidConfig) {
            setStatusSuccess();
        } else {
            setStatusFailed();
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 开始记录请求
    public void recordStart(AdLoadController4 parentController, String positionId, String strategyId) {
        long startTimeMillis = System.currentTimeMillis();
        // With an invalid account nothing is recorded: no flags change, no request starts and
        // startTime stays as it was.
        if (!AppSdk.getAppConfig().isAccountValid()) {
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618655L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureReady(parentController);
        // The start time is taken once per funnel and kept across later calls until reset clears
        // it; later calls only log the current uptime next to it.
        if (startTime == null) {
            startTime = SystemClock.uptimeMillis();
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        } else {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes status 0, so updateStatus can enable the app config but never starts a load.
     */
    public void reportFailure(String fillInfo) {
        long startTimeMillis = System.currentTimeMillis();
        updateStatus(0, fillInfo);
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告最终结果
    public void onAdResult(AdLoadController4 parentController, AdLoader adLoader, PairHolder error) {
        long startTimeMillis = System.currentTimeMillis();
        // Error value 701 is dropped entirely: no state change, no result handling.
        if (error != null && error.getValue() == 701) {
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without a tag, or with an invalid account, the result is only logged, so the funnel
        // stays open and its flags are kept.
        if (state.getTagValue() == null || !AppSdk.getAppConfig().isAccountValid()) {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (adLoader != null) {
                state.setSourceName(adLoader.getSourceName());
                state.setSourceId(adLoader.getSourceId());
            }
            state.setLoading(false);
            // A null error is recorded as code 0 with an empty name; a code of 500 sends
            // handleResult down its retry path.
            state.setErrorCode(error != null ? error.getValue() : 0);
            state.setResultName(error != null ? error.getName() : "");
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(parentController);
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置来源信息
    public void setSourceInfo(RegionLookup.LookupResult lookup) {
        long startTimeMillis = System.currentTimeMillis();
        // A null lookup or an empty key leaves the strategy id untouched. Otherwise the id ends up
        // equal to the key; for example, a stored id "a" with key "b" becomes "b".
        String id = lookup != null ? lookup.key : null;
        if (TextUtils.isEmpty(id)) {
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618655L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String strategyId = state.getStrategyId();
        if (TextUtils.isEmpty(strategyId) || !id.equals(strategyId))
            state.setStrategyId(id);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置广告位配置信息
    public void fillPositionInfo(PositionConfigBean configBean, String tag) {
        long startTimeMillis = System.currentTimeMillis();
        state.setPositionKey(positionKey);
        state.setAdPosName(configBean.getAdPosName());
        state.setAdPositionType(configBean.getAdPositionType());
        state.setAdPositionTypeName(configBean.getAdPositionTypeName());
        state.setVAdPosId(configBean.getVAdPosId());
        state.setVadPosName(configBean.getVadPosName());
        state.setStgId(configBean.getStgId());
        state.setStgName(configBean.getStgName());
        state.setCrowdId(configBean.getCrowdId());
        state.setAdSourceTag(tag);
        // 优先级设置
        PositionConfigBean.PositionConfigItem lastConfig = null;
        // Priority is read from the last item in the ad config list; a null or empty list leaves
        // it 0.
        if (configBean.getAdConfig() != null && configBean.getAdConfig().size() > 0)
            lastConfig = configBean.getAdConfig().get(configBean.getAdConfig().size() - 1);
        int priority = 0;
        if (lastConfig != null)
            priority = lastConfig.getPriorityS();
        state.setPriority(priority);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告实际请求结果
    public void onEmptyResult(AdLoadController4 parentController, AdLoader adLoader) {
        long startTimeMillis = System.currentTimeMillis();
        if (state.getTagValue() == null || !AppSdk.getAppConfig().isAccountValid()) {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (adLoader != null) {
                state.setSourceName(adLoader.getSourceName());
                state.setSourceId(adLoader.getSourceId());
            }
            // Marks a successful empty result with status 200 and failure code 0. The error code
            // is not written here, so handleResult's 500 check reads whatever value the state
            // already holds.
            state.setLoading(true);
            state.setFailureCode(0);
            state.setResultStatus(200);
            state.setResultName("");
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(parentController);
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // find result code
    public int computeResultCode(AdChainNode mgrNode) {
        long startTimeMillis = System.currentTimeMillis();
        Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns -1 for a null manager, -2 when unwrapping yields null, and -1 when the unwrapped
        // node is an AdChainLoader2, before any walking.
        if (mgrNode == null) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdChainNode current = unwrapNode(mgrNode);
        if (current == null) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (current instanceof AdChainLoader2) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int resultCode = -1;
        while (true) {
            Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority());
            // An exhausted node ends the walk with its own priority, checked before the root and
            // filled tests.
            if (current.isExhausted()) {
                resultCode = current.getPriority();
                Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                break;
            }
            boolean isRootLayer = current.getParent() == null;
            boolean isResultQueried = current.isFallbackTried();
            // A root node whose fallback was tried returns -1 at once.
            if (isRootLayer && isResultQueried) {
                Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - startTimeMillis;
                if (endTime > 1705300618656L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            // A filled node returns its priority. For example, a leaf of priority 3 that is
            // neither exhausted nor filled, below a filled parent of priority 2, gives 2.
            if (current.isFilled()) {
                resultCode = current.getPriority();
                Logger.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                break;
            }
            // Climbing past the root without a match keeps the initial -1.
            current = current.getParent();
            if (current == null)
                break;
        }
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    /**
     * The tag is only logged. With no recorded start, the current uptime is returned and not
     * stored, so each such call gives a new value.
     */
    public long getStartTime(String tag) {
        long startTimeMillis = System.currentTimeMillis();
        long result = startTime != null ?
                startTime : SystemClock.uptimeMillis();
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 实际请求广告
    public void loadAd(AdLoadController4 parentController) {
        long startTimeMillis = System.currentTimeMillis();
        // Attached loader, view config and sort id are read before any checks; a missing loader
        // manager gives an empty sort id.
        AdLoader attachedLoader = parentController.getAvailableLoader();
        AdViewState config = parentController.getConfig();
        String sortId;
        if (parentController.getLoaderManager() != null) {
            sortId = parentController.getLoaderManager().getSortOrder();
        } else {
            sortId = "";
        }
        // Runs before the tag check so that an empty tag can be created through beginLoad on this
        // same call.
        updateStatus(1, resolveSourceName(config));
        // Returning here or at the sort-id check leaves loading false, so the next ensureReady
        // call will try the request again.
        if (state.getTagValue() == null) {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(sortId)) {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading.set(true);
        long currentTime = SystemClock.uptimeMillis();
        state.markRequestTime(currentTime);
        // The first request time is set once and kept until reset clears it; the mark call runs on
        // every request.
        if (state.getFirstRequestTime() == null) {
            state.setFirstRequestTime(currentTime);
        }
        long lastCallTime = state.getCurrentTime() - state.getRequestStartTime();
        long sinceLastFetchTime = state.getLastFetchTime();
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastCallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + sinceLastFetchTime);
        // Fields are copied from the owner record only when it has a non-empty label. Otherwise
        // request type 1 gets ecpm -1 with the session key and cache flag cleared, and any other
        // type only gets ecpm 0.
        HandlerRecord handlerRecord = parentController.getOrCreateState(sortId).getOwner();
        if (handlerRecord != null && !TextUtils.isEmpty(handlerRecord.getLabel())) {
            state.setSourceName(handlerRecord.getSourceName());
            state.setSourceId(handlerRecord.getSourceId());
            state.setEcpm(handlerRecord.getSummary());
            state.setSessionKey(handlerRecord.getLabel());
            state.setCacheStatusFlag(handlerRecord.getDetail());
        } else {
            if (state.getRequestType() == 1) {
                state.setEcpm(-1.0);
                state.setSessionKey("");
                state.setCacheStatusFlag("");
            } else {
                state.setEcpm(0.0);
            }
        }
        state.setLoaded(false);
        // When the event forwarder is open, load state is 4 with an attached loader or 3 without,
        // and the loader result is fixed at -2. Otherwise the result comes from findResultCode.
        if (new AdLoadController4.AdEventForwarder(parentController).isOpen()) {
            if (attachedLoader != null) {
                state.setLoaded(true);
                state.setLoadState(4);
            } else {
                state.setLoadState(3);
            }
            state.setLoaderResult(-2);
        } else {
            long analyzeStart = System.currentTimeMillis();
            int refreshAnswer = findResultCode(parentController.getLoaderManager());
            state.setLoaderResult(refreshAnswer);
            long costTime = System.currentTimeMillis() - analyzeStart;
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (state.getCacheStatus() == null) {
            state.setCacheStatus(state.getDefaultCacheStatus());
        }
        // The compare-and-set makes this initConfig call run only when initialized is false at
        // this point; the snapshot report that follows includes whatever tag the state then holds.
        if (initialized.compareAndSet(false, true)) {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            initConfig();
        }
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportSnapshot(state);
        long totalCost = System.currentTimeMillis() - startTimeMillis;
        if (totalCost > 1705300618656L) {
            System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears per-request fields only; the tag value and both flags are kept, so reset alone does
     * not start a new funnel.
     */
    public void reset() {
        long startTimeMillis = System.currentTimeMillis();
        state.setTimeoutMillis(0L);
        startTime = null;
        state.setStateCode(2);
        state.setCacheStatus(null);
        state.setFirstRequestTime(null);
        state.setResultCode(-1);
        state.setSourceName("");
        state.setSourceId("");
        state.setEcpm(-1.0);
        state.setCacheStatusFlag("");
        state.setSessionKey("");
        state.setLoadState(STATUS_FAILED);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load state 1, set by the config-apply methods when the ad config list is non-empty.
     */
    public void setStatusSuccess() {
        long startTimeMillis = System.currentTimeMillis();
        state.setLoadState(STATUS_OK);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 记录开始加载广告
    public void beginLoad(String loadKey) {
        long startTimeMillis = System.currentTimeMillis();
        // The placement key is set before the account check, so it is stored even when the load is
        // then skipped.
        if (!TextUtils.isEmpty(loadKey))
            state.setPlacementKey(loadKey);
        if (!AppSdk.getAppConfig().isAccountValid()) {
            Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTimeMillis;
            if (endTime > 1705300618656L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        state.setLastLoadTime(SystemClock.uptimeMillis());
        Logger.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always replaces the tag with a fresh id before the order report, so each begun load
        // reports under a new tag.
        initConfig();
        EventReporter2.reportOrder(state);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置当前状态为失败
    public void setStatusFailed() {
        long startTimeMillis = System.currentTimeMillis();
        // Writes 2, not STATUS_FAILED; reset is the only place here that writes 0.
        state.setLoadState(2);
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取记录 Key
    public String getCacheKey() {
        long startTimeMillis = System.currentTimeMillis();
        // Returns the current tag value, which stays null until initConfig has run.
        String result = state.getTagValue();
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618655L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live state object the tracker keeps changing, so callers see later updates.
     */
    public AdConfig7 getState() {
        long startTimeMillis = System.currentTimeMillis();
        AdConfig7 result = state;
        long endTime = System.currentTimeMillis() - startTimeMillis;
        if (endTime > 1705300618656L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
