/*
 * Ad slot subclass that drops invalid loaders before the base class sees them, and on readiness
 * files the loader into its cache, first detaching it when another loader is already current.
 * Several overrides return fixed answers: requestFill is false, isCacheValid is true, isReady is
 * false, and showAd does nothing. A log prefix built in the constructor, combining the slot key,
 * the snapshot subtitle and the cache key, tags its log lines.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位加载器子类
 */
public class AdPositionLoader2 extends BaseAdSlot {

    /**
     * slotKey and cacheKey are read after super returns, so the base constructor must have set
     * them; a null snapshot makes getSubtitle throw here.
     */
    public AdPositionLoader2(Snapshot snapshot, PositionConfigBean positionConfig) {
        super(snapshot, positionConfig);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getSubtitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns false for every loader, so this slot never reports a fill request as accepted.
     */
    @Override
    public boolean requestFill(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618598L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }

    /**
     * An invalid loader is logged and dropped with an early return, so super.addLoader only ever
     * receives loaders whose isValid is true.
     */
    @Override
    public void addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); if (!adLoader.isValid()) {
            Logger.info(this.logTag, this.logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1705300618598L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); } return;
        }
        super.addLoader(adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618598L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); } }

    @Override
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618598L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618598L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return false;
    }

    @Override
    public void showAd(Activity activity, int delay) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618598L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void notifyLoaderReady(AdLoader adLoader) {
        long startTime = System.currentTimeMillis(); Logger.infoToFile(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // With no current loader, the ready loader is cached under sourceName and nothing else
        // changes.
        if (this.currentLoader == null) {
            cacheLoader(sourceName, adLoader);
        } else {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When a loader is already current, the order is detach, then cache, then promote. The
            // trace records this path, and the ready loader ends up cached and promoted in place
            // of the previous one.
            detachLoader(adLoader, false); cacheLoader(sourceName, adLoader); promoteLoader(adLoader);
        }
        // The base notification runs after the local caching, so it sees the cache already
        // updated.
        super.notifyLoaderReady(adLoader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618598L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}
