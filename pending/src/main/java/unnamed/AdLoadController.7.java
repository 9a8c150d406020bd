package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

// One section of a larger class that controls ad loading. It covers scheduling, loader
// selection, listener wiring and loader state checks.
// Members used here that are declared in other sections:
//   private void dispatchLoad()
//   private void prepareLoader(AdLoader loader)
//   private void notifyLoadFailed()
//   private void updateLoadState()
//   private void notifyLoaded(AdLoader loader)
//   private AdLoader pickBestLoader()
//   public void dispatchLoader(AdLoader loader)
//   public void handleLoaderDirectly(AdLoader loader)
public abstract class AdLoadController extends AdChainNode implements Observer {

    public static final int MODE_SINGLE = 1;

    public AdChainLoader adConfig;

    public boolean loaded;

    public boolean allowLoad;

    public AdChainNode next;

    private boolean isLoaded;

    public boolean disabled;

    private boolean isCacheDisabled;

    private IAdLoaderListener loadController;

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    @Override
    public void onEmpty() {
        long startTime = System.currentTimeMillis();
        if (this.chainMode) {
            this.updateLoadState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adConfig != null) {
            if (!allowLoad) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!adConfig.reportEnabled) {
                if (!this.adConfig.validateChain()) {
                    Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618579L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            if (!allowLoad && !disabled) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (isLoaded && loaded && peekFirst() != null) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getAdSource().requestAd(placementId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618580L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoaded && !isCacheDisabled) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618580L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        if (!disabled) {
            if (!this.validateChain()) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618580L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdSource().requestAd(placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void scheduleLoad() {
        {
            AdLoadController controller = this;
            long startTime = System.currentTimeMillis();
            HandlerUtils.runOnMain(() -> {
                controller.dispatchLoad();
            }, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    public void setParentLayer(AdChainNode node) {
        long startTime = System.currentTimeMillis();
        this.next = node;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoading() {
        long startTime = System.currentTimeMillis();
        this.onEmpty();
        this.requestFill(null);
        AdLoader loader = this.peekFirst();
        if (loader != null) {
            adAvailable = true;
            Logger.infoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            HandlerUtils.postToMain(() -> {
                this.notifyLoaded(loader);
            });
        } else {
            Logger.infoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, logToFile);
            Logger.infoToFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), logToFile);
            HandlerUtils.postToMain(this::notifyLoadFailed);
        }

        this.loaded = true;
        if (this.adSource != null) {
            this.adSource.showAd(sourceName);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * 检测是否已有加载成功的广告
     */
    public boolean hasCachedLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = pickBestLoader() != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onDestroy() {
        {
            long startTime = System.currentTimeMillis();
            loadController.destroy();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        int maxChainLength = 25;
        AdLoader bestLoader = null;
        // 遍历链表，查找价格最高的
        while (current != null && maxChainLength > 0) {
            if (isLoaderReady(current)) {
                if ((current.loadCompleted) && current.loadSucceeded) {
                    if (bestLoader == null && current.price != null) {
                        bestLoader = current;
                    } else if (bestLoader != null && current.price != null && current.price > bestLoader.price) {
                        bestLoader = current;
                    }
                }
            }
            maxChainLength--;
            current = current.getNext();
        }
        if ((maxChainLength == 0) && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    public AdLoader getNextLoader() {
        long startTime = System.currentTimeMillis();
        if (filled && head != null) {
            AdLoader nextLoader = head.peekNext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618579L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nextLoader;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdChainNode getParentLayer() {
        long startTime = System.currentTimeMillis();
        AdChainNode parent = this.next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parent;
    }

    public void setLoaderListener(IAdLoaderListener listener) {
        long startTime = System.currentTimeMillis();
        this.loadController = listener;
        this.shown = (listener instanceof TopOnBiddingLoader) || (listener instanceof BaseLoadController);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.disabled) {
            loader.setBidPrice(0.0);
        }
        loader.resetState();
        this.prepareLoader(loader);
        if (this.chainMode) {
            this.dispatchLoader(loader);
        } else {
            this.handleLoaderDirectly(loader);
        }

        if (this.disabled) {
            loader.setStatus(2);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pollHead(boolean retry) {
        long startTime = System.currentTimeMillis();
        if (filled) {
            if (head != null) {
                AdLoader polled = head.pollNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return polled;
            }
            if (!retry) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader candidate = pollLoader(false);
            if (candidate != null) {

                Logger.infoToFile(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getLabel(), logToFile);
                promoteLoader(candidate);

                AdLoader first = peekFirst();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return first;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 检查是否所有 Loader 都已准备好
     *
     * @return true 表示所有 Loader 都已加载完成
     */
    public boolean isAllLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        int maxChainLength = 25;  // 防止链表循环导致无限循环

        // 遍历 Loader 链表，检查所有节点是否就绪
        while (current != null && maxChainLength > 0) {
            // 获取 Loader 的就绪标记
            Boolean loadFlag = loaderFlags.get(current);
            boolean isLoadedOk = current.hasResult()
                    && Boolean.TRUE.equals(loadFlag);

            if (!current.loadCompleted && !isLoadedOk) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618579L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            maxChainLength--;
            current = current.getNext();
        }

        if ((maxChainLength == 0) && Logger.isEnabled()) {
            Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;   // 所有 Loader 都已就绪
    }

    /**
     * 判断 Loader 是否已准备好
     *
     * @param loader 待检查的 Loader
     * @return true 表示 Loader 加载成功且结果已准备好
     */
    public boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean isReady = (loader.isAvailable() && loader.hasResult() && loader.isValid() && !loader.invalidated)
                || ((loader.loadCompleted) && (loader.loadSucceeded));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618579L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

}
