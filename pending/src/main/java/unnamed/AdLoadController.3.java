package unnamed;
import android.os.Message;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdChainNode implements Observer {
    public static final int MSG_LOAD_LOADER = 1;
    public boolean loaded;
    public boolean allowLoad;
    private boolean isLoaded;
    public boolean disabled;
    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    public boolean canFallback;
    private double bestPriceScore = -1.0;

    /**
     * 延迟发送广告加载消息
     */
    private void postLoaderMessage(AdLoader loader) {
        long begin = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, deadline);
        long end = System.currentTimeMillis();

        // 耗时异常时打印
        long timing = end - begin;
        if (timing > 1705300618579L) {
            System.out.println(timing
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchLoad() {
        long begin = System.currentTimeMillis(); // 用时检测

        if (loaded) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSource() != null) {
                getAdSource().notifyLoaded(sourceName);
            }

            long workTime = System.currentTimeMillis() - begin;
            if (workTime > 1705300618580L) {
                System.out.println(workTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 控制器就绪检测
        if (!disabled && !validateChain()) {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long workTime = System.currentTimeMillis() - begin;
            if (workTime > 1705300618580L) {
                System.out.println(workTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // ----------- 以下代码为广告控制逻辑 ---------------
        // 获取最优稳定广告源
        AdLoader stable = pickBestLoader();
        // 获取最优广告源
        AdLoader best = findBestLoader();

        if (best == null) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + best.pickBestLoader());
        }

        boolean renewLoading = false;
        boolean pkBest = false;

        if (allowLoad) {
            renewLoading = stable != null && !canFallback && currentLoader.switchToBestLoader() > stable.pickBestLoader(); // 有更优的稳定源
            if (renewLoading) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        currentLoader.switchToBestLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        stable.pickBestLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            } else if (stable == null) {
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else { // 不允许更新稳定广告源，尝试高价逻辑
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double bestScore;
            if (bestPriceScore >= 0.0 && best != null && (bestScore = best.pickBestLoader()) >= bestPriceScore) {
                pkBest = true;
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestScore + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPriceScore + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!pkBest) { // 不允许更新稳定广告源，并且不是竞价逻辑
                Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long workTime = System.currentTimeMillis() - begin;
                if (workTime > 1705300618580L) {
                    System.out.println(workTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }


        if (renewLoading) { // 【立即切换】
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.switchToBestLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    stable.pickBestLoader() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            filled = true;

            AdChainNode node = currentLoader.getOwnerNode();
            if (node != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                node.detachLoader(currentLoader, false);
            }
            promoteLoader(currentLoader);
        } else if (pkBest) { // 【竞价展示】
            if (best.isSuccess() && best.isValid()) {
                isLoaded = true;
            }
            promoteLoader(best);
            // 【没有更优稳定源、等待中】
        } else if (isAllLoadersReady() || disabled) {
            if (best != null) { // 有可用广告
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                if (allowLoad && canFallback) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    if (best.isSuccess() && best.isValid()) {
                        isLoaded = true;
                    }
                    promoteLoader(best);
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.pickBestLoader()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.pickBestLoader(), ready);

                    // 最优广告源不比当前源差
                    if (best.pickBestLoader() >= currentLoader.pickBestLoader()) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        if (best.isSuccess() && best.isValid()) {
                            isLoaded = true;
                        }
                        promoteLoader(best);
                    } else {
                        // 最优广告源比当前源差，使用当前源
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        filled = true;
                        if (currentLoader != null) {
                            AdChainNode node = currentLoader.getOwnerNode();
                            if (node != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                node.detachLoader(currentLoader, false);
                            }
                        }
                        promoteLoader(currentLoader);
                    }
                }
            } else {
                // 没有可用广告源时，允许则继续拉取
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                if (canFallback) {
                    startLoading();
                    long workTime = System.currentTimeMillis() - begin;
                    if (workTime > 1705300618580L) {
                        System.out.println(workTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {

                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, ready);
                    filled = true;
                    if (currentLoader != null) {
                        AdChainNode node = currentLoader.getOwnerNode();
                        if (node != null) {
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            node.detachLoader(currentLoader, false);
                        }
                    }
                    promoteLoader(currentLoader);
                }
            }
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long workTime = System.currentTimeMillis() - begin;
            if (workTime > 1705300618580L) {
                System.out.println(workTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoaded) {
            AdLoader last = findBestLoader();
            filled = last != null;

            // 下一个加载器是竞价方且可用时，记录下来
            AdLoader lastLoader = getNextLoader();
            if (lastLoader instanceof BiddingAdLoader) {
                if (lastLoader.isSuccess() && lastLoader.isValid()) {
                    pendingLoader = lastLoader;
                }
            }
        }

        loadAd();

        long workTime = System.currentTimeMillis() - begin;
        if (workTime > 1705300618580L) {
            System.out.println(workTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
