/*
 * Loads a Baidu feed ad through BaiduNativeManager, keeps the first NativeResponse it returns,
 * wraps it in a BaiduNativeAd stored as adBase, and reports the outcome through inherited hooks
 * such as recordFailure, notifyResult and sendEcpm. Control runs from loadAd into asynchronous SDK
 * callbacks, which reach instance and inherited fields through the static accessors at the end of
 * the class. The field nativeResponse is the shared state: onNativeLoad writes it, and
 * getAdInstance, the ready listener set in showAd, and notifyBidLose read it. So those three
 * depend on a successful load having happened first; notifyBidLose skips its SDK call while the
 * field is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告适配
 */

public class BaiduFeedAd3 extends BaseAdLoader {

    // 百度广告管理器
    private final BaiduNativeManager nativeManager;
    // 百度信息流广告数据
    private NativeResponse nativeResponse;

    /**
     * The manager is built from the appId field that the superclass declares, read after
     * super(...) has run, so it is bound to whatever value the base constructor leaves there.
     */
    public BaiduFeedAd3(Context context, BaseLoader loader, PositionConfigBean.PositionConfigItem adConfig, AdCallback listener, AdViewState adState, String adUnitId) {
        super(context, loader, adConfig, listener, adState, adUnitId);
        nativeManager = new BaiduNativeManager(context, appId);
    }

