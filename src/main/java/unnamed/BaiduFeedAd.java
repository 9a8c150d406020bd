/*
 * Requests feed ads through a BaiduNativeManager bound to this loader's position ID. It wraps the
 * first returned NativeResponse in an ad object held in adBase, and reports bidding results back
 * through that same response. loadAd sends the request, using the container width when one is
 * known. The listener callbacks then either record an error and call loadNextAd, or store the
 * response, set the eCPM when isCompleted() holds, pick BaiduNativeAd3 or BaiduNativeAd2 and
 * notify the listener. showAd attaches a listener that reports a bidding win once the ad is ready,
 * and notifyBidLose reports a loss. nativeResponse and adBase are the state shared by the load,
 * show and bid steps; both stay null until a load succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器类
 * 各方法末尾均带有耗时检查，超出阈值时输出耗时
 */
public class BaiduFeedAd extends BaseAdLoader {

    /**
     * 百度原生管理器
     */
    private BaiduNativeManager baiduManager;

    /**
     * 百度原生响应
     */
    private NativeResponse nativeResponse;

    /**
     * 构造函数
     *
     * @param context       上下文对象
     * @param baseLoader    基础加载器
     * @param property      属性
     * @param listener      广告监听器
     * @param viewState     视图状态
     * @param positionId    位置ID
     */
    public BaiduFeedAd(Context context, BaseLoader baseLoader,
               PositionConfigBean.PositionConfigItem property, AdCallback listener,
               AdViewState viewState, String positionId) {
        // The manager below reads the positionId field rather than the constructor parameter, so
        // it uses whatever value the base constructor stored. One manager is created per loader
        // and reused by every loadAd call.
        super(context, baseLoader, property, listener, viewState, positionId);
        baiduManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * 获取广告监听器
     */
    public static AdCallback getListener(BaiduFeedAd ad) {
        // The static accessors and setters that follow each touch one field or method of the given
        // instance. The anonymous FeedAdListener and CompositeAdListener call them with
        // BaiduFeedAd.this. This accessor feeds the null check in onNativeLoad before onAdLoaded
        // is called.
        long startTime = System.currentTimeMillis();
        AdCallback listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 加载下一个广告
     */
    public static void reloadAd(BaiduFeedAd ad) {
        // Used by onNoAd after the error has been recorded, so a no-fill result moves on to the
        // next ad instead of ending the load.
        long startTime = System.currentTimeMillis();
        ad.loadNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取上下文对象
     */
    public static Context getContext(BaiduFeedAd ad) {
        // Supplies the loader's construction-time context to BaiduNativeAd3. showAd later replaces
        // that context with the showing Activity.
        long startTime = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * 设置广告互动对象
     */
    public static AdBase setInteraction(BaiduFeedAd ad, AdBase interaction) {
        long startTime = System.currentTimeMillis();
        // Returns its argument unchanged, so the call can be used inline. It is used on the
        // style-37 branch of onNativeLoad.
        ad.adBase = interaction;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interaction;
    }

    /**
     * 获取标签字符串
     */
    public static String getTag(BaiduFeedAd ad) {
        // Only the onAdReady debug log uses this tag getter. The other tag getters below return
        // the same tag field and differ only in which callback calls them.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 获取标签字符串
     */
    public static String getLoadTag(BaiduFeedAd ad) {
        // Used only on the style-37 branch of onNativeLoad.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 获取标签字符串
     */
    public static String getVideoTag(BaiduFeedAd ad) {
        // Used only by onVideoDownloadSuccess.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 设置百度原生响应
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        // The stored response is read later by showAd, notifyBidLose and getAdInstance.
        // Overwriting it on a later load changes which response receives the bidding calls.
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * 设置ECPM价格
     */
    public static void setEcpmPrice(BaiduFeedAd ad, Double price) {
        long startTime = System.currentTimeMillis();
        // The price comes from parsePrice applied to the response's eCPM level string.
        ad.updateEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告监听器
     */
    public static AdCallback getLoadListener(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 记录加载错误信息
     */
    public static void setErrorMessage(BaiduFeedAd ad, String message) {
        long startTime = System.currentTimeMillis();
        // Called from onNoAd with the "code + separator + message" string built there.
        ad.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取百度原生响应
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        // Returns null until onNativeLoad has stored a response. Callers in onNativeLoad run only
        // after that store, and onAdReady checks for null itself.
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * 加载下一个广告
     */
    public static void retryLoad(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        // Called by onNativeFail once the failure has been recorded.
        ad.loadNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取标签字符串
     */
    public static String getLoadedTag(BaiduFeedAd ad) {
        // Used by the first log line of onNativeLoad, which runs before the list is checked.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 获取标签字符串
     */
    public static String getLpTag(BaiduFeedAd ad) {
        // Used only by onLpClosed.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 获取广告监听器
     */
    public static AdCallback getVideoListener(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        // Passed to BaiduNativeAd2 on the non-37 branch. It reads the same listener field as the
        // other listener getters.
        AdCallback listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 记录加载错误信息
     */
    public static void setFailMessage(BaiduFeedAd ad, String message) {
        long startTime = System.currentTimeMillis();
        // Used for the null-or-empty list case in onNativeLoad, with a fixed message instead of an
        // SDK error code.
        ad.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取标签字符串
     */
    public static String getNoAdTag(BaiduFeedAd ad) {
        // Used only by onNoAd.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 获取位置ID
     */
    public static String getAdInstancePositionId(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        // Part of the onAdReady debug log line, next to the ad name and the eCPM level.
        String positionId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * 加载下一个广告
     */
    public static void scheduleRetry(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        // Used after an empty or null result list, so that outcome also continues with loadNextAd.
        ad.loadNextAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告监听器
     */
    public static AdCallback getInteractionListener(BaiduFeedAd ad) {
        long startTime = System.currentTimeMillis();
        // Passed to BaiduNativeAd3 together with the context and the response.
        AdCallback listener = ad.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 获取标签字符串
     */
    public static String getFailTag(BaiduFeedAd ad) {
        // Used only by onNativeFail.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 获取标签字符串
     */
    public static String getNoVideoTag(BaiduFeedAd ad) {
        // Used on the non-37 branch of onNativeLoad.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 获取标签字符串
     */
    public static String getVideoFailTag(BaiduFeedAd ad) {
        // Used only by onVideoDownloadFailed.
        long startTime = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * 记录加载错误信息
     */
    public static void setFailMessageLog(BaiduFeedAd ad, String message) {
        long startTime = System.currentTimeMillis();
        // Records the onNativeFail error before retryLoad runs.
        ad.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告互动对象
     */
    public static AdBase setInteractionLog(BaiduFeedAd ad, AdBase interaction) {
        long startTime = System.currentTimeMillis();
        // Same effect as setInteraction; used on the BaiduNativeAd2 branch.
        ad.adBase = interaction;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interaction;
    }

    /**
     * 加载广告的方法
     */
    @Override
    public void loadAd() {
        // The request is asynchronous, so loadAd returns before any result exists. Each failure
        // callback below ends in loadNextAd, and the success callback ends in onAdLoaded when a
        // listener exists.
        long startTime = System.currentTimeMillis();
        // 构建请求参数
        RequestParameters.Builder builder = buildRequestParameters();
        
        // 根据视图的宽度是否有效设置请求参数的宽度
        AdViewState viewState = this.viewState;
        ViewGroup container;
        // The width stays 0 when there is no view state, no container, or the container has not
        // been laid out yet, since an Android view reports width 0 before layout.
        int width = 0;
        
        if (viewState != null && (container = viewState.getContainer()) != null) {
            width = container.getWidth();
        }
        
        // For example, a container 1080 px wide sends setWidth(1080). With width 0 the builder
        // keeps whatever width buildRequestParameters gave it.
        if (width > 0) {
            builder.setWidth(width);
        }
        
        // 设置百度管理器的AppSid
        baiduManager.setAppSid(AppSdk.getAppConfig().getAppSid());

        // 加载信息流广告
        baiduManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            /**
             * 落地页关闭回调方法
             */
            @Override
            public void onLpClosed() {
                // Only logs; closing the landing page changes no loader state.
                long startTime = System.currentTimeMillis();
                Logger.info(getLpTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618298L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败回调方法
             *
             * @param errorCode     错误码
             * @param message       错误信息
             */
            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // The error text is the numeric code, a fixed separator, then the SDK message. The
                // same string is logged and recorded.
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // The error is recorded before retryLoad, so it is stored by the time the next
                // load starts.
                setFailMessageLog(BaiduFeedAd.this, error);
                retryLoad(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618298L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功回调方法
             *
             * @param nativeResponseList  原生广告响应列表
             */
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                long startTime = System.currentTimeMillis();
                Logger.info(getLoadedTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are treated the same way: a fixed failure message
                // is recorded and the loader moves on. No ad object is built in that case.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    setFailMessage(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    scheduleRetry(BaiduFeedAd.this);
                } else {
                    // Only the first response is kept and any further entries are ignored. It must
                    // be stored here because every getNativeResponse call below reads the field.
                    setNativeResponse(BaiduFeedAd.this, nativeResponseList.get(0));

                    // The eCPM is updated only when isCompleted() is true. Otherwise the loader's
                    // price is left as it was.
                    if (isCompleted()) {
                        double ecpmLevel = parsePrice(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        setEcpmPrice(BaiduFeedAd.this, ecpmLevel);
                    }

                    // Responses with style type 37 get a BaiduNativeAd3, which also takes a
                    // context, and have their video material preloaded. The cast on that path
                    // requires the response to be an XAdNativeResponse.
                    if (getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                        Logger.info(getLoadTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // adBase is assigned before the preload call, so the ad object exists even
                        // while the video material is still downloading.
                        setInteraction(BaiduFeedAd.this, new BaiduNativeAd3(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getInteractionListener(BaiduFeedAd.this)));
                        ((XAdNativeResponse) getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();
                    } else {
                        // All other style types get a BaiduNativeAd2, built from only the response
                        // and the listener, with no preload.
                        Logger.info(getNoVideoTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setInteractionLog(BaiduFeedAd.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAd.this), getVideoListener(BaiduFeedAd.this)));
                    }

                    // onAdLoaded is skipped when no listener was given. The check and the call
                    // read the same listener field through two accessors.
                    if (getListener(BaiduFeedAd.this) != null) {
                        getLoadListener(BaiduFeedAd.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618298L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告没有匹配广告的回调方法
             *
             * @param errorCode  错误码
             * @param message    错误信息
             */
            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // Builds the same "code + separator + message" string as onNativeFail, but under
                // the no-ad tag.
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getNoAdTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                setErrorMessage(BaiduFeedAd.this, error);
                // Like onNativeFail, a no-fill result ends by loading the next ad.
                reloadAd(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618298L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载失败的回调方法
             */
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // Only logs; a failed video download does not clear adBase or trigger another
                // load.
                Logger.info(getVideoFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618298L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 视频下载成功的回调方法
             */
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // Only logs; the ad object already exists, since it was set before the preload
                // started.
                Logger.info(getVideoTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618298L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Runs right after the request is sent. The time measured covers building the request, not
        // the SDK's response.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示广告方法
     *
     * @param activity 当前活动对象
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no adBase (no successful load yet), no listener is attached and only dismissView
        // runs.
        if (adBase != null) {
            // 如果广告互动对象是 BaiduNativeAd3 类型，则设置其上下文为当前活动对象
            if (adBase instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adBase).setContext(activity);
            }
            
            // 设置广告的互动监听器
            adBase.setAdListener(new CompositeAdListener(listener, null) {
                // The composite wraps the loader's listener. This override adds the bidding-win
                // report after the inherited onAdReady behaviour.
                @Override
                public void onAdReady() {
                    long startTime = System.currentTimeMillis();
                    // The inherited handling runs first; the win report below follows it.
                    super.onAdReady();
                    // 回调时上报竞价成功
                    if (BaiduFeedAd.this.isCompleted() && getNativeResponse(BaiduFeedAd.this) != null) {
                        // 调试日志
                        Logger.debug(getTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                BaiduFeedAd.this.getAdConfig().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getAdInstancePositionId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        
                        // 对广告进行竞价成功的操作
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    // The win is reported only when isCompleted() holds and a response exists. It
                    // passes back the response's own eCPM level string, the same value that was
                    // parsed into the price during load.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618302L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not adBase was set.
        dismissView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知竞价失败方法
     *
     * @param loss 广告加载器对象
     */
    @Override
    public void notifyBidLose(AdLoader loss) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is then told only if this loader actually
        // received a response; otherwise nothing is sent.
        super.notifyBidLose(loss);
        // priceStatus and the map built from the winning loader are both logged and passed to
        // biddingFail, so the debug line shows exactly what the SDK received.
        if (nativeResponse != null) {
            String priceStatus = getPriceStatus();
            
            // 构建竞价失败状态和其他信息
            HashMap map = buildStatsMap(loss);
            
            // 调试日志
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().getAdName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            
            // 调用竞价失败的方法
            nativeResponse.biddingFail(priceStatus, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告是否可用
     *
     * @return 广告是否可用
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Adds nothing to the base class's availability check.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 获取广告原始对象
     *
     * @return 广告的原始对象
     */
    @Override
    public Object getAdInstance() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one field of the stored response by name through reflection. Nothing here catches
        // failures, so any exception from the lookup reaches the caller through the declared
        // Throwable.
        Object instance = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618287L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取广告源组件类型
     *
     * @return 广告源组件类型
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The value is fixed, so every loader of this class reports the feed source type.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
