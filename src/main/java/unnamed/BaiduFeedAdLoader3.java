/*
 * Loads one Baidu native feed ad for a bidding slot and later puts it into the slot's container.
 * loadAd sizes the request from the screen width and registers a listener. On failure, the
 * listener records a message and calls finishLoad. On success, it stores the first response in
 * nativeResponse, wraps it in a BaiduNativeAd3 held as adBase, and notifies adCallback. showAd
 * hands adBase the activity and a listener that reports a bidding win once the ad is ready, while
 * notifyBidLose reports a loss. Both reports depend on nativeResponse, which stays null until a
 * load succeeds. The static helpers let the anonymous callbacks read and write this loader's
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 广告加载器：百度信息流广告
 */
public class BaiduFeedAdLoader3 extends BaseAdLoader {

    /**
     * Built once in the constructor and reused for every loadAd call on this loader.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Null until onNativeLoad gets a non-empty list, and replaced on each later successful load.
     * notifyBidLose, getAdInstance and the onAdReady listener in showAd read it, and each of them
     * does nothing with it while it is null.
     */
    private NativeResponse nativeResponse;    //百度广告加载后返回的广告资源

    public BaiduFeedAdLoader3(
            Context context,
            BaseLoader loader,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdCallback adCallback,
            AdViewState viewState,
            String appId) {
        super(context, loader, positionConfig, adCallback, viewState, appId);
        // Reads the appId field, so it has to run after the superclass constructor; the third
        // argument, true, is passed to the SDK unchanged.
        baiduNativeManager = new BaiduNativeManager(context, this.appId, true);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        // Height comes from a 16:9 ratio on the app screen width, truncated by the int cast; for
        // example, a width of 1080 gives 1080 / 1.7777778 ≈ 607.5, stored as 607.
        int height = (int) (width / 1.7777778F);
        // 创建请求时的一些基本设置
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();

        // The SID is read from the global app config on every load, separately from the appId the
        // manager was built with.
        baiduNativeManager.setAppSid(AppSdk.getAppConfig().getAppSid());
        // The outcome is not returned here; it arrives later through exactly one of the load
        // callbacks below (onNativeLoad, onNativeFail or onNoAd), which decide whether the request
        // ends in success or failure.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                Logger.info(getFeedTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618294L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long start = System.currentTimeMillis();
                // The reason code comes first, then a decoded separator, then the SDK's text; the
                // same layout is used in onNoAd.
                String errorMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                recordNoAdError(BaiduFeedAdLoader3.this, errorMsg);    //记录加载失败信息
                handleLoadFailure(BaiduFeedAdLoader3.this); //也代表这个广告请求彻底结束了
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618294L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Success path; all steps below depend on nativeResponse being set first.
                long start = System.currentTimeMillis();
                Logger.info(getVideoTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both handled as "no ad" in the else branch, so
                // getting no exception is not proof that an ad came back.
                if (list != null && list.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // dropped.
                    setNativeResponse(BaiduFeedAdLoader3.this, list.get(0));
                    // The eCPM is reported only when isCompleted() holds at this point. The price
                    // is parsed from the response's ECPM level string.
                    if (isCompleted()) {
                        double price = parsePrice(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                        reportEcpm(BaiduFeedAdLoader3.this, price);
                    }
                    // The wrapper takes the loader's context, the stored response and adCallback,
                    // and becomes adBase. showAd later renders it, so it must be created before
                    // onAdLoaded is fired.
                    setBiddingHandler(BaiduFeedAdLoader3.this, new BaiduNativeAd3(getContext(BaiduFeedAdLoader3.this), getNativeResponse(BaiduFeedAdLoader3.this), getListener(BaiduFeedAdLoader3.this)));
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader3.this)).preloadVideoMaterial();
                    // getAdCallback and getAdLoadListener both return the same adCallback field,
                    // so this check is what protects the onAdLoaded call from a null callback.
                    if (getAdCallback(BaiduFeedAdLoader3.this) != null) {
                        getAdLoadListener(BaiduFeedAdLoader3.this).onAdLoaded();
                    }
                } else {
                    // 请求到素材为空
                    recordLoadFailure(BaiduFeedAdLoader3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // An empty result ends the request the same way onNativeFail does: a recorded
                    // reason followed by finishLoad.
                    handleNoAdLoaded(BaiduFeedAdLoader3.this); //也代表这个广告请求彻底结束了
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618294L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long start = System.currentTimeMillis();
                String errorMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getFailTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                recordLoadError(BaiduFeedAdLoader3.this, errorMsg);    //记录加载失败信息
                finishFailedLoad(BaiduFeedAdLoader3.this); //也代表这个广告请求彻底结束了
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618294L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                Logger.info(getLoadTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618294L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                Logger.info(getVideoSuccessTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618294L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (viewState != null && viewState.getContainer() != null) {
            // adBase is null if no load has succeeded; in that case no listener is attached, but
            // dismissView still runs.
            if (adBase != null) {
                // The wrapper was built with the loader's context, so it is switched to the
                // showing activity before rendering.
                if (adBase instanceof BaiduNativeAd3) {
                    ((BaiduNativeAd3) adBase).setContext(activity);
                }
                // The composite listener passes events to adCallback; no second listener is given
                // here.
                adBase.setAdListener(new CompositeAdListener(adCallback, null) {
                    @Override
                    public void onAdReady() {
                        long start = System.currentTimeMillis();
                        // The base handling runs first, so adCallback hears onAdReady before the
                        // bidding win is reported.
                        super.onAdReady();
                        // The win is reported only when isCompleted() holds and a response was
                        // stored, and it uses the response's own ECPM level as the winning price.
                        if (isCompleted() && getNativeResponse(BaiduFeedAdLoader3.this) != null) {
                            Logger.debug(getTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduFeedAdLoader3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                            getNativeResponse(BaiduFeedAdLoader3.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel()); //对返回的广告进行胜利返回
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300618302L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
            }
            // Called in every container-present case, after any listener has been attached.
            dismissView();
        } else {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void notifyBidLose(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.notifyBidLose(winner);
        if (nativeResponse != null) {
            String winPrice = getPriceStatus();
            HashMap extMaps = buildStatsMap(winner);
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + extMaps.toString());
            // The map from buildStatsMap(winner) is passed to the SDK as is, after being logged
            // through its toString.
            nativeResponse.biddingFail(winPrice, extMaps);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return available;
    }

    @Override
    public Object getAdInstance() throws Throwable {
        long start = System.currentTimeMillis();
        Object instance = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isBiddingType() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Forwards to recordFailure; onNativeFail uses it, and it behaves the same as recordLoadError
     * and recordLoadFailure.
     */
    public static void recordNoAdError(BaiduFeedAdLoader3 baiduFeedAdLoader3, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.recordFailure(message);


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
    }

    /**
     * Returns logTag; the other tag helpers here return the same field and differ only by name.
     */
    public static String getTag(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        String tmp = baiduFeedAdLoader3.logTag;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Returns logTag; onNativeFail uses it as the error log tag.
     */
    public static String getLogTag(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        String tmp = baiduFeedAdLoader3.logTag;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Returns adCallback; onNativeLoad passes it to the BaiduNativeAd3 constructor.
     */
    public static AdCallback getListener(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        AdCallback tmp = baiduFeedAdLoader3.adCallback;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Returns the appId field; showAd's onAdReady listener logs it alongside the ECPM level.
     */
    public static String getAppId(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        String tmp = baiduFeedAdLoader3.appId;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Stores the response in nativeResponse and returns the same object, so the assignment can be
     * used inside an expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader3 baiduFeedAdLoader3, NativeResponse response) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.nativeResponse = response;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return response;
    }

    /**
     * Forwards to applyEcpm; the primitive price from onNativeLoad is boxed to Double on the way
     * in.
     */
    public static void reportEcpm(BaiduFeedAdLoader3 baiduFeedAdLoader3, Double ecpm) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.applyEcpm(ecpm);


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
    }

    /**
     * Ends the request through finishLoad; onNativeFail calls it after recording the error.
     */
    public static void handleLoadFailure(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.finishLoad();


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
    }

    /**
     * Returns logTag; onNoAd uses it as its error log tag.
     */
    public static String getFailTag(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        String tmp = baiduFeedAdLoader3.logTag;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Returns the same adCallback field as getListener and getAdCallback; onNativeLoad calls
     * onAdLoaded on it.
     */
    public static AdCallback getAdLoadListener(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        AdCallback tmp = baiduFeedAdLoader3.adCallback;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Returns logTag; onNativeLoad logs under it.
     */
    public static String getVideoTag(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        String tmp = baiduFeedAdLoader3.logTag;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Returns logTag; onVideoDownloadFailed logs under it.
     */
    public static String getLoadTag(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        String tmp = baiduFeedAdLoader3.logTag;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Returns the context given to the constructor, not the activity that showAd switches the
     * wrapper to later.
     */
    public static Context getContext(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        Context tmp = baiduFeedAdLoader3.context;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Forwards to recordFailure for the onNoAd path.
     */
    public static void recordLoadError(BaiduFeedAdLoader3 baiduFeedAdLoader3, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.recordFailure(message);


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
    }

    /**
     * Forwards to recordFailure for the empty-list case in onNativeLoad.
     */
    public static void recordLoadFailure(BaiduFeedAdLoader3 baiduFeedAdLoader3, String message) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.recordFailure(message);


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
    }

    /**
     * Returns logTag; onLpClosed logs under it.
     */
    public static String getFeedTag(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        String tmp = baiduFeedAdLoader3.logTag;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Returns adCallback; onNativeLoad uses it only for its null check.
     */
    public static AdCallback getAdCallback(BaiduFeedAdLoader3 adLoader) {
        long start = System.currentTimeMillis();
        AdCallback tmp = adLoader.adCallback;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Calls finishLoad to end the request after an empty list in onNativeLoad.
     */
    public static void handleNoAdLoaded(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.finishLoad();


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
    }

    /**
     * Returns logTag; onVideoDownloadSuccess logs under it.
     */
    public static String getVideoSuccessTag(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        String tmp = baiduFeedAdLoader3.logTag;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Can return null before the first successful load; callers in showAd check for that, but the
     * onNativeLoad path only reads it after setNativeResponse.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        NativeResponse tmp = baiduFeedAdLoader3.nativeResponse;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return tmp;
    }

    /**
     * Calls finishLoad to end the request after onNoAd has recorded its reason.
     */
    public static void finishFailedLoad(BaiduFeedAdLoader3 baiduFeedAdLoader3) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.finishLoad();


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
    }

    /**
     * Replaces adBase with the given wrapper and returns it; showAd later sets the context and
     * listener on this object.
     */
    public static AdBase setBiddingHandler(BaiduFeedAdLoader3 baiduFeedAdLoader3, AdBase handler) {
        long start = System.currentTimeMillis();
        baiduFeedAdLoader3.adBase = handler;


        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1705300618306L) {

            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

        }
        return handler;
    }

}