    /**
     * Starts a request and returns at once; the result arrives later in one of the listener
     * callbacks below, so nothing after loadFeedAd may assume an ad exists.
     */
    @Override
    public void loadAd() {
        final long stm = System.currentTimeMillis();
        // The builder comes from the base class, so request options are shared with other loaders
        // that use it.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is read from the global config on every load rather than once in the
        // constructor, so a config change takes effect on the next request.
        nativeManager.setAppSid(AppSdk.getAppConfig().getAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                final long stm = System.currentTimeMillis();
                Logger.info(BaiduFeedAd3.getTagId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure: the reason is recorded, then
                // notifyResult runs, and nativeResponse keeps whatever value it held before.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd3.setFailMessage(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd3.notifyLoadFailed(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - stm;
                    if (elapsed > 1705300618293L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept; if the SDK returns three responses, the other two are
                // dropped.
                BaiduFeedAd3.setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The price is reported only when isCompleted() is true; parsePrice turns the
                // SDK's ECPM level string into a double, which is boxed into the Double that
                // reportEcpm expects.
                if (BaiduFeedAd3.this.isCompleted()) {
                    double price = BaiduFeedAd3.this.parsePrice(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    BaiduFeedAd3.reportEcpm(BaiduFeedAd3.this, price);
                }
                // The wrapper gets the constructor's context and the outer listener; showAd later
                // swaps that context for the displaying Activity.
                BaiduFeedAd3.setBidder(BaiduFeedAd3.this, new BaiduNativeAd(BaiduFeedAd3.getContext(BaiduFeedAd3.this), BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this), BaiduFeedAd3.getAdListenerRef(BaiduFeedAd3.this)));
                // Unlike the failure branches, success tells the listener directly through
                // onAdLoaded instead of through notifyResult, and it is skipped when no listener
                // was given.
                if (BaiduFeedAd3.getListener(BaiduFeedAd3.this) != null) {
                    BaiduFeedAd3.getAdListenerOf(BaiduFeedAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - stm;
                if (elapsed > 1705300618293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String msg) {
                final long stm = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger.error(BaiduFeedAd3.getSlotId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                BaiduFeedAd3.setErrorInfo(BaiduFeedAd3.this, errorMessage);
                BaiduFeedAd3.notifyNoAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - stm;
                if (elapsed > 1705300618293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String msg) {
                final long stm = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                Logger.error(BaiduFeedAd3.getPositionId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                BaiduFeedAd3.setErrorMessage(BaiduFeedAd3.this, errorMessage);
                BaiduFeedAd3.notifyLoadSuccess(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - stm;
                if (elapsed > 1705300618293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long stm = System.currentTimeMillis();
                Logger.info(BaiduFeedAd3.getAdId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - stm;
                if (elapsed > 1705300618293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                final long stm = System.currentTimeMillis();
                Logger.error(BaiduFeedAd3.getUnitId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - stm;
                if (elapsed > 1705300618293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                final long stm = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - stm;
                if (elapsed > 1705300618293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads one field of the stored NativeResponse by reflection; the field name comes from
     * StringDecoder, and any reflection failure propagates as the declared Throwable.
     */
    @Override
    public Object getAdInstance() throws Throwable {
        final long stm = System.currentTimeMillis();
        // Meaningful only after onNativeLoad has stored a response.
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * If no ad was loaded, adBase is null, so no listener is attached and only dismissView runs.
     */
    @Override
    public void showAd(Activity activity) {
        final long stm = System.currentTimeMillis();
        if (adBase != null) {
            // Replaces the load-time context with the Activity that shows the ad; other AdBase
            // types keep their own context.
            if (adBase instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adBase).setContext(activity);
            }
            // The composite wraps the outer listener with a null second argument, so every
            // callback except onAdReady passes straight through to it.
            adBase.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdReady() {
                    final long stm = System.currentTimeMillis();
                    // The outer listener hears onAdReady before the bidding result is sent to the
                    // SDK.
                    super.onAdReady();
                    // Bidding success is sent only when isCompleted() is true and a response
                    // exists; the response's own ECPM level is passed back as the winning price.
                    if (BaiduFeedAd3.this.isCompleted() && BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this) != null) {
                        Logger.debug(BaiduFeedAd3.getAdUnitId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getAdConfig().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getAppId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).biddingSuccess(BaiduFeedAd3.getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - stm;
                    if (elapsed > 1705300618301L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        }
        // Runs whether or not an ad was wired above.
        dismissView();
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class handles its own bookkeeping first; the SDK is told of the loss only when a
     * response was loaded, so a failed load skips biddingFail.
     */
    @Override
    public void notifyBidLose(AdLoader winLoader) {
        final long stm = System.currentTimeMillis();
        super.notifyBidLose(winLoader);
        if (nativeResponse != null) {
            String winPrice = getPriceStatus();
            // The stats map describes the winning loader and is passed with the price string from
            // getPriceStatus into biddingFail.
            HashMap<String, Object> map = buildStatsMap(winLoader);
            Logger.debug(adUnitId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(winPrice, map);
        }
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Availability is decided entirely by the base class; this loader adds no check of its own.
     */
    @Override
    public boolean isAvailable() {
        final long stm = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }


    /**
     * Always FEED, whatever was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        final long stm = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    // 供内部类访问本类及父类成员的静态访问器
    public static AdCallback getListener(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        // getListener, getAdListenerOf and getAdListenerRef all return the same inherited listener
        // field, which may be null.
        AdCallback result = ref.listener;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * notifyLoadSuccess, notifyLoadFailed and notifyNoAd all run the same notifyResult; only the
     * callers differ.
     */
    public static void notifyLoadSuccess(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        ref.notifyResult();
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdId, getAdUnitId, getTagId, getUnitId, getSlotId and getPositionId all return the same
     * adUnitId and are used only as log tags.
     */
    public static String getAdId(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        String result = ref.adUnitId;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void notifyLoadFailed(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        ref.notifyResult();
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getAdListenerOf(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        AdCallback result = ref.listener;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdUnitId(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        String result = ref.adUnitId;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * setFailMessage, setErrorMessage and setErrorInfo all forward to recordFailure, which should
     * run before the matching notifyResult so the reason is stored first.
     */
    public static void setFailMessage(BaiduFeedAd3 ref, String msg) {
        final long stm = System.currentTimeMillis();
        ref.recordFailure(msg);
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setErrorMessage(BaiduFeedAd3 ref, String error) {
        final long stm = System.currentTimeMillis();
        ref.recordFailure(error);
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagId(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        String result = ref.adUnitId;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getUnitId(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        String result = ref.adUnitId;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getSlotId(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        String result = ref.adUnitId;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void notifyNoAd(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        ref.notifyResult();
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the adBase that showAd reads, and returns the value so the call can be used inside an
     * expression.
     */
    public static AdBase setBidder(BaiduFeedAd3 ref, AdBase value) {
        final long stm = System.currentTimeMillis();
        ref.adBase = value;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void setErrorInfo(BaiduFeedAd3 ref, String error) {
        final long stm = System.currentTimeMillis();
        ref.recordFailure(error);
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boxed Double; the caller's primitive price is autoboxed at the call site.
     */
    public static void reportEcpm(BaiduFeedAd3 ref, Double ecpm) {
        final long stm = System.currentTimeMillis();
        ref.sendEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any earlier response, so a second successful load replaces the one used for
     * bidding and reflection.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ref, NativeResponse value) {
        final long stm = System.currentTimeMillis();
        ref.nativeResponse = value;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null until the first successful load, which is why the ready listener checks it
     * before use.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        NativeResponse result = ref.nativeResponse;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback getAdListenerRef(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        AdCallback result = ref.listener;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the context given at construction, not the Activity later set on the wrapper by
     * showAd.
     */
    public static Context getContext(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        Context result = ref.context;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited appId, the same value given to nativeManager in the constructor, and
     * used here in the bidding log line.
     */
    public static String getAppId(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        String result = ref.appId;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionId(BaiduFeedAd3 ref) {
        final long stm = System.currentTimeMillis();
        String result = ref.adUnitId;
        long elapsed = System.currentTimeMillis() - stm;
        if (elapsed > 1705300618294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
