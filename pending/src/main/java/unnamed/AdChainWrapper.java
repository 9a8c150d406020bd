package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdChainWrapper extends AdCacheManager2 implements Observer {
    public static final int MODE_SINGLE = 1;
    public AdCacheManager2 next;
    public boolean allowLoad;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean loaded;
    public boolean disabled;
    private AdLoader backupLoader;
    private AdLoader pendingLoader;
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double bestPriceScore = -1.0;
    public boolean isLoading;
    public AdLoader currentLoader;

    @SuppressLint("DefaultLocale")
    @Override
    public void onLoaderAdded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLogger.infoToFile(logTag, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPrefix,
                Integer.valueOf(loader.getIndex()), loader.loaderId, loader.getName(), loader.getSource().getName()), logToFile);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getName());
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getDetail()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasStrategy) {
            dispatchLoader(loader);
        } else {
            processLoader(loader);
        }

        if (!disabled || allowLoad) {
            tryLoad();
        }

        prepareLoader(loader);
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (next != null) {
            next.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618580L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoaderLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getName());
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getDetail()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasStrategy) {
            dispatchLoader(loader);
        } else {
            processLoader(loader);
        }

        if (!disabled || allowLoad) {
            tryLoad();
        }

        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 等待中
        if (pendingLoader != null && loader == pendingLoader) {
            if (isLoading) {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                if (loader.isLoadFinished() && loader.isBidding() && loader.loadSucceeded) {
                    loaderCacheList.add(loader);
                }
                long allTime = System.currentTimeMillis() - startTime;
                if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            } else {

                if (loader.isLoadFinished() && loader.isBidding()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    // 加载成功
                    if (loader.loadSucceeded) {
                        reportLoaded(loader);

                        swapLoaders(loader, currentLoader);

                        AdLoader peekLoader = peekFirst();

                        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (peekLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})) : ""), logToFile);
                        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                        // 填充
                        requestFill(peekLoader);
                        // 填充后结果
                        peekLoader = peekFirst();
                        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (peekLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + peekLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})) : ""), logToFile);
                        TaskExecutor.postToMain(() -> notifyAdLoaded());
                        // 成功设为true
                        loaded = true;

                        if (adSource != null) adSource.showAd(sourceName);

                        long allTime = System.currentTimeMillis() - startTime;
                        if (allTime > 1705300618579L)
                            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getName());

                        AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader.getName(), logToFile);
                        startLoading(pendingLoader);
                    }
                }
            }
        }

        if (backupLoader != null && loader == backupLoader) {
            // 加载成功
            if (loader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(sourceName, loader);
                backupLoader = null;
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            } else {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            }
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1705300618579L)
                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (disabled) {
            if (loader.isBidding() && loader.isRequested() && !loader.reported) {
                long startTime2 = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(startTime2);
                if (loader.isBidding()) loader.getStatistics().setBidFinishTime(startTime2);


                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                AdReporter2.reportError(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            }
            if (allowLoad) {
                finishIfEmpty();
            }
            long allTime = System.currentTimeMillis() - startTime;
            if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (isLoaderReady(loader)) {
            if (loader.loadSucceeded) {
                reportLoaded(loader);
            }

            AdLoader perfectLoader = pickBestLoader();
            if (perfectLoader != null) {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));


                detachLoader(perfectLoader, false);
                promoteLoader(perfectLoader);
            }

            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (perfectLoader != null) {
                    filled = true;
                    AdLogger.infoToFile(logTag, logPrefix + perfectLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + perfectLoader.getSource().getName(), logToFile);
                }
                scheduleLoad2();
            } else {
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            }
        } else {
            if (validateChain() && hasCachedLoader()) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                scheduleLoad2();
                long allTime = System.currentTimeMillis() - startTime;
                if (allTime > 1705300618579L)
                    System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (canStartLoad()) {
                mainHandler.removeCallbacksAndMessages(null);
                AdLogger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
                clearLoaders(true);
                onDestroy();
            }

        }

        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public void scheduleLoad2() {
        long startTime = System.currentTimeMillis();
        TaskExecutor.runOnMain(() -> checkAndLoad(), false);
        long allTime = System.currentTimeMillis() - startTime;
        if (allTime > 1705300618579L) System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
