/*
 * Coordinates ad load requests that share a request id, so that one controller loads and the
 * others reuse its result. A process-wide instance keeps a concurrent map from request id to a
 * copy-on-write list of Waiter entries. enqueue makes the first controller for an id the
 * requesting one and attaches a listener to it; later controllers are appended behind it. When
 * that first load finishes, the listener takes the remaining waiters out of the list and either
 * hands them the loaded AdLoader with a share count or passes the failure to each of their
 * callbacks, then drops the map entry. failAll ends a request early the same way, and canReuse
 * reports whether a controller's current loader is still busy or ready; every method also times
 * itself and prints only when the elapsed milliseconds pass a fixed threshold, which never changes
 * a result.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdDisplayGate {

    /**
     * Keyed by request id; the first Waiter in each list is the controller whose load the others
     * wait on. An entry is removed once that load succeeds or fails, or when failAll runs.
     */
    private final Map<String, CopyOnWriteArrayList<Waiter>> cache = new ConcurrentHashMap<>();

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first initialised, and class
     * initialisation is thread-safe, so every caller shares one gate.
     */
    public static class SingletonHolder {
        private static final AdDisplayGate INSTANCE = new AdDisplayGate();

        private SingletonHolder() {
        }

        public static AdDisplayGate getInstance() {
            long startTime = System.currentTimeMillis();
            AdDisplayGate instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618659L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }

    /**
     * Delegates to the holder, so the shared instance is created lazily on first use.
     */
    public static AdDisplayGate getInstance() {
        long startTime = System.currentTimeMillis();
        AdDisplayGate instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618659L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Queues the controller under the request id. The first controller of a request
     * starts loading and later ones wait for its result.
     */
    public boolean enqueue(String requestId, AdLoadController4 controller) {
        // Returns true only when the controller was appended behind an existing entry for the id.
        // It returns false for an empty id, for a controller that is already queued, and also for
        // the first controller, which becomes the requesting one.
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(requestId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618660L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        CopyOnWriteArrayList<Waiter> value;
        // containsKey and get are separate calls, so the entry can vanish in between; get then
        // returns null and a fresh list is used.
        if (cache.containsKey(requestId)) {
            value = cache.get(requestId);
            if (value == null) {
                value = new CopyOnWriteArrayList<>();
            }
        } else {
            value = new CopyOnWriteArrayList<>();
            cache.put(requestId, value);
        }
        // Waiter equality depends only on the controller, so this new Waiter matches any queued
        // entry that holds the same controller.
        Waiter waiter = new Waiter();
        Waiter.setController(waiter, controller);
        // A non-empty list means a load for this id is already in flight, so the caller joins as a
        // waiter instead of loading.
        if (!value.isEmpty()) {
            if (value.contains(waiter)) {
                // Fetches the queued entry that equals the probe, so its controller and requesting
                // flag can be inspected.
                Waiter existWaiter = value.get(value.indexOf(waiter));
                if (Waiter.getController(existWaiter) == controller) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618660L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // The requesting entry is the one whose load the others wait on, so it is not
                // queued a second time.
                if (Waiter.isRequesting(existWaiter)) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618660L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
            // Waiters keep their insertion order behind the requesting entry.
            value.add(waiter);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618660L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // An empty list means this controller is the first for the id. It is flagged as requesting
        // and given the listener that will settle every later waiter.
        Waiter.setRequesting(waiter, true);
        controller.addCallback(new RequestListener2(controller) {

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // takePending removes this controller's own entry, so only the waiters that joined
                // later remain; null means there are none.
                List<Waiter> waiters = takePendingFor(AdDisplayGate.this, controller);
                if (waiters == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618659L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AdLoader loader = controller.getAvailableLoader();
                if (loader != null) {
                    // Example: A loads, then B and C join. The list left is [B, C], so the share
                    // count is reset and then raised twice, and both B and C get A's loader.
                    loader.resetShareCount();
                    for (Waiter info : waiters) {
                        loader.increaseShareCount();
                        Waiter.getController(info).setCurrentLoader(loader);
                    }
                    // Dropping the entry lets the next enqueue for this id start a new load.
                    getCacheMap(AdDisplayGate.this).remove(controller.getRequestId2());
                } else {
                    // With no usable loader, the waiters are failed through the same path as a
                    // load error.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618659L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                // Only the waiters' callbacks are invoked here; the requesting controller's own
                // callback is not called by this method.
                List<Waiter> waiters = takePendingFor(AdDisplayGate.this, controller);
                if (waiters == null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618659L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                for (Waiter info : waiters) {
                    Waiter.getController(info).getAdCallback().onAdFailed(error);
                }
                getCacheMap(AdDisplayGate.this).remove(controller.getRequestId2());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618659L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The listener is attached before the waiter is stored, so the first entry in the list
        // already has its callback registered.
        controller.clearLoadingFlag();
        value.add(waiter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618660L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // false tells the caller it is not a waiter; it owns the load for this id.
        return false;
    }

    /**
     * Fails every waiter queued behind the controller's request with a fixed message and forgets
     * the id. A null controller or a null request id does nothing.
     */
    public void failAll(AdLoadController4 controller) {
        long startTime = System.currentTimeMillis();
        String requestId = controller != null ? controller.getRequestId2() : null;
        if (requestId != null) {
            List<Waiter> waiters = takePending(controller);
            if (waiters != null) {
                for (Waiter info : waiters) {
                    Waiter.getController(info).getAdCallback()
                            .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The entry is removed even when no waiters were left, so the id starts fresh.
            cache.remove(requestId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618659L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false only when the controller has a live loader that is loading or already ready.
     * With no request id, no loader or a destroyed loader, it returns true.
     */
    public boolean canReuse(AdLoadController4 controller) {
        long startTime = System.currentTimeMillis();
        String requestId = controller != null ? controller.getRequestId2() : null;
        if (requestId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618659L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdLoader loader = controller.getAvailableLoader();
        if (loader != null && !loader.isDestroyed()) {
            if (loader.isLoading()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618659L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (loader.isReady()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618659L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618659L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Returns the waiters of the controller's request without the controller itself,
     * or null when there are none.
     */
    private List<Waiter> takePending(AdLoadController4 controller) {
        long startTime = System.currentTimeMillis();
        // The returned list is the same list object held in the map, so the caller's later removal
        // of the id is what discards it.
        String requestId = controller.getRequestId2();
        if (requestId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618660L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (cache.containsKey(requestId)) {
            CopyOnWriteArrayList<Waiter> waiters = cache.get(requestId);
            if (waiters == null || waiters.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618660L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // A probe Waiter with the same controller removes the queued entry by equality; if the
            // controller was not queued, the list is returned unchanged.
            Waiter info = new Waiter();
            Waiter.setController(info, controller);
            waiters.remove(info);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618660L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return waiters;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618660L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Queue entry that pairs a controller with whether it is the one performing the load; static
     * accessors read and write its private fields.
     */
    public static class Waiter {

        private AdLoadController4 controller;

        /**
         * Set only on the first entry for a request id, by enqueue.
         */
        private boolean requesting;

        private Waiter() {
        }

        public static boolean isRequesting(Waiter waiter) {
            long startTime = System.currentTimeMillis();
            boolean result = waiter.requesting;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618659L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        public static AdLoadController4 setController(Waiter waiter, AdLoadController4 controller) {
            long startTime = System.currentTimeMillis();
            waiter.controller = controller;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618659L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return controller;
        }

        public static AdLoadController4 getController(Waiter waiter) {
            long startTime = System.currentTimeMillis();
            AdLoadController4 result = waiter.controller;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618659L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        public static boolean setRequesting(Waiter waiter, boolean requesting) {
            long startTime = System.currentTimeMillis();
            waiter.requesting = requesting;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618659L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return requesting;
        }

        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();
            if (this == o) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618659L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if (!(o instanceof Waiter)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618659L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            Waiter other = (Waiter) o;
            // Two Waiters are equal when their controllers are equal, which lets contains, indexOf
            // and remove find an entry from a fresh probe. controller is dereferenced here, so it
            // must be set before the Waiter is compared.
            boolean result = controller.equals(other.controller);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618659L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        /**
         * Consistent with equals: it hashes the controller only, so it also needs the controller
         * to be set.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int result = controller.hashCode();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618659L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Static access to the gate's map, used by the anonymous listener in enqueue to remove the
     * finished id.
     */
    public static Map getCacheMap(AdDisplayGate gate) {
        long startTime = System.currentTimeMillis();
        Map result = gate.cache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618660L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Static wrapper around takePending, used by both listener callbacks.
     */
    public static List takePendingFor(AdDisplayGate gate, AdLoadController4 controller) {
        long startTime = System.currentTimeMillis();
        List result = gate.takePending(controller);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618660L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Listener base that keeps the controller it was created for; enqueue subclasses it
     * anonymously to react to that controller's load result.
     */
    public static class RequestListener2 extends TimingAdListener {

        public final AdLoadController4 controller;

        public RequestListener2(AdLoadController4 controller) {
            this.controller = controller;
        }
    }
}
