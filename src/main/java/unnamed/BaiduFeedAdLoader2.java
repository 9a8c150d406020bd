/*
 * Runs one feed-ad request through the Baidu native SDK and passes the result to the loader logic
 * inherited from BaseAdLoader. loadAd sets the app sid from AppSdk's config and registers an
 * anonymous FeedAdListener. On success its callbacks store the first NativeResponse, optionally
 * set the eCPM, wrap the response in a BaiduNativeAd held in adBase, and call onAdLoaded. Failure
 * and no-ad callbacks store an error message and call notifyFailure. showAd later gives that
 * wrapper the displaying Activity and reports a bidding win from onAdReady, while notifyBidLose
 * reports a loss; the inner listeners reach most inherited fields through the static helpers at
 * the end, each a plain field read, a field write or one delegated call.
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
 * Loads Baidu feed ads through {@link BaiduNativeManager} and reports bidding results to the SDK.
 * Each method measures its own run time and prints it only past an unreachable threshold.
 */
public class BaiduFeedAdLoader2 extends BaseAdLoader {
    /**
     * Created once in the constructor for this loader's placementId; loadAd issues its request
     * through this same instance.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, then holds element 0 of that list.
     * onAdReady and notifyBidLose check it for null before reporting to the SDK, but getAdInstance
     * reflects on it directly, so call that method only after a successful load.
     */
    private NativeResponse nativeResponse;

