/*
 * Drives one ad position's load cycle on the shared AdLoadController state. start, canLoad or the
 * timeout task lead to loadAds, which takes the best eCPM per ad source and, once the position
 * config is ready, hands that snapshot to fetchAds. fetchAds runs showAds off the calling thread;
 * showAds reports whether loading is allowed, applies the prices to the next node, forwards a show
 * event and then posts scheduleRetry to the main thread. The loading flag lets only one loadAds
 * call through, and the flags started, disabled, filled, canFallback and allowLoad live on the
 * config object rather than here.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController3 implements AdLoadPolicy {

    /**
     * Shared position state; apart from the two log strings this class keeps no copy of its
     * fields, so every read sees the config's current values.
     */
    private final AdLoadController config;

    /**
     * Gate for loadAds: it is set by the first call that wins the compare-and-set, and no method
     * in this class clears it.
     */
    private final AtomicBoolean loading;

    private final String logTag;
    private final String logPrefix;

    public AdLoadController3(final AdLoadController config) {
        this.config = config;
        this.loading = new AtomicBoolean(false);
        // The log tag and prefix are copied once at construction, so later changes on the config
        // do not reach this instance's log lines.
        this.logTag = config.logTag;
        this.logPrefix = config.logPrefix;
    }

    /**
     * Callback target for the delayed delivery built in loadAds; the map is the price snapshot
     * taken there, and the showAds work is moved to a background thread.
     */
    private void fetchAds(Map map, Boolean b) {
        long currentTime = System.currentTimeMillis();
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.runInBackground(()->{
           showAds(map);
        });
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618610L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Timeout path: it marks the config disabled before loading, so the flag is already set when
     * loadAds runs. It still passes through the loading gate, so it does nothing more if a load
     * has already got through.
     */
    private void forceLoad() {
        long currentTime = System.currentTimeMillis();
        this.config.disabled = true;
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAds();
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618610L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the allow decision to the ad source for this position id; with no ad source the
     * decision is dropped.
     */
    private void reportState(boolean left) {
        long currentTime = System.currentTimeMillis();
        if (this.config.adSource != null) {
            this.config.adSource.setLoaderEnabled(this.config.positionId, left);
        }
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618609L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从广告加载器中提取所有可用广告的价格
     *
     */
    private Map<String, Double> collectPrices() {
        long currentTime = System.currentTimeMillis();
        Map<String, Double> inventory = new HashMap<>();
        // Walks the loader chain from head through nextLoader and keeps, for each source name, the
        // highest value seen.
        AdLoader loader = this.config.head;
        while (loader != null) {
            // Loaders that are neither ready nor loading are skipped and add no entry.
            if (!loader.isReady() && !loader.isLoading()) {
                loader = loader.nextLoader();
                continue;
            }
            String source = loader.getSource().getName();
            boolean hasPrice = loader.hasPrice();
            // A loader with no price and loading disabled counts as -1. Example: source A with
            // loaders priced 1.5 and 3.0 ends as 3.0, and an extra unpriced loader of A leaves it
            // at 3.0, since -1 never beats a higher stored value.
            double val = hasPrice || loader.loadEnabled ? loader.getEcpm() : -1;
            if (!inventory.containsKey(source)) {
                inventory.put(source, val);
            } else {
                // A stored null is treated as -1, so any real price replaces it.
                double stored = inventory.get(source) == null ? -1 : inventory.get(source);
                if (val > stored) {
                    inventory.put(source, val);
                }
            }
            loader = loader.nextLoader();
        }
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618610L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inventory;
    }

    private void showAds(Map map) {
        long currentTime = System.currentTimeMillis();
        final AdChainNode node = this.config;
        // The allow state is reported first, then prices go to the next node, then the show event
        // is sent. scheduleRetry is posted to the main thread rather than called here, because
        // this runs on the background thread started by fetchAds.
        reportState(RegionLookup.isAllowed(node.maxCount, node.extraKey, node.getSourceFlags()));
        final AdLoadController controller = this.config;
        controller.applyPrices(map, controller.next);
        new AdLoadController4.AdEventForwarder(this.config.adSource).onShow();
        HandlerUtils.postToMain(this::scheduleRetry);
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618610L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void start() {
        long currentTime = System.currentTimeMillis();
        if (!this.config.started) {
            this.config.started = true;
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAds();
        }
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618609L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds() {
        long currentTime = System.currentTimeMillis();
        // Prices are collected before the gate, so even a rejected call walks the whole loader
        // chain.
        Map predictions = collectPrices();
        if (!loading.compareAndSet(false, true)) {
            // only the first call goes on to deliver the collected prices
            long tempTime = System.currentTimeMillis() - currentTime;
            if(tempTime >1705300618609L){
                System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        BooleanCallback callback = (BooleanCallback<Boolean>) b -> AdLoadController3.this.fetchAds(predictions, b);
        final SingleShotSink sink = new SingleShotSink<>(callback);
        final DelayedCallback delayed = new DelayedCallback<>(sink, 60, false);
        // If the position config is already cached, the snapshot is delivered at once with true.
        // Otherwise delivery waits for AdStrategyManager, and the completion hook removes the
        // callback from the manager.
        if (PositionConfigCache.isConfigReady()) {
            delayed.deliver(true);
        } else {
            delayed.setOnComplete(()->{
                long temTime2 = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(delayed);
                long tempTime2 = System.currentTimeMillis() - temTime2;
                if(tempTime2 >1705300618610L){
                    System.out.println(tempTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().whenReady(delayed);
        }
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618609L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long currentTime = System.currentTimeMillis();
        final AdLoadController config = this.config;
        // With no next node, canFallback and allowLoad are both set to true.
        if (config.next == null) {
            config.canFallback = true;
            config.allowLoad = true;
        } else {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Returns false when the config is already ready, after starting a load; true tells the
        // caller it may go on.
        if (this.config.isReady()) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAds();
            long tempTime = System.currentTimeMillis() - currentTime;
            if(tempTime >1705300618609L){
                System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618609L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long currentTime = System.currentTimeMillis();
        // The returned task calls forceLoad each time it runs.
        Runnable r = () -> forceLoad();
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618609L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void scheduleRetry() {
        long currentTime = System.currentTimeMillis();
        // If a next node exists, only that node is released. Otherwise filled is cleared and a new
        // load is scheduled: scheduleLoad when hasStrategy is set, scheduleLoad2 when it is not.
        AdChainNode node = this.config.next;
        if (node != null) {
            node.onRelease();
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.config.filled = false;
            if (this.config.hasStrategy) {
                this.config.scheduleLoad();
            } else {
                this.config.scheduleLoad2();
            }
        }
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618609L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset() {
        long currentTime = System.currentTimeMillis();
        // filled records whether a best loader exists. When none does, the loaders are cleared
        // with true; scheduleLoad runs in both cases.
        AdLoader next = this.config.findBestLoader();
        this.config.filled = next != null;
        if (!this.config.filled) {
            this.config.clearLoaders(true);
        }
        this.config.scheduleLoad();
        long tempTime = System.currentTimeMillis() - currentTime;
        if(tempTime >1705300618610L){
            System.out.println(tempTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
