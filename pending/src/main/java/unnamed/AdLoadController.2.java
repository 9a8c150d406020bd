package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadController extends AdChainNode implements Observer {

    public static final int MODE_SINGLE = 1;

    public boolean loaded;
    public boolean allowLoad;
    public AdChainNode next;
    private boolean isLoaded;
    public boolean disabled;
    private boolean isCacheDisabled;
    public boolean isLoading;
    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    public boolean canFallback;
    private AdLoader backupLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void checkAndLoad() {
        long startTimeMillis = System.currentTimeMillis();

        if (loaded) {
            if (this.currentLoader != null) {
                AdLoader highEcpmLoader = peekFirst();
                if (highEcpmLoader != null && highEcpmLoader == this.currentLoader) {
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1705300618580L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader.getChain() != null) {
                    this.currentLoader.getChain().cacheLoader(sourceName, this.currentLoader);
                    if (this.currentLoader.getController() != null) {
                        this.currentLoader.getController().showAd(sourceName);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1705300618580L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (disabled || isLoading || validateChain()) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader resultLoader;
            if (isCacheDisabled) {
                resultLoader = null;
            } else {
                resultLoader = pickBestLoader();
            }

            if (resultLoader == null) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + resultLoader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultLoader.getEcpm());
            }

            // Compare the picked loader's price with the loaders held by the next chain node
            boolean useLoaderFlag;
            AdLoader result;
            if (!allowLoad) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                if (resultLoader != null && next != null) {
                    LoaderPair listener = next.getListener();
                    AdLoader firstLoad = listener.first;
                    AdLoader secondLoad = listener.second;

                    double evPrice = resultLoader.getPrice();
                    if (firstLoad != null) {
                        double preFirstLoad = firstLoad.getPrice();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + firstLoad.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + preFirstLoad);
                        if (!(evPrice >= preFirstLoad)) {
                            if (!firstLoad.cached) {
                                if (secondLoad == null) {
                                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    useLoaderFlag = true;
                                    firstLoad = null;
                                } else {
                                    double preSecondLoad = secondLoad.getPrice();
                                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + secondLoad.getLoaderName()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + preSecondLoad);
                                    if (evPrice >= preSecondLoad) {
                                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        useLoaderFlag = true;
                                        firstLoad = secondLoad;
                                    } else {
                                        useLoaderFlag = false;
                                        firstLoad = null;
                                    }
                                }
                            } else {
                                useLoaderFlag = false;
                                firstLoad = null;
                            }
                        } else {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            useLoaderFlag = true;
                        }
                        result = firstLoad;
                    } else if (secondLoad != null) {
                        double preSecondLoad = secondLoad.getPrice();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + secondLoad.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + preSecondLoad);
                        if (evPrice >= preSecondLoad) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            useLoaderFlag = true;
                            result = secondLoad;
                        } else {
                            useLoaderFlag = false;
                            result = null;
                        }
                    } else {
                        useLoaderFlag = false;
                        result = null;
                    }

                } else {
                    useLoaderFlag = false;
                    result = null;
                }

                if (!useLoaderFlag) {
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1705300618580L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

            } else {
                useLoaderFlag = false;
                result = null;
            }

            if (resultLoader != null) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                boolean lastLoader = !adSource.hasTimeoutFlag();

                boolean flag = adSource.hasTimeoutFlag();
                Double bidLimit = adSource.getBidLimitEcpm();

                // Apply the bidding limit
                if (flag) {
                    if (bidLimit != null && resultLoader.getEcpm() < bidLimit) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + resultLoader.sourceLabel
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.getBidLimitEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                        AdLoader replaceAdLoader = resultLoader;
                        while (replaceAdLoader != null) {
                            if (replaceAdLoader.isPrepared()) {
                                if (replaceAdLoader.isBidding()) {
                                    replaceAdLoader.replaceWith(resultLoader);
                                } else if (replaceAdLoader.bidFlag && replaceAdLoader.cached) {
                                    replaceAdLoader.replaceWith(resultLoader);
                                }
                            }
                            replaceAdLoader = replaceAdLoader.getNext();
                        }

                        clearLoaders(false);
                        filled = true;
                        isLoaded = false;
                        if (this.currentLoader != null) {
                            AdChainNode dropChain = this.currentLoader.getChain();
                            if (dropChain != null) {
                                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                dropChain.detachLoader(this.currentLoader, false);
                            }
                            promoteLoader(this.currentLoader);
                        }
                    } else {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adSource.getBidLimitEcpm(), ready);
                        lastLoader = true;
                    }
                }

                if (lastLoader) {
                    if (!useLoaderFlag && (!this.allowLoad || !this.canFallback)) {
                        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + resultLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), ready);

                        if (resultLoader.getEcpm() >= currentLoader.getEcpm()) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                            AdLoader afterLoader = findBestLoader(resultLoader);
                            if ((afterLoader == null || !(afterLoader.getEcpm() > currentLoader.getEcpm()))) {
                                afterLoader = currentLoader;
                            }
                            resultLoader.setBackup(afterLoader);
                            if (resultLoader.isPrepared() && resultLoader.isBidding()) {
                                isLoaded = true;
                            }

                            promoteLoader(resultLoader);
                        } else {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                            filled = true;
                            if (adSource.hasTimeoutFlag() && adSource.getBidLimitEcpm() != null
                                    && resultLoader.getPrice() >= adSource.getBidLimitEcpm()) {
                                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + adSource.getBidLimitEcpm(), ready);
                                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                detachLoader(resultLoader, false);
                                resultLoader.setBackup(null);

                                if (resultLoader.isBidding()) {
                                    if (!resultLoader.cached) {
                                        loaded = true;
                                        backupLoader = resultLoader;
                                        AdLoader pendingResult = resultLoader;
                                        mainHandler.postDelayed(() -> handleLoadSuccess(pendingResult), deadline);
                                        ((BiddingAdLoader) resultLoader).runPipeline();
                                    }
                                } else if (resultLoader.cached) {
                                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                                    cacheLoader(sourceName, resultLoader);
                                    deliverLoader(resultLoader);
                                }
                            }
                            if (this.currentLoader != null) {
                                AdChainNode dropChain = this.currentLoader.getChain();
                                if (dropChain != null) {
                                    traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    dropChain.detachLoader(this.currentLoader, false);
                                }
                            }
                            promoteLoader(currentLoader);
                        }
                    } else {
                        if (useLoaderFlag) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        }
                        if (this.allowLoad && this.canFallback) {
                            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                        }

                        // Back up with the next node's loader if it is cached and pays more, else with the best loader
                        AdLoader afterLoader = findBestLoader(resultLoader);
                        if ((result == null || !result.bidFlag || !result.cached)
                                || (afterLoader != null && !(result.getEcpm() > afterLoader.getEcpm()))) {
                            result = afterLoader;
                        }
                        resultLoader.setBackup(result);
                        if (resultLoader.isPrepared() && resultLoader.isBidding()) {
                            isLoaded = true;
                        }
                        promoteLoader(resultLoader);
                    }
                }
            } else {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                if (canFallback) {
                    startLoading();
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1705300618580L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm, ready);
                    filled = true;
                    if (this.currentLoader != null) {
                        AdChainNode dropChain = this.currentLoader.getChain();
                        if (dropChain != null) {
                            traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            dropChain.detachLoader(this.currentLoader, false);
                        }
                    }
                    promoteLoader(currentLoader);
                }
            }

            switchToBestLoader();

            if (isLoaded) {
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);

                AdLoader getBidLoader = getNextLoader();
                if (getBidLoader == null) {
                    if (!filled) {
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    getBidLoader.prepare();
                }

                if (getBidLoader instanceof BiddingAdLoader && getBidLoader.isPrepared()
                        && getBidLoader.isBidding() && !getBidLoader.cached) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
                    pendingLoader = getBidLoader;
                    loaded = true;
                    mainHandler.postDelayed(() -> beginLoad(), deadline);
                    ((BiddingAdLoader) pendingLoader).runPipeline();
                    pendingLoader.loadTimer.setStartTime(SystemClock.uptimeMillis());
                    long elapsed = System.currentTimeMillis() - startTimeMillis;
                    if (elapsed > 1705300618580L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            long elapsed = System.currentTimeMillis() - startTimeMillis;
            if (elapsed > 1705300618580L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;

        }

        AdLoader selectLoader = peekFirst();

        if (selectLoader != null) {
            if (selectLoader.isPrepared() || selectLoader.needsReload()) {
                swapLoaders(selectLoader, this.currentLoader);
            }
            selectLoader.prepare();
        }

        tryLoad();

        String curAdPlatform = selectLoader != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLoader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLoader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdPlatform, ready);
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        requestFill(selectLoader);
        AdLoader nextLoad = peekFirst();

        if (nextLoad != null) {
            curAdPlatform = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoad.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoad.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoad.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            curAdPlatform = "";
        }

        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + curAdPlatform, ready);

        ThreadHelper.post(() -> notifyLoadSucceeded());
        loaded = true;

        AdSource source = this.adSource;
        if (source != null) {
            source.showAd(sourceName);
        }

        long elapsed = System.currentTimeMillis() - startTimeMillis;
        if (elapsed > 1705300618580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
