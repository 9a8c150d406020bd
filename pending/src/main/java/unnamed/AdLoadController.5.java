package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载控制器，负责按底价挑选并加载广告。
 *
 * @see AdLoader
 * @see AdChainLoader
 */
public abstract class AdLoadController extends AdChainNode implements Observer {
    public static final int DEFAULT_FLAG = 1;
    /** 是否已加载 */
    public boolean loaded;
    /** 是否允许加载 */
    public boolean allowLoad;
    /** 是否禁用此控制器 */
    public boolean disabled;
    /** 所属广告链配置 */
    public AdChainLoader adConfig;
    /** 当前优先广告加载器 */
    public AdLoader currentLoader;
    /** 广告链中没有当前加载器时为 true */
    public boolean canFallback;

    /** 广告加载器状态映射表 */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    /** 最近一次请求的底价阈值 */
    private double bestPriceScore = -1.0;

    /**
     * 执行加载并显示广告。
     *
     * <p>处理队首加载器，记录加载前后的队首信息，随后在主线程发出通知并标记为已加载。</p>
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        AdLoader bestCurrent = peekFirst();
        if (bestCurrent != null) {
            // 满足任一状态时与当前加载器交换
            if (bestCurrent.hasLoaded() || bestCurrent.hasFailed()) {
                swapLoaders(bestCurrent, currentLoader);
            }
            bestCurrent.markUsed();
        }
        // 打印队首加载器信息
        String bestInfo = bestCurrent != null ? StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getSourceName() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getPositionId() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getEcpm() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) : "";
        LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestInfo, ready);
        LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                new byte[]{ }), ready);

        // 尝试执行加载
        tryLoad();
        requestFill(bestCurrent);

        // 加载后再次记录队首加载器
        bestCurrent = peekFirst();
        String finalInfo = bestCurrent != null ? StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getSourceName() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getPositionId() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + bestCurrent.getEcpm() + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) : "";
        LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + finalInfo, ready);

        // 在主线程通知订阅者
        HandlerUtils.postToMain(this::notifyLoadSucceededDetailed);

        loaded = true;
        if (adSource != null) {
            adSource.showAd(sourceName);
        }
        // 打印最终结果
        bestCurrent = peekFirst();
        String finalBest = bestCurrent != null ? bestCurrent.getPositionId() : "";
        LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                new byte[]{ }) + finalBest + StringDecoder.decode(new byte[]{ },
                new byte[]{ }), ready);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
    }

    /**
     * 绑定广告链配置，并按当前状态继续加载流程。
     *
     * @param adChainLoader 广告链配置
     */
    private void attachSource(AdChainLoader adChainLoader) {
        long startTime = System.currentTimeMillis();
        this.adConfig = adChainLoader;
        this.allowLoad = true;
        if (adChainLoader == null) {
            this.canFallback = true;
        } else if ((this.currentLoader = adChainLoader.getCurrentLoader()) != null) {
            this.canFallback = false;
        } else {
            this.canFallback = true;
        }

        if (!validateChain() && !disabled) {
            LogUtils.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }), ready);
        } else if (hasStrategy) {
            scheduleLoad();
        } else {
            startWaterfall();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618580L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
    }

    /**
     * 在就绪的加载器中挑选竞价价格最高的一个。
     *
     * @return 价格最高的加载器，无可用时返回 null
     */
    private AdLoader pickBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = head;
        if (bestLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618579L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
            return null;
        }
        AdLoader currentLoader = head;
        AdLoader bestResult = null;
        while (currentLoader != null) {
            if (isLoaderReady(currentLoader)) {
                if (bestResult != null || currentLoader.biddingPrice == null) {
                    Double secondPrice = currentLoader.biddingPrice;
                    if (secondPrice == null || !(secondPrice > bestResult.biddingPrice)) {
                        currentLoader = currentLoader.getNext();
                        continue;
                    }
                }
                bestResult = currentLoader;
            }
            currentLoader = currentLoader.getNext();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
        return bestResult;
    }

    /**
     * 带底价触发加载请求。
     *
     * <p>流程：</p>
     * <ol>
     *   <li>校验控制器状态（已加载 / 禁用 / 未就绪）
     *   <li>调用 {@link #findBestLoader()} 寻找最高底价广告
     *   <li>比较底价是否 ≥ 触发阈值
     *   <li>通过校验则调用 {@link #promoteLoader(AdLoader)} 并 {@link #loadAd()} 执行加载
     * </ol>
     *
     * @param bidPrice 触发加载的底价阈值
     */
    private void requestWithFloor(double bidPrice) {
        long startTime = System.currentTimeMillis();
        this.bestPriceScore = bidPrice;
        if (loaded) {
            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618580L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
            return;
        }
        if (disabled) {
            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618580L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
            return;
        }
        if (!isAllLoadersReady()) {
            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618580L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
            return;
        }
        AdLoader bestLoader = findBestLoader();
        if (bestLoader != null) {
            if (bestLoader.getEcpm() >= bidPrice && bidPrice >= 0.0) {
                LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
                promoteLoader(bestLoader);
                loadAd();
            } else {
                LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{ },
                        new byte[]{ }));
            }
        } else {
            LogUtils.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }) + bidPrice + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618580L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
    }

    /**
     * 获取指定控制器的加载器标志映射表。
     *
     * @param adLoadController 目标控制器实例
     * @return 该控制器的 loaderFlags Map
     */
    public static Map getLoaderFlags(AdLoadController adLoadController) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> flags = adLoadController.loaderFlags;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618580L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
        return flags;
    }

    /**
     * 将指定广告链配置的调试日志追加到当前追踪缓冲区。
     *
     * @param adChainLoader 广告链加载器实例
     */
    private void appendSourceInfo(AdChainLoader adChainLoader) {
        long startTime = System.currentTimeMillis();
        StringBuffer log = null;
        if (adChainLoader != null) {
            log = adChainLoader.getLog();
        }

        if (log != null) {
            this.trace.append(StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
            this.trace.append(log);
            this.trace.append(StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618580L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{ },
                    new byte[]{ }));
        }
    }

}
