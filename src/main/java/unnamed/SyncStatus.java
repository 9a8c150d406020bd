/*
 * Keeps an operation counter and an enabled flag in one process-wide instance, persisted in an
 * MMKV store. The constructor loads both values once; incrementCounter and setEnabled update
 * memory and write through to the store. sync sends a tracking event once while the flag is false:
 * it raises the flag in memory first, persists it on success and clears it in memory on error.
 * Most methods time their own body and print the elapsed milliseconds when that exceeds a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStatus {
    /**
     * Atomic so that concurrent increments each get a distinct value.
     */
    private final AtomicLong counter = new AtomicLong(0L);
    private final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Keys used only for writes; the constructor reads with key strings that are decoded
     * separately.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The first call loads InstanceHolder, whose static initializer runs the private constructor;
     * JVM class initialization makes that happen once, even across threads.
     */
    public static SyncStatus getInstance() {
        long startTime = System.currentTimeMillis();
        SyncStatus instance = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    private SyncStatus() {
        MMKV store = MmkvFactory2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing keys fall back to 0 and false, so a fresh install starts with no count and sync
        // enabled to send.
        this.counter.set(store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        this.enabled.set(store.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public long getCounter() {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.counter);
        long value = this.counter.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /** AdConfigApi 的叫法, 与 getCounter 相同 */
    public long getOperationCount() {
        return getCounter();
    }

    public void incrementCounter() {
        long startTime = System.currentTimeMillis();
        // The store gets the value that incrementAndGet returned, so with a counter of 4 both
        // memory and the store end at 5.
        long value = this.counter.incrementAndGet();
        MmkvFactory2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(counterKey, value);
        AdLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void sync() {
        long startTime = System.currentTimeMillis();
        // The flag is set before the request is sent, so a second call made while the first
        // request is pending sends nothing.
        if (!getInstance().isEnabled()) {
            this.enabled.set(true);
            JSONObject params = new JSONObject();

            try {
                // A JSONException from building the body is rethrown unchecked after the timing
                // check.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventTracker.getInstance().trackWithCallback(params, (response) -> {
                    long callbackStart = System.currentTimeMillis();
                    // Success is the only path that writes the flag to the store.
                    getInstance().setEnabled(true);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1705300618643L) {
                        System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }, this::onRequestError);
            } catch (JSONException e) {
                long failTime = System.currentTimeMillis();
                if (failTime - startTime > 1705300618643L) {
                    System.out.println(failTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw new RuntimeException(e);
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setEnabled(boolean value) {
        long startTime = System.currentTimeMillis();
        this.enabled.set(value);
        MmkvFactory2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, value);
        AdLogger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.enabled.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Only the in-memory flag is cleared, which lets a later sync send again; the stored value
        // is left as setEnabled last wrote it.
        this.enabled.set(false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1705300618643L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Lazy holder: the instance is created when this class is first used, not when SyncStatus is
     * loaded.
     */
    public static class InstanceHolder {
        private static final SyncStatus instance = new SyncStatus();

        private InstanceHolder() {
        }

        public static SyncStatus getInstance() {
            long t = System.currentTimeMillis();
            SyncStatus r = InstanceHolder.instance;
            long at = System.currentTimeMillis();
            if(at - t > 1705300618643L) {
                System.out.println(at - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return r;
        }
    }
}
