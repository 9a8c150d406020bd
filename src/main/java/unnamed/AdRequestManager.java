/*
 * Runs one round of fetching a position config for an ad placement and then decides whether the
 * chain continues with the next slot or falls back to loading again. loadAds collects the best
 * price per source from the controller's loader chain and reports the overall best one. It then
 * posts a 5-second timeout on the controller's message handler and sends a ScoreReport to
 * PositionConfigLoader, with this object as the listener. The result comes back through
 * onConfigLoaded or onConfigFailed; the timeout also routes into onConfigFailed. Each path removes
 * the timeout and ends in scheduleRetry. The running, finished and bidReady fields are shared
 * across these callbacks and make a dispatch happen at most once and late callbacks do nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts both as the load policy the controller calls (start, canLoad, loadAds, reset) and as the
 * listener for the config request it sends.
 */
public class AdRequestManager implements AdLoadPolicy, AdLoadListener {
    /**
     * Timeout length in milliseconds; loadAds posts timeoutTask with the same 5000 value.
     */
    public static final int TIMEOUT_MS = 5000;

    /**
     * Controller whose flags (started, disabled, canFallback, allowLoad, filled), loader chain,
     * next slot and message handler this class reads and changes.
     */
    private final AdLoadController adContext;
    private final String logTag;
    /**
     * Same object as the controller's adSource; a null reporter makes onConfigFailed return
     * without reporting or retrying.
     */
    private final AdLoadController4 reporter;
    /**
     * Copied from the controller in canLoad, so log lines written before canLoad runs concatenate
     * a null prefix.
     */
    private String logPrefix;

    /**
     * Set to true only when a valid config was applied to the next slot; scheduleRetry uses it to
     * choose between handing over and falling back.
     */
    private volatile boolean bidReady;
    /**
     * Set by onTimeout after its own failure call, so that call still reports; any callback
     * arriving later returns early.
     */
    private volatile boolean finished;
    /**
     * Gate for loadAds: it is switched from false to true once and never switched back here, so
     * each instance dispatches at most one request.
     */
    private final AtomicBoolean running;
    /**
     * One stored instance, so removeCallbacks in the callbacks matches exactly the runnable that
     * loadAds posted.
     */
    private final Runnable timeoutTask;
    /**
     * Uptime in milliseconds taken just before loadConfig; used for the slot's expire time and the
     * failure record's start time.
     */
    private long requestStartTime;

    public AdRequestManager(AdLoadController controller) {
        this.adContext = controller;
        this.logTag = controller.logTag;
        this.reporter = controller.adSource;
        this.running = new AtomicBoolean(false);
        this.finished = false;
        this.timeoutTask = () -> onTimeout();
    }

