/*
 * Manages background video pre-downloads through a proxy cache server, with one task per URL, as a
 * lazily created singleton. preload hands the work to a single-thread callback executor, which
 * runs the synchronized preloadInternal. That method skips URLs already cached, records a
 * PageDownloader in an insertion-ordered map, and starts it on a single download thread only while
 * preloading is enabled. pauseAll stops tasks but keeps them so resumeAll can restart the ones
 * still not cached, while cancel, cancelAll and evict stop tasks and drop them from the map.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoPreloader {
    private final String cacheTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private LinkedHashMap<String, PageDownloader> tasks;
    /**
     * This is the size at which a partial temp file counts as cached: 2 * 1024 * 1024 = 2097152
     * bytes.
     */
    public final int maxFileSize = 2 * 1024 * 1024; // 2MB

    private ProxyCacheServer proxyServer;
    private ExecutorService downloadExecutor;
    private ExecutorService callbackExecutor;

    private boolean preloadEnabled;
    private static VideoPreloader instance;

    private VideoPreloader(Context context) {
        downloadExecutor = Executors.newSingleThreadExecutor();
        callbackExecutor = Executors.newSingleThreadExecutor();
        tasks = new LinkedHashMap<>();
        preloadEnabled = true;
        proxyServer = VideoCacheManager.getInstance(context);
    }

    public static VideoPreloader getInstance() {
        if (instance == null) {
            synchronized (VideoPreloader.class) {
                if (instance == null) {
                    instance = new VideoPreloader(AppUtils3.getApplication());
                }
            }
        }
        return instance;
    }

    private boolean isCached(String url) {
        File complete = proxyServer.getCacheFile(url);

        if (complete.exists()) {
            // Returning from this branch skips the temp-file check, so a 512-byte complete file
            // leads to a fresh download even if a partial file exists.
            if (complete.length() >= 1024 && !complete.isDirectory()) {
                return true;
            } else {
                // 过小的文件或目录：删除后视为未缓存
                complete.delete();
                return false;
            }
        }

        File partialFile = proxyServer.getTempCacheFile(url);

        // 临时文件大小达到 maxFileSize 即视为已缓存
        if (partialFile.exists()) {
            // For example, a 1572864-byte temp file is below 2097152, so the URL is downloaded
            // again.
            return partialFile.length() >= maxFileSize;
        }

        return false;
    }

    private synchronized void preloadInternal(String preloadUrl, int taskId) {
        if (isCached(preloadUrl)) return;

        PageDownloader task = new PageDownloader();
        task.url = preloadUrl;
        task.taskId = taskId;
        task.resolver = proxyServer;
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadUrl;
        // The map is keyed by URL, so a repeated preload of the same URL replaces the earlier
        // entry.
        tasks.put(preloadUrl, task);

        // While paused, the task is only recorded and resumeAll starts it later.
        if (preloadEnabled) {
            task.start(downloadExecutor);
        }
    }

    public String getProxyUrl(String url) {
        return proxyServer.getProxyUrl(url);
    }

    public synchronized void resumeAll() {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{});
        preloadEnabled = true;
        Iterator<Map.Entry<String, PageDownloader>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PageDownloader> item = iterator.next();
            PageDownloader model = item.getValue();
            // Tasks whose file has become cached in the meantime are skipped but stay in the map.
            if (isCached(model.url)) continue;
            model.start(downloadExecutor);
        }
    }

    public void preload(String preload, int taskId) {
        // Returns at once, and the cache check and task creation run later on the callback thread.
        callbackExecutor.execute(() -> {
            preloadInternal(preload, taskId);
        });
    }

    public synchronized void cancelAll() {
        Iterator<Map.Entry<String, PageDownloader>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PageDownloader> item = iterator.next();
            PageDownloader task = item.getValue();
            task.stop();
            // Removing through the iterator empties the map without a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }

    public synchronized void pauseAll() {
        Logger.debug(cacheTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        preloadEnabled = false;
        Iterator<Map.Entry<String, PageDownloader>> iterator = tasks.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PageDownloader> item = iterator.next();
            PageDownloader task = item.getValue();
            task.stop();
        }
    }

    public synchronized void cancel(String url) {
        PageDownloader task = tasks.get(url);
        if (task != null) {
            task.stop();
            tasks.remove(url);
        }
    }

    public synchronized String evict(String url) {

        PageDownloader task = tasks.get(url);
        if (task != null) {
            task.stop();
            tasks.remove(url);
        }
        // The proxy URL is returned whether or not a task existed for this URL.
        return proxyServer.getProxyUrl(url);
    }

}
