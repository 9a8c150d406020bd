/*
 * An AdChainLoader variant that only accepts loaders and caches them when they become ready; it
 * never shows or fills anything itself. The constructor builds logPrefix from a mode-dependent
 * header and priority label, the position id, the snapshot subtitle and the strategy id, and every
 * log line uses that prefix. addLoader rejects loaders that say they cannot be added.
 * notifyLoaderReady caches the ready loader under sourceName, and when an observable is set it
 * first detaches the loader and then promotes it. requestFill and isReady always return false, and
 * showAd does nothing apart from timing itself.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends AdChainLoader {

    public TimedAdLoader(Snapshot snapshot) {
        super(snapshot);
        // The log prefix is built from the current loading mode
        String header = StringDecoder.decode(new byte[]{}, new byte[]{});
        String priority;
        // The modes are checked in order and the first true one wins. Only the fourth mode also
        // replaces the header, and when no mode matches the priority label is empty.
        if (AdBidConfig.isFirstMode()) {
            priority = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdBidConfig.isSecondMode()) {
            priority = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdBidConfig.isThirdMode()) {
            priority = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (AdBidConfig.isFourthMode()) {
            priority = StringDecoder.decode(new byte[]{}, new byte[]{});
            header = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            priority = "";
        }
        this.logPrefix = header + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getSubtitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean requestFill(AdLoader loader) {
        long lastLogTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This always reports that no fill happened, whatever loader is given.
        return false;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long lastLogTime = System.currentTimeMillis();
        // A rejected loader is logged with the prefix and never reaches super.addLoader, so it is
        // not added to the chain.
        if (!loader.canBeAdded()) {
            Logger.info(this.logTag, this.logPrefix + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - lastLogTime;
            if (elapsed > 1705300618603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long lastLogTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This always returns false, so callers never see this chain as ready to show.
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long lastLogTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long lastLogTime = System.currentTimeMillis();
        // The log line records the current ready flag before any caching happens.
        Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
        if (this.observable == null) {
            cacheLoader(this.sourceName, loader);
        } else {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader, false);
            cacheLoader(this.sourceName, loader);
            promoteLoader(loader);
        }
        // The base notification runs last, after the loader has been cached and, where applicable,
        // promoted.
        super.notifyLoaderReady(loader);
        long elapsed = System.currentTimeMillis() - lastLogTime;
        if (elapsed > 1705300618603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
