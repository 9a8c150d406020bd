package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载控制器
 */
public abstract class AdLoadController extends AdChainNode implements Observer {

    // ==================== 常量 ====================
    public static final int MODE_SINGLE = 1;  // 仅单一模式
    protected static final int MAX_LOADER_CHAIN_LENGTH = 25;  // 加载器链最大长度

    private boolean isCacheDisabled;
    private boolean finished = false;                // 已切换到最佳加载器

    public boolean allowLoad;

    public boolean loaded;

    public boolean disabled;
    public boolean isLoading;   // 采购/请求流程 进行中 标识

    // ==================== 链式结构 ====================
    public AdChainNode next;            // 下游节点
    public AdChainLoader adConfig;          // 父容器

    private void beginLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        isLoading = true;
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        startLoading(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void selectLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setSelected(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadFailed() {
        long startTime = System.currentTimeMillis();
        if (adSource != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoadSucceededDetailed() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pickLoader();
        if (adSource != null && loader != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceType());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.isLoadFinished());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        String loaderName = loader != null ? loader.getLoaderName() : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 本节点已结束且链路允许时派发加载事件
     */
    private void dispatchIfFinished() {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean finishedHere = disabled || isAllLoadersReady();
        boolean noNext = next == null;
        boolean standalone = allowLoad && adConfig == null;
        boolean chainReady = adConfig != null && (adConfig.validateChain() || adConfig.reportEnabled);
        boolean canDispatch = noNext || standalone || chainReady;
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + finishedHere
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + canDispatch);
        if (finishedHere && canDispatch) {
            getEventDispatcher().post(loadEvent);
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            discardLoader(loader);
        }

        loaded = false;
        filled = false;
        isCacheDisabled = true;

        if (hasStrategy) {
            scheduleLoad();
        } else {
            scheduleNextLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean checkLoaderChain() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        int loopCount = MAX_LOADER_CHAIN_LENGTH; // 防止无限循环

        while (current != null && loopCount > 0) {
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618579L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                loopCount--;
                current = current.getNext();
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        if (loopCount == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResult(LoadResult ready) {
        long startTime = System.currentTimeMillis();
        requestWithFloor(ready.numericValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadSucceeded() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pickLoader();
        if (adSource != null && loader != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceType());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.isLoadFinished());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        String loaderName = loader != null ? loader.getLoaderName() : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        if (eventSink != null) {
            eventSink.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void switchToBestLoader() {
        long startTime = System.currentTimeMillis();
        if (finished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (head == null) { // 不存在直接退出
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader bestLoader = getNextLoader();
        if (bestLoader == null) { // 尝试性获取最佳loader 失败直接退出
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (AdLoader current = head; current != null; current = current.getNext()) {
            if (current != bestLoader && current.isRequested()) {
                if (current.isLoading()) {
                    current.discard(bestLoader);
                } else if (current.loadFinished && current.loadSucceeded) {
                    current.discard(bestLoader);
                }
            }
        }

        clearLoaders(false);
        promoteLoader(bestLoader);

        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        finished = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
