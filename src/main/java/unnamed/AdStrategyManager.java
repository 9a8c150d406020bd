/*
 * A single shared instance fetches automatic ad strategy through AdStrategyRequester in protobuf,
 * JSON or file form, and records in a volatile state whether a protobuf fetch has settled. Callers
 * of whenReady wait in pendingCallbacks while that state is idle. The success and error handlers
 * of fetchStrategy and requestStrategy set the state and then release the queue by posting each
 * waiting callback to the main thread. The file and JSON paths merge sections parsed directly with
 * sections that the shared AdStrategyManager2 resolves asynchronously. ImageFileCache is built
 * over that same cache manager and serves file loads and downloads.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {

    public static final int STATE_SUCCESS = 1;
    /**
     * Assigned only while the state is still idle, so an error cannot overwrite an earlier
     * success, although a later success can replace a failure.
     */
    public static final int STATE_FAILED = 2;
    /**
     * Means no protobuf fetch has settled yet; hasStrategy and whenReady treat every other value
     * as settled.
     */
    public static final int STATE_IDLE = 0;
    public static final boolean DEBUG = false;
    private static final String LOG_TAG = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Built from the application context when this object is constructed, so AppSdk must already
     * hold an application by the time the singleton is first used.
     */
    private final AdStrategyRequester loader = new AdStrategyRequester(AppSdk.getApplication());
    /**
     * Holds callbacks that are waiting for the first outcome. Every read or write happens while
     * holding this list's own monitor, which also serialises queueing against flushing.
     */
    private final List<BooleanCallback<Boolean>> pendingCallbacks = new ArrayList<>();
    private final ImageFileCache remoteSource;
    /**
     * Volatile because response handlers write it while whenReady and hasStrategy read it without
     * taking a lock.
     */
    private volatile int state = STATE_IDLE;
    private final AdStrategyManager2 cacheManager;

    /**
     * Registers this manager as the listener of the shared cache manager, then wraps that same
     * instance in ImageFileCache so that file loads and strategy resolution act on one cache.
     */
    public AdStrategyManager() {
        AdStrategyManager2 cacheManager2 = AdStrategyManager2.getInstance();
        this.cacheManager = cacheManager2;
        cacheManager2.setListener(this);
        this.remoteSource = new ImageFileCache(cacheManager2);
    }

    /**
     * Each primary section is persisted and copied into mainItems at once. The listener is called
     * only later, from the resolution callback, which appends the resolved secondary sections
     * after the primaries. For example, 2 primaries and 3 resolved sections give a secondary list
     * of 5 with the primaries first.
     */
    private void applyFileStrategy(Response.Listener<Inventory> listener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse fileResponse) {
        long start = System.currentTimeMillis();
        Inventory response = AutoStrategyParser.parseResponse(fileResponse);
        ArrayList<Inventory.Section> mainItems = new ArrayList<>();
        List<Inventory.Section> primaryItems = response.getPrimaryItems();
        mainItems.addAll(primaryItems);
        for (Inventory.Section section : primaryItems) {
            this.cacheManager.persistStrategy(section);
        }
        // The lambda captures mainItems and response, so the combined list is assembled whenever
        // resolution completes, possibly after this method has returned.
        this.cacheManager.resolveStrategies(response.getSecondaryItems(), list -> {
            long startMs = System.currentTimeMillis();
            mainItems.addAll(list);
            response.setSecondaryItems(mainItems);
            if (listener != null) {
                listener.onResponse(response);
            }
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1705300618454L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        });
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Each queued callback is posted to the main thread with the same flag and is not run inline,
     * so it executes after the lock is released. Clearing the list afterwards means each callback
     * is delivered at most once.
     */
    private void flushPendingCallbacks(boolean success) {
        long start = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            try {
                if (this.pendingCallbacks.size() > 0) {
                    Logger.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
                }
                for (BooleanCallback<Boolean> callback : this.pendingCallbacks) {
                    HandlerUtils.postToMain(() -> {
                        long startMs = System.currentTimeMillis();
                        callback.deliver(success);
                        long elapsed = System.currentTimeMillis() - startMs;
                        if (elapsed > 1705300618454L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    });
                }
                this.pendingCallbacks.clear();
            } catch (Throwable th) {
                long total = System.currentTimeMillis() - start;
                if (total > 1705300618454L) {
                    System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
                }
                throw th;
            }
        }
        long total2 = System.currentTimeMillis() - start;
        if (total2 > 1705300618454L) {
            System.out.println(total2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The response's secondary list is set to mainItems before it is filled, so the resolved
     * sections appended later in the callback appear in the same response object. The first array
     * is parsed with fastjson into Section objects and the second is handed to the cache manager
     * for resolution.
     */
    private void parseJsonStrategy(Response.Listener<Inventory> listener, JSONObject jsonInventory) {
        long start = System.currentTimeMillis();
        Inventory response = new Inventory();
        ArrayList<Inventory.Section> mainItems = new ArrayList<>();
        response.setSecondaryItems(mainItems);
        mainItems.addAll(JSON.parseArray(jsonInventory.optJSONArray(StringDecoder.decode(new byte[0], new byte[0])).toString(), Inventory.Section.class));
        JSONArray jSONArrayAllConfig = jsonInventory.optJSONArray(StringDecoder.decode(new byte[0], new byte[0]));
        this.cacheManager.resolveJsonStrategies(jSONArrayAllConfig, list -> {
            long startMs = System.currentTimeMillis();
            mainItems.addAll(list);
            if (listener != null) {
                listener.onResponse(response);
            }
            long elapsed = System.currentTimeMillis() - startMs;
            if (elapsed > 1705300618454L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        });
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * A static accessor that the anonymous callback in loadStrategyFile uses to reach the cache
     * manager.
     */
    public static AdStrategyManager2 getCacheManager(AdStrategyManager manager) {
        long start = System.currentTimeMillis();
        AdStrategyManager2 result = manager.cacheManager;
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * The state is set before the caller's callback and the flush run, so a whenReady call made
     * inside that callback is answered at once and is not queued.
     */
    private void onStrategySuccess(ResultCallback<Inventory> callback, AdAutoStrategyProto.AdAutoStrategyResponse protoResponse) {
        long start = System.currentTimeMillis();
        this.state = STATE_SUCCESS;
        callback.onSuccess(AutoStrategyConverter.convertResponse(protoResponse));
        flushPendingCallbacks(true);
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Uses the holder-class idiom: INSTANCE is created when InstanceHolder is first initialised,
     * and the JVM's class initialisation makes that creation happen once.
     */
    public static AdStrategyManager getInstance() {
        long start = System.currentTimeMillis();
        AdStrategyManager result = InstanceHolder.getInstance();
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Only the error message string reaches the caller. Waiting callbacks receive false even if
     * the state was already success from an earlier fetch.
     */
    private void onStrategyError(ResultCallback<Inventory> callback, VolleyError error) {
        long start = System.currentTimeMillis();
        callback.onError(error.getMessage());
        if (this.state == STATE_IDLE) {
            this.state = STATE_FAILED;
        }
        flushPendingCallbacks(false);
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * On success, the cache manager receives the original file and token, not the loaded data.
     */
    public void loadStrategyFile(String strategyFile, String token) {
        long start = System.currentTimeMillis();
        this.remoteSource.loadFile(strategyFile, token, new ResultCallback<String>() {
            public void handleSuccess(String data) {
                long startMs = System.currentTimeMillis();
                AdStrategyManager.getCacheManager(AdStrategyManager.this).handleStrategy(strategyFile, token);
                long elapsed = System.currentTimeMillis() - startMs;
                if (elapsed > 1705300618453L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onFailure(String error) {
                long startMs = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startMs;
                if (elapsed > 1705300618453L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            // Generic onSuccess bridges to handleSuccess
            public void onSuccess(String data) {
                long startMs = System.currentTimeMillis();
                handleSuccess(data);
                long elapsed = System.currentTimeMillis() - startMs;
                if (elapsed > 1705300618453L) System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        });
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The state is read once into i, so the unlocked check and the value delivered agree even if a
     * handler changes the state at the same moment.
     */
    public void whenReady(BooleanCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        int i = this.state;
        if (i == STATE_IDLE) {
            synchronized (this.pendingCallbacks) {
                try {
                    // the state may have been set and the callbacks flushed since it was read above
                    if (this.state != STATE_IDLE) {
                        callback.deliver(Boolean.valueOf(this.state == STATE_SUCCESS));
                    } else {
                        Logger.warn(null, StringDecoder.decode(new byte[0], new byte[0]));
                        this.pendingCallbacks.add(callback);
                    }
                } catch (Throwable th) {
                    long total = System.currentTimeMillis() - start;
                    if (total > 1705300618454L) {
                        System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    throw th;
                }
            }
        } else {
            // When the state is already settled, delivery is synchronous on the caller's thread,
            // whereas queued callbacks are posted to the main thread.
            callback.deliver(Boolean.valueOf(i == STATE_SUCCESS));
        }
        long total2 = System.currentTimeMillis() - start;
        if (total2 > 1705300618454L) {
            System.out.println(total2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The caller's callback runs before the waiting callbacks are released, and both the success
     * and error paths update the shared state.
     */
    public void fetchStrategy(ResultCallback<Inventory> callback) {
        long start = System.currentTimeMillis();
        this.loader.requestStrategy(response -> onStrategySuccess(callback, response), e -> onStrategyError(callback, e));
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 请求自动策略 (protobuf), 结果交给监听者, 并唤醒等待策略的加载
     */
    public void requestStrategy(Response.Listener<Inventory> listener, Response.ErrorListener errorListener) {
        // Applies the same state changes as onStrategySuccess and onStrategyError. On error,
        // however, the state is changed before the error listener runs, and the listeners are
        // called without a null check.
        this.loader.requestStrategy(response -> {
            this.state = STATE_SUCCESS;
            listener.onResponse(AutoStrategyConverter.convertResponse(response));
            flushPendingCallbacks(true);
        }, e -> {
            if (this.state == STATE_IDLE) {
                this.state = STATE_FAILED;
            }
            errorListener.onErrorResponse(e);
            flushPendingCallbacks(false);
        });
    }

    /**
     * Does not touch the state or the pending callbacks, so whenReady waiters are not released by
     * this path. Errors go straight to the given listener.
     */
    public void fetchStrategyJson(Response.Listener<Inventory> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        this.loader.requestStrategyJson(jsonInventory -> parseJsonStrategy(listener, jsonInventory), errorListener);
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Like the JSON path, this path leaves the state and the waiting callbacks untouched, and the
     * parsed inventory reaches the listener only after secondary resolution finishes.
     */
    public void fetchStrategyFileAsync(Response.Listener<Inventory> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        this.loader.requestStrategyFile(fileResponse -> applyFileStrategy(listener, fileResponse), errorListener);
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Delegates the download to ImageFileCache and does not observe its outcome.
     */
    public void recordEvent(String url, String token) {
        long start = System.currentTimeMillis();
        this.remoteSource.requestDownload(url, token);
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns true after a failure as well as after a success. For example, an error from idle
     * sets the state to 2 and this returns true, so the result means the fetch has settled, not
     * that a strategy exists.
     */
    public boolean hasStrategy() {
        long start = System.currentTimeMillis();
        boolean z = this.state != STATE_IDLE;
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Holds the same lock as the flush. Once the callbacks have been flushed and cleared, this
     * removal finds nothing, and a callback that was already posted still runs.
     */
    public void removeCallback(BooleanCallback<Boolean> callback) {
        long start = System.currentTimeMillis();
        synchronized (this.pendingCallbacks) {
            try {
                this.pendingCallbacks.remove(callback);
            } catch (Throwable th) {
                long total = System.currentTimeMillis() - start;
                if (total > 1705300618454L) {
                    System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
                }
                throw th;
            }
        }
        long total2 = System.currentTimeMillis() - start;
        if (total2 > 1705300618454L) {
            System.out.println(total2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Unlike loadStrategyFile, this passes the caller's callback straight through and does not
     * call the cache manager's handleStrategy.
     */
    public void requestFile(String url, String token, ResultCallback<String> callback) {
        long start = System.currentTimeMillis();
        this.remoteSource.loadFile(url, token, callback);
        long total = System.currentTimeMillis() - start;
        if (total > 1705300618454L) {
            System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();
        private InstanceHolder() {}
        public static AdStrategyManager getInstance() {
            long start = System.currentTimeMillis();
            AdStrategyManager result = INSTANCE;
            long total = System.currentTimeMillis() - start;
            if (total > 1705300618454L) System.out.println(total + StringDecoder.decode(new byte[0], new byte[0]));
            return result;
        }
    }
}
