/*
 * Keeps downloaded files in storage supplied by an AdStrategyManager2 and fetches missing ones
 * over HTTP with OkHttp, reporting either the file's absolute path or an error message through a
 * ResultCallback. loadFile serves a stored copy at once and otherwise starts a download.
 * requestDownload deletes any stored copy and fetches again, with at most one attempt per name
 * every RETRY_INTERVAL_MS. Both go through the private download method, which writes the response
 * body on OkHttp's callback thread. They share the pending set, which marks names with a download
 * in flight so that a later request for the same name is dropped until the first one ends.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class ImageFileCache {

    /**
     * Equal to 300,000 ms, the minimum gap between two requestDownload attempts for the same file
     * name.
     */
    public static final int RETRY_INTERVAL_MS = 5 * 60 * 1000; // 5 phút

    /**
     * Resolves file locations: getStrategyFile gives the file to write into,
     * getExistingStrategyFile gives a stored copy or null, and deleteStrategyFile removes one.
     */
    private final AdStrategyManager2 cache;
    /**
     * Synchronized because names are added on the caller's thread and removed from OkHttp callback
     * threads.
     */
    private final Set<String> pending;
    /**
     * Holds, per file name, the time of the last requestDownload attempt in epoch milliseconds.
     */
    private final Map<String, Long> timestamps;

    public ImageFileCache(AdStrategyManager2 cache) {
        this.cache = cache;
        this.pending = Collections.synchronizedSet(new HashSet<>());
        this.timestamps = new HashMap<>();
    }

    /**
     * Enqueues an asynchronous GET and returns at once, so the result always arrives later on an
     * OkHttp thread; callback may be null.
     */
    private void download(String finalFileName, String url, ResultCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        OkHttpClient client = HttpRequestHelper.getHttpClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startTime = System.currentTimeMillis();
                if (callback != null) {
                    // No response was received, so the exception's message is passed on without a
                    // prefix.
                    callback.onFailure(e.getMessage());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startTime = System.currentTimeMillis();
                File file = cache.getStrategyFile(finalFileName);
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath());
                BufferedSink sink = null;
                boolean success;
                String message = null;
                try {
                    // A non-2xx status is turned into an IOException, for example "HTTP 404", so
                    // it takes the same failure path as a write error.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // Okio.sink on a File opens it for overwrite, so any previous contents are
                    // replaced.
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    // Closing here flushes the buffer inside the try, so a flush error is caught
                    // and reported as a failure; the finally closes the sink only when the write
                    // threw partway.
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                    message = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
                // Runs after the finally block, so the sink is closed before the path is handed to
                // the caller.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback must be non-null when a stored copy exists, because that path calls it without
     * a check; the download path accepts null.
     */
    public void loadFile(String finalFileName, String url, ResultCallback<String> callback) {
        long startTime = System.currentTimeMillis();
        File file = this.cache.getExistingStrategyFile(finalFileName);
        if (file != null) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalFileName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A cache hit completes synchronously on the caller's thread.
            callback.onSuccess(file.getAbsolutePath());
        } else {
            // While a download for this name is in flight, the call returns without ever invoking
            // this callback.
            if (pending.contains(finalFileName)) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + finalFileName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618453L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Marked before enqueueing, so any call made before the download finishes sees the
            // name as busy.
            pending.add(finalFileName);
            download(finalFileName, url, new ResultCallback<String>() {
                @Override
                public void onSuccess(String value) {
                    long startTime = System.currentTimeMillis();
                    // Pending is cleared before the caller is notified, so the callback can start
                    // a new load for the same name.
                    pending.remove(finalFileName);
                    if (callback != null) {
                        callback.onSuccess(value);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618452L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String e) {
                    long startTime = System.currentTimeMillis();
                    pending.remove(finalFileName);
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618452L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forces a fresh download with no result callback, and it does not wait for the download to
     * finish.
     */
    public void requestDownload(String finalFileName, String url) {
        long startTime = System.currentTimeMillis();
        if (pending.contains(finalFileName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A name with no entry defaults to 0, so its first request always passes. For example, if
        // the last attempt was at 1,000,000, a call at 1,200,000 gives 200,000 < 300,000 and
        // returns, while a call at 1,300,000 proceeds.
        long lastTime = timestamps.getOrDefault(finalFileName, 0L);
        if (System.currentTimeMillis() - lastTime < RETRY_INTERVAL_MS) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618453L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The time is recorded when the attempt starts, not when it succeeds, so a failed download
        // also blocks retries for the full interval.
        timestamps.put(finalFileName, System.currentTimeMillis());
        pending.add(finalFileName);
        File file = cache.getExistingStrategyFile(finalFileName);
        if (file != null) {
            // Once the stored copy is deleted and the name is pending, loadFile calls for this
            // name return without a result until the download ends.
            cache.deleteStrategyFile(file);
        }
        download(finalFileName, url, new ResultCallback<String>() {
            @Override
            public void onSuccess(String value) {
                long startTime = System.currentTimeMillis();
                // The only thing either outcome does is free the name.
                pending.remove(finalFileName);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618452L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String e) {
                long startTime = System.currentTimeMillis();
                pending.remove(finalFileName);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618452L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618453L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
