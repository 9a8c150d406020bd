/*
 * Runs a repeating check on the worker thread. start posts checkTask at once, and each run asks
 * the cache manager to refresh and then reposts itself a minute later. init must come before
 * start, because start does nothing while the manager is null. stop cancels the pending run, and
 * release also drops the manager. The manager is given this monitor as its listener, and
 * onCacheRefreshed only logs how many entries arrived.
 */
package com.yao.guang.adcore.ad.cacheNoty;

import java.util.HashMap;

import unnamed.AdCacheEntry;
import unnamed.AdCacheManager2;
import unnamed.CacheListener;
import unnamed.HandlerUtils;
import unnamed.Logger;

/**
 * 高价未展示缓存的回收检查: 开启后每分钟在工作线程检查一次缓存, 列出各广告位类型可回收的高价广告
 */
public class AdCacheMonitor implements CacheListener {
    private static final String TAG = "AdCacheMonitor";
    public static final long CHECK_INTERVAL_MS = 60 * 1000L;

    private AdCacheManager2 cacheManager;
    private boolean running;

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            // Stops a run that was already queued when stop or release was called.
            if (!running || cacheManager == null) {
                return;
            }
            cacheManager.refreshCache();
            HandlerUtils.postToWorkerDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public void init() {
        cacheManager = new AdCacheManager2(this);
    }

    public void start() {
        if (running || cacheManager == null) {
            return;
        }
        running = true;
        HandlerUtils.postToWorkerDelayed(checkTask, 0);
    }

    public void stop() {
        running = false;
        HandlerUtils.cancelWorker(checkTask);
    }

    public void release() {
        stop();
        cacheManager = null;
    }

    @Override
    public void onCacheRefreshed(HashMap<Integer, AdCacheEntry> entries) {
        Logger.debug(TAG, "recyclable high price ads: " + entries.size());
    }
}