    /**
     * Runs on the message handler if no callback removed it within 5000 ms after loadAds.
     */
    private void onTimeout() {
        long count = System.currentTimeMillis();
        // finished is still false here, so this call builds the failure record and calls
        // scheduleRetry before the flag blocks later callbacks.
        onConfigFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both controller permissions together; called from canLoad and from the fallback branch
     * of scheduleRetry.
     */
    private void markReady() {
        long count = System.currentTimeMillis();
        this.adContext.canFallback = true;
        this.adContext.allowLoad = true;
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the runnable returned by getTimeoutRunnable; it disables the controller and then
     * calls loadAds, which does nothing if a request was already dispatched.
     */
    private void runLoadTask() {
        long count = System.currentTimeMillis();
        this.adContext.disabled = true;
        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds();
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Keeps the highest price per source and reports the overall best one.
    private Map<String, Double> collectPrices() {
        // Example: loader A of type x loaded at eCPM 3.0, loader B of type x cached with no price
        // (-1), and loader C of type y at 5.0 give {x=3.0, y=5.0}, with y and 5.0 reported as
        // best. Loaders that are neither loaded nor cached are skipped. Because maxScore starts at
        // 0, when no score is positive the initial provider value and 0 are reported.
        long count = System.currentTimeMillis();
        Map<String, Double> scores = new HashMap<>();
        AdLoader loader = adContext.head;
        double maxScore = 0.0d;
        String provider = StringDecoder.decode(new byte[]{}, new byte[]{});
        while (loader != null) {
            if (loader.isLoaded() || loader.isFromCache()) {
                String tip = loader.getSourceInfo().getSourceType();
                // -1 marks a source whose price is unknown, so any real price replaces it.
                double score = -1.0d;
                if (loader.hasPrice() || loader.priceKnown) {
                    score = loader.getEcpm();
                }
                if (!scores.containsKey(tip)) {
                    scores.put(tip, score);
                } else {
                    Double existing = scores.get(tip);
                    if (existing == null) {
                        existing = -1.0d;
                    }
                    // Strict comparison: on equal prices the first loader's value for that source
                    // stays.
                    if (score > existing.doubleValue()) {
                        scores.put(tip, score);
                    }
                }
                // Strict comparison again, so on a tie for the best price the source met earlier
                // in the chain is kept.
                if (score > maxScore) {
                    provider = tip;
                    maxScore = score;
                }
            }
            loader = loader.getNextLoader();
        }
        reportBestPrice(maxScore, provider, adContext.placementId);
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scores;
    }

    private String mapToJson(Map<?, ?> map) {
        long count = System.currentTimeMillis();
        // Returns an empty string when logging is off, which skips the JSON serialization cost.
        if (map == null || !Logger.isEnabled()) {
            long elapsed = System.currentTimeMillis() - count;
            if (elapsed > 1705300618609L) {
            	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String json = JSON.toJSONString(map);
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    private void reportBestPrice(double bestPrice, String bestTip, String moduleId) {
        long count = System.currentTimeMillis();
        // Builds a new forwarder around the reporter on each call; no forwarder is kept between
        // calls.
        new AdLoadController4.AdEventForwarder(reporter).updateEcpm(bestPrice, bestTip, moduleId);
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isBidReady() {
        long count = System.currentTimeMillis();
        boolean ready = this.bidReady;
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Removes the timeout first, so it cannot fire after a response has been handled.
     */
    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long count = System.currentTimeMillis();
        Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.adContext.messageHandler.removeCallbacks(this.timeoutTask);
        // true only if the timeout already fired, in which case its failure path has already run
        // scheduleRetry.
        if (this.finished) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - count;
            if (elapsed > 1705300618609L) {
            	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or missing ad config list and a next slot that is not a BaseAdSlot both end as
        // failure code -500.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onConfigFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(this.adContext.next instanceof BaseAdSlot)) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onConfigFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.bidReady = true;
            // Time from dispatch to response, e.g. a request sent at uptime 10,000 and answered at
            // 10,350 gives 350.
            long expire = SystemClock.uptimeMillis() - this.requestStartTime;
            BaseAdSlot slot = (BaseAdSlot) this.adContext.next;
            slot.setExpireTime(expire);
            slot.setPositionConfig(config);
            // With bidReady now true and next non-null, this ends in next.onRelease rather than a
            // fallback load.
            scheduleRetry();
        }
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long count = System.currentTimeMillis();
        // started is set before loadAds so that repeated start calls dispatch only once.
        if (!this.adContext.started) {
            this.adContext.started = true;
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAds();
            long elapsed = System.currentTimeMillis() - count;
            if (elapsed > 1705300618609L) {
            	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds() {
        long count = System.currentTimeMillis();
        // Only the first caller wins the compare-and-set; every later call returns without
        // collecting or dispatching.
        if (!this.running.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - count;
            if (elapsed > 1705300618609L) {
            	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> scores = collectPrices();
        new AdLoadController4.AdEventForwarder(this.adContext.adSource).onClose();
        // Posted before dispatchRequest, so a callback that arrives during loadConfig still finds
        // the task to remove.
        this.adContext.messageHandler.postDelayed(this.timeoutTask, 5000L);
        dispatchRequest(scores, this);
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onConfigFailed(int code, String reason) {
        long count = System.currentTimeMillis();
        Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        // The timeout is removed even when the checks below make the method return early.
        this.adContext.messageHandler.removeCallbacks(this.timeoutTask);
        // While the reporter is still loading, no failure is recorded and no retry is scheduled.
        if (this.finished || this.reporter == null || this.reporter.isLoading()) {
            long elapsed = System.currentTimeMillis() - count;
            if (elapsed > 1705300618609L) {
            	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long end = SystemClock.uptimeMillis();
        BookRecord record = new BookRecord();
        record.setSlotLevel(this.reporter.hashCode());
        record.setModuleId(this.adContext.placementId);
        record.setPositionId(this.reporter.getPositionId());
        record.setStartMillis(this.requestStartTime);
        record.setEndMillis(end);
        record.setDisplayName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        record.setRank(code);
        record.setGroupKey(reason);
        record.setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        record.setStatusFlags(this.reporter.getStatusFlagsBinary());
        // Fixed priority 4 for every config failure record; code and reason go into the rank and
        // group key fields.
        record.setPriority(4);
        EventReporter2.reportSnapshot(record);
        // bidReady is normally still false on this path, so scheduleRetry takes the fallback
        // branch.
        scheduleRetry();
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long count = System.currentTimeMillis();
        this.logPrefix = this.adContext.logPrefix;
        // With no next slot, loading is allowed before the readiness check.
        if (this.adContext.next == null) {
            markReady();
        }
        Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns true, letting the caller go ahead, while the controller is not ready; when it is
        // ready, this marks it and runs scheduleRetry, and the false result blocks the caller.
        if (!this.adContext.isReady()) {
            long elapsed = System.currentTimeMillis() - count;
            if (elapsed > 1705300618609L) {
            	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        markReady();
        scheduleRetry();
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long count = System.currentTimeMillis();
        // A new lambda on each call, so a caller that wants to remove it must keep the instance
        // returned.
        Runnable runnable = () -> runLoadTask();
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    public void dispatchRequest(Map<String, Double> scores, AdLoadListener listener) {
        long count = System.currentTimeMillis();
        // mapToJson runs only in debug builds, so the map is not serialized otherwise.
        if (AppSdk.isDebug()) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(scores));
        }
        // Request holds the controller's source id, the ad source's price, bid type, position id
        // and status code, a count of 1, the per-source prices and the listener that gets the
        // result.
        ScoreReport request = ScoreReport.builder().withLabel(this.adContext.sourceId).withWeight(this.adContext.adSource.getPrice()).withStatus(this.adContext.adSource.getBidType()).withName(this.adContext.adSource.getPositionId()).withCode(this.adContext.adSource.getAdStatusCode()).withCount(1).withScores(scores).withOptions(listener).build();
        // Taken after the request is built and just before loading, so the measured time covers
        // only the config load.
        this.requestStartTime = SystemClock.uptimeMillis();
        PositionConfigLoader.getInstance(this.adContext.context).loadConfig(request);
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleRetry() {
        long count = System.currentTimeMillis();
        // Falls back when there is no next slot or no config was applied; the inner check only
        // chooses which message to log.
        if (this.adContext.next == null || !isBidReady()) {
            if (!isBidReady()) {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Clears filled before scheduling, so the controller treats this as a load that has
            // not filled.
            this.adContext.filled = false;
            markReady();
            // hasStrategy chooses scheduleLoad over scheduleLoad2.
            if (this.adContext.hasStrategy) {
                this.adContext.scheduleLoad();
            } else {
                this.adContext.scheduleLoad2();
            }
        } else {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A valid config is already on the next slot, so control passes to it instead of
            // loading again here.
            this.adContext.next.onRelease();
        }
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset() {
        long count = System.currentTimeMillis();
        boolean filled = false;
        // filled is true exactly when the controller finds a best loader; with none, its loaders
        // are cleared.
        AdLoader best = this.adContext.findBestLoader();
        // Same object as adContext, used through its AdChainNode type for the filled flag and
        // clearLoaders.
        AdChainNode adChainNode = this.adContext;
        if (best != null) {
            filled = true;
        }
        adChainNode.filled = filled;
        if (!filled) {
            adChainNode.clearLoaders(true);
        }
        // Always calls scheduleLoad, whatever hasStrategy holds, unlike scheduleRetry.
        this.adContext.scheduleLoad();
        long elapsed = System.currentTimeMillis() - count;
        if (elapsed > 1705300618609L) {
        	System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