    /**
     * The manager is built after super(...) because it reads the inherited placementId, which this
     * class never assigns itself.
     */
    public BaiduFeedAdLoader2(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdViewState adViewState, String str) {
        super(context, baseLoader, positionConfigItem, adCallback, adViewState, str);
        this.baiduNativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * Builds the request from buildRequestParameters, sets the app sid and starts the feed load.
     * Results arrive later through the listener callbacks rather than as a return value, so the
     * loader's state changes only inside those callbacks.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // Set on the manager before loadFeedAd so that this request is sent with the configured
        // app sid.
        this.baiduNativeManager.setAppSid(AppSdk.getAppConfig().getAppSid());
        this.baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Turns the SDK's landing-page close into onAdClosed on the loader's listener, and
            // skips it when no listener is attached.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduFeedAdLoader2.getCodeIdForVideo(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAdListener and getAdListenerForClose return the same adListener field, so
                // this null check does guard the call on the next line.
                if (BaiduFeedAdLoader2.getAdListener(BaiduFeedAdLoader2.this) != null) {
                    BaiduFeedAdLoader2.getAdListenerForClose(BaiduFeedAdLoader2.this).onAdClosed();
                }
                // The elapsed milliseconds for this callback are printed only when they exceed the
                // fixed bound in the condition. The same pattern ends every method here.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618291L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a failed request. The message is the error code i5, then a decoded
            // separator, then the SDK's text. For example, code 405 and text "timeout" give "405",
            // the separator and "timeout", in that order.
            @Override
            public void onNativeFail(int i5, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String sb2 = i5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger.error(BaiduFeedAdLoader2.getSlotIdForLoad(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + sb2);
                // The error message is stored before notifyFailure runs, so it is already in place
                // for whatever the failure handling reads.
                BaiduFeedAdLoader2.setErrorMessage(BaiduFeedAdLoader2.this, sb2);
                BaiduFeedAdLoader2.handleFailure(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618291L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles the SDK's load result. It either signals failure or stores the response,
            // sets adBase and calls onAdLoaded.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduFeedAdLoader2.getCodeIdForLoad(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: an error message is stored and
                // notifyFailure runs. None of the steps below are reached, so adBase and
                // nativeResponse keep whatever values they held before.
                if (list == null || list.size() == 0) {
                    BaiduFeedAdLoader2.reportLoadFailure(BaiduFeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAdLoader2.handleLoadFailure(BaiduFeedAdLoader2.this);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1705300618291L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept. For a list of three, index 0 is stored and the
                // other two are dropped.
                BaiduFeedAdLoader2.setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                // eCPM is set only when isCompleted() is true. Its value is parsePrice applied to
                // the response's ECPM level, boxed into a Double for the static setEcpm helper.
                if (BaiduFeedAdLoader2.this.isCompleted()) {
                    BaiduFeedAdLoader2.setEcpm(BaiduFeedAdLoader2.this, Double.valueOf(BaiduFeedAdLoader2.this.parsePrice(BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel())));
                }
                // The response is wrapped with the loader's context and listener and stored in
                // adBase, which showAd reads later. This happens before onAdLoaded, so anything
                // reacting to the load already finds adBase set.
                BaiduFeedAdLoader2 baiduFeedAdLoader2 = BaiduFeedAdLoader2.this;
                BaiduFeedAdLoader2.setAdBidder(baiduFeedAdLoader2, new BaiduNativeAd(BaiduFeedAdLoader2.getContext(baiduFeedAdLoader2), BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this), BaiduFeedAdLoader2.getAdListenerForBid(BaiduFeedAdLoader2.this)));
                // getAdListenerForLoaded and getAdListenerForLoad return the same field, so this
                // check guards the onAdLoaded call.
                if (BaiduFeedAdLoader2.getAdListenerForLoaded(BaiduFeedAdLoader2.this) != null) {
                    BaiduFeedAdLoader2.getAdListenerForLoad(BaiduFeedAdLoader2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618291L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same message shape as onNativeFail: code, separator, then text. The message is
            // stored through reportNoAd and followed by notifyFailure through handleNoAd, so both
            // failure paths end in the same two base-class calls.
            @Override
            public void onNoAd(int i5, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String sb2 = i5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger.error(BaiduFeedAdLoader2.getCodeIdForNoAd(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + sb2);
                BaiduFeedAdLoader2.reportNoAd(BaiduFeedAdLoader2.this, sb2);
                BaiduFeedAdLoader2.handleNoAd(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618291L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged. Load state, adBase and the listener are left
            // alone.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(BaiduFeedAdLoader2.getCodeIdForFail(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618291L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A successful video download is also only logged, with no effect on load state or the
            // listener.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(BaiduFeedAdLoader2.getCodeIdForDownload(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618291L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Measures only the synchronous part of loadAd; the callbacks run outside this window.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prepares the ad from the last successful load for display, then sets loadState to 2 and
     * calls dismissView. When adBase is null, for example before any successful load, the listener
     * setup is skipped, but loadState and dismissView still run.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        AdBase adWrapper = this.adBase;
        if (adWrapper != null) {
            // Only a BaiduNativeAd is given the Activity; any other AdBase held here is not given
            // it.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // Installs a CompositeAdListener over adListener. Its onAdReady override adds the
            // bidding-win report to the base handling.
            this.adBase.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdReady() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The base onAdReady handling runs before the win is reported to the SDK.
                    super.onAdReady();
                    // A win is reported only when isCompleted() is true and a response exists.
                    // biddingSuccess receives the response's own ECPM level, not the parsed Double
                    // that onNativeLoad passed to setEcpm.
                    if (BaiduFeedAdLoader2.this.isCompleted() && BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        Logger.debug(BaiduFeedAdLoader2.getCodeIdForWin(BaiduFeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.this.getAdItem().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.getAppId(BaiduFeedAdLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1705300618298L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // loadState becomes 2 whether or not an ad was bound above.
        this.loadState = 2;
        dismissView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base loss handling first. Then, if a response was loaded, it tells the SDK the bid
     * was lost, passing getPriceStatus() and the stats map built from the adLoader argument.
     */
    @Override
    public void notifyBidLose(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.notifyBidLose(adLoader);
        // Without a stored response there is nothing to report, so only the base call takes
        // effect.
        if (this.nativeResponse != null) {
            String priceStatus = getPriceStatus();
            // The same map object is logged and then passed to biddingFail, so the log line shows
            // exactly what the SDK receives.
            HashMap buildStatsMap = buildStatsMap(adLoader);
            Logger.debug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdItem().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildStatsMap.toString());
            this.nativeResponse.biddingFail(priceStatus, buildStatsMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class's answer unchanged; the timing around it is the only addition.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /** Reads the SDK's underlying ad object from the native response by reflection. */
    @Override
    public Object getAdInstance() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the field named by the decoded string from the stored response. Any lookup failure
        // propagates to the caller, which the method's throws Throwable declaration allows.
        Object adInstance = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInstance;
    }

    /**
     * Always returns FEED, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Stores str through the instance setErrorMessage. This has the same effect as the static
     * setErrorMessage and reportLoadFailure; only the calling callback differs.
     */
    public static void reportNoAd(BaiduFeedAdLoader2 baiduFeedAdLoader2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener. getAdListenerForLoad, getAdListenerForLoaded, getAdListenerForClose and
     * getAdListenerForBid return this same field, so their names do not pick different listeners.
     */
    public static AdCallback getAdListener(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = baiduFeedAdLoader2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerForLoad(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = baiduFeedAdLoader2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns logTag. Every getCodeIdFor helper returns the same field, and the callbacks use it
     * as the tag for their log lines.
     */
    public static String getSlotIdForLoad(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduFeedAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns null until onNativeLoad has stored a response. The null check in onAdReady depends
     * on that.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduFeedAdLoader2.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static AdCallback getAdListenerForLoaded(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = baiduFeedAdLoader2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerForClose(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = baiduFeedAdLoader2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the field and returns the value it stored; onNativeLoad ignores that return.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 baiduFeedAdLoader2, NativeResponse nativeResponse2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.nativeResponse = nativeResponse2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse2;
    }

    /**
     * Passes the Double unchanged to the instance setEcpm; onNativeLoad is its only caller here.
     */
    public static void setEcpm(BaiduFeedAdLoader2 baiduFeedAdLoader2, Double d5) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.setEcpm(d5);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * handleNoAd, handleLoadFailure and handleFailure each just call notifyFailure. They differ
     * only in which callback uses them.
     */
    public static void handleNoAd(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.notifyFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdForNoAd(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduFeedAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback getAdListenerForBid(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = baiduFeedAdLoader2.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCodeIdForFail(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduFeedAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getCodeIdForLoad(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduFeedAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns placementId, the same id the manager was built with. The win log line in onAdReady
     * includes it.
     */
    public static String getAppId(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = baiduFeedAdLoader2.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Stores str as the error message; onNativeFail calls it before handleFailure.
     */
    public static void setErrorMessage(BaiduFeedAdLoader2 baiduFeedAdLoader2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the message for the empty-list case of onNativeLoad, before handleLoadFailure signals
     * the failure.
     */
    public static void reportLoadFailure(BaiduFeedAdLoader2 baiduFeedAdLoader2, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdForVideo(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduFeedAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the loader's stored context, which onNativeLoad passes to BaiduNativeAd. showAd
     * later replaces the wrapper's context with the Activity.
     */
    public static Context getContext(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduFeedAdLoader2.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void handleLoadFailure(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.notifyFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdForDownload(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduFeedAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String getCodeIdForWin(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduFeedAdLoader2.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static void handleFailure(BaiduFeedAdLoader2 baiduFeedAdLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.notifyFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the wrapper into adBase and returns it. showAd depends on this write, since it does
     * nothing with the ad while adBase is null.
     */
    public static AdBase setAdBidder(BaiduFeedAdLoader2 baiduFeedAdLoader2, AdBase adBase) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAdLoader2.adBase = adBase;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618290L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBase;
    }
}
