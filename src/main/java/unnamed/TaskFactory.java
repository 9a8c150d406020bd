/*
 * Picks and runs the step that stores a freshly loaded AdLoader in one of four stores obtained
 * from AdCache3. createTask checks the loader's flags in a fixed order: bidding, then cached, then
 * remote. If none match, it falls back to PlainTask, so a loader with several flags gets the first
 * match. Each task reads its key from the AdLoadController4 and logs under the given tag. It then
 * records the store's count for that key on the BookRecord, reports event 3, puts the loader and
 * records the count again.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class TaskFactory {
    /**
     * The loader is only read for its type flags. loaderConfig and s pass unchanged into the
     * chosen task's constructor. Example: a loader whose isBiddingType() and isCachedType() both
     * return true gets a BiddingTask, never a CachedTask.
     */
    public static LoaderTask createTask(@NonNull AdLoader loader, AdLoadController4 loaderConfig, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderTask task;
        if (loader.isBiddingType()) {
            task = new BiddingTask(loaderConfig, s);
        } else if (loader.isCachedType()) {
            task = new CachedTask(loaderConfig, s);
        } else if (loader.isRemoteType()) {
            task = new RemoteTask(loaderConfig, s);
        } else {
            task = new PlainTask(loaderConfig, s);
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1705300618640L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Used when no type flag is set. Stores under getNormalKey() in the store returned by
     * AdCache3.getReporter().
     */
    public static final class PlainTask implements LoaderTask {
        /**
         * s is the Logger tag, and l supplies the key; both come from createTask.
         */
        private final String s;
        private final AdLoadController4 l;

        public PlainTask(AdLoadController4 adLoaderConfig, String st) {
            this.l = adLoaderConfig;
            this.s = st;
        }

        @Override
        public void execute(BookRecord bookRecord, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String key = l.getNormalKey();
            Logger.info(this.s, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            @NonNull AdLoaderRegistry reporter = AdCache3.getReporter();
            // Setting the count before reportEvent means the record handed to it carries the count
            // from before insertion.
            bookRecord.setTagKey(reporter.getCacheCount(key));
            EventReporter2.reportEvent(bookRecord, key, 3, adLoader.getAdCodeId());
            // putAd must stay between reportEvent and the second setTagKey. The record then ends
            // holding the count after insertion, for example 2 at report time and 3 afterwards
            // when putAd adds one entry.
            reporter.putAd(key, adLoader);
            bookRecord.setTagKey(reporter.getCacheCount(key));
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618639L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same sequence as PlainTask, keyed by getCacheKey() and stored in the store returned by
     * AdCache3.getTimer().
     */
    public static final class CachedTask implements LoaderTask {
        private final String s;
        private final AdLoadController4 l;

        public CachedTask(AdLoadController4 adLoaderConfig, String st) {
            this.l = adLoaderConfig;
            this.s = st;
        }

        @Override
        public void execute(BookRecord bookRecord, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String priorityString = l.getCacheKey();
            Logger.info(this.s, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityString);
            @NonNull AdLoaderCache3 timer = AdCache3.getTimer();
            bookRecord.setTagKey(timer.getCacheCount(priorityString));
            EventReporter2.reportEvent(bookRecord, priorityString, 3, adLoader.getAdCodeId());
            timer.putAd(priorityString, adLoader);
            bookRecord.setTagKey(timer.getCacheCount(priorityString));
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618639L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same sequence as PlainTask, keyed by getRemoteKey() and stored in the store returned by
     * AdCache3.getSink().
     */
    public static final class RemoteTask implements LoaderTask {
        private final String s;
        private final AdLoadController4 l;

        public RemoteTask(AdLoadController4 adLoaderConfig, String st) {
            this.s = st;
            this.l = adLoaderConfig;
        }

        @Override
        public void execute(BookRecord bookRecord, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String key = l.getRemoteKey();
            Logger.info(this.s, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            @NonNull AdLoaderStore sink = AdCache3.getSink();
            bookRecord.setTagKey(sink.getCacheCount(key));
            EventReporter2.reportEvent(bookRecord, key, 3, adLoader.getAdCodeId());
            sink.putAd(key, adLoader);
            bookRecord.setTagKey(sink.getCacheCount(key));
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618639L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same sequence as PlainTask, stored in the store returned by AdCache3.getTracker().
     */
    public static final class BiddingTask implements LoaderTask {
        private final String s;
        private final AdLoadController4 l;

        public BiddingTask(AdLoadController4 adLoaderConfig, String st) {
            this.s = st;
            this.l = adLoaderConfig;
        }

        @Override
        public void execute(BookRecord bookRecord, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            // The key is the string from getEcpm(), so loaders handled with configs that give the
            // same value share one key and one count in the tracker.
            String ecpm = l.getEcpm();
            Logger.info(this.s, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdCodeId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            @NonNull AdLoaderCache4 tracker = AdCache3.getTracker();
            bookRecord.setTagKey(tracker.getCacheCount(ecpm));
            EventReporter2.reportEvent(bookRecord, ecpm, 3, adLoader.getAdCodeId());
            tracker.putAd(ecpm, adLoader);
            bookRecord.setTagKey(tracker.getCacheCount(ecpm));
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618639L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
