/*
 * Limits an ad slot loader group to bidding-type loaders and changes how the group caches a loader
 * once it reports ready. addLoader logs and drops any loader whose isBidding() is false and passes
 * the rest to the parent. notifyLoaderReady caches the ready loader under sourceName; if a current
 * loader already exists, it also detaches, re-caches and promotes the loader, and only then runs
 * the parent's handling. requestFill and isReady return false, isCacheValid returns true, and
 * showAd does nothing. Each method times its own body and prints the elapsed milliseconds only
 * when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 竞价广告组，只接收竞价类型的广告源
 */
public class BiddingLoader extends AdSlotLoader {

    public BiddingLoader(Snapshot snapShot, PositionConfigBean positionConfigBean) {
        super(snapShot, positionConfigBean);
         // This runs after the superclass constructor, so it reads the inherited positionId and
         // sourceName as that constructor left them. The prefix joins them with the snapshot
         // subtitle and StringDecoder strings, and it starts each log line this class writes.
         logPrefix =  StringDecoder.decode(new byte[]{}, new byte[]{}) +  positionId +  StringDecoder.decode(new byte[]{}, new byte[]{}) +  snapShot.getSubtitle() +  StringDecoder.decode(new byte[]{}, new byte[]{}) +  sourceName +  StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean requestFill(AdLoader callback) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Elapsed milliseconds are compared with a fixed threshold, and only a larger value is
        // printed to standard output; the same check ends every method here.
        if (duration > 1705300618598l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This group always reports no fill, and the callback argument is not used.
        return false;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // 只有竞价类型的loader才能加入竞价广告组
        if (!adLoader.isBidding()) {
            // A non-bidding loader is logged with the group prefix and the method returns early,
            // so super.addLoader never sees it.
            AdLogger.info( logTag,  logPrefix + adLoader +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1705300618598l){
                System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The timing check is repeated before this early return, so both branches report their
            // duration.
            return;
        }
        super.addLoader(adLoader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618598l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618598l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cache is reported as valid with no check at all.
        return true;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618598l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Ready is false no matter which loaders have been added or cached.
        return false;
    }

    @Override
    public void showAd(Activity activity, int adViewId) {
        long startTime = System.currentTimeMillis();

        // Nothing is shown, and activity and adViewId are ignored; only the timing check runs.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618598l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdLogger.infoToFile(logTag,  logPrefix +  StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        // With no current loader, the ready loader is only cached under this group's sourceName.
        if (currentLoader == null) {
            cacheLoader(sourceName, loader);
        } else {
            // If a current loader already exists, the trace is extended and the loader is detached
            // with false. It is then cached again and finally promoted, in that order.
            trace.append( StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader, false);
            cacheLoader(sourceName, loader);

            promoteLoader(loader);
        }

        // The parent's ready handling runs last, after the loader is already in the cache.
        super.notifyLoaderReady(loader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618598l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
