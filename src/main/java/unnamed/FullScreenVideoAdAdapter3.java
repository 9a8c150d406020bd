/*
 * Requests one full-screen video ad from TTAdSdk, keeps the loaded ad and its interaction
 * listener, and later shows it on a given Activity. prepareRequest starts the asynchronous load.
 * On failure, the SDK listener ends loading and reports the error. On success, it stores the ad,
 * passes the ad's media extra info to handleBidExtras, builds the interaction listener, attaches
 * it and then signals onAdLoaded. showAd attaches the download and interaction listeners again
 * before showing, and getBidReportData and destroy both depend on the ad stored by the load
 * callback. The static helpers hand inherited fields to the anonymous SDK listeners, which read
 * every field through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Loads and shows full-screen video ads through the TTAdSdk.
 */
public class FullScreenVideoAdAdapter3 extends BaseCsjBiddingAdapter {

    /**
     * The loaded SDK ad. It is null until onFullScreenVideoAdLoad assigns it and becomes null
     * again after destroy. While it is null, showAd does nothing and getBidReportData has no
     * object to reflect on.
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * Built anew in each successful load callback and attached to the ad there. showAd attaches it
     * again before showing, so it must already be set by then.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Only hands every argument to the base adapter. No SDK request starts here; prepareRequest
     * has to be called for any ad to load.
     */
    public FullScreenVideoAdAdapter3(Context context, BaseLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback adListener, AdViewState adViewState, String sceneTag) {
        super(context, adLoader, configItem, adListener, adViewState, sceneTag);
    }

    // Static accessors used by the anonymous SDK listeners below.

    public static void notifyLoadError(FullScreenVideoAdAdapter3 adapter, String message) {
        // The static helpers all follow one pattern: they read a field or make one call, measure
        // the time around it with System.currentTimeMillis, and print only when that difference
        // exceeds the long literal. The returned value does not depend on the timing branch. This
        // helper passes the message on to reportLoadError.
        long currentTimeMillis = System.currentTimeMillis();
        adapter.reportLoadError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishLoad(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls finishLoading on the adapter. The SDK error callback calls this before
        // notifyLoadError, so loading is already marked finished when the error is reported.
        adapter.finishLoading();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619011L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSceneTagOnComplete(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the scene tag that the completion callback uses as its log tag.
        String sceneTag = adapter.sceneTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }

    public static String getPositionIdOnError(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the position id that goes into the load-error log line.
        String positionId = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619011L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static String getSceneTagOnClose(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the scene tag used as the log tag when the ad closes.
        String sceneTag = adapter.sceneTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }

    public static AdCallback getAdListenerOnCompleteCheck(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used only for the null check before the completion reward call. getAdListenerOnComplete
        // then reads the same field again to make the call.
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSceneTagOnCached(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the scene tag used by the no-argument cached callback for logging.
        String sceneTag = adapter.sceneTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }

    public static String getAdName(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad name that goes into the error log line.
        String adName = adapter.adName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619011L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    public static String getSceneTagOnShow(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the scene tag used by onAdShow for logging.
        String sceneTag = adapter.sceneTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }

    public static String getSceneTagOnError(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String sceneTag = adapter.sceneTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619011L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }

    public static AdCallback getAdListenerOnLoad(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the listener that receives onAdLoaded. It reads the same field as
        // getAdListenerOnLoadCheck, which guards the call.
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSceneTagOnSkip(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String sceneTag = adapter.sceneTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }

    public static AdCallback getAdListenerOnComplete(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the listener that receives onAdRewarded when the video completes.
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerOnSkip(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the listener that receives onSkippedVideo.
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPositionIdOnShow(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdCallback getAdListenerOnClose(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Used only for the null check in onAdClose. The two calls after that check read the field
        // again through separate getters.
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getAdNameOnShow(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String adName = adapter.adName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    public static Application getApplicationOnComplete(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the Application that the completion callback passes to ConfigManager.getInstance
        // before calling flush.
        Application application = adapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static Application getApplicationOnShow(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the Application that onAdShow passes to ConfigManager.getInstance for
        // trackEvent.
        Application application = adapter.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdCallback getAdListenerOnShowCall(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerOnBarClickCall(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerForClose(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerOnLoadCheck(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdViewState getBidInfoOnShow(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the view state whose getAdId value is tracked on show. Its null check goes
        // through getBidInfoOnShowCheck.
        AdViewState adViewState = adapter.adViewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adViewState;
    }

    public static AdCallback getAdListenerOnShow(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPositionIdOnLoad(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the position id that goes into the success log line of the load callback.
        String positionId = adapter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdCallback getAdListenerForClosed(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSceneTagOnLoad(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String sceneTag = adapter.sceneTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }

    public static String getAdNameOnLoad(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the ad name that goes into the success log line of the load callback.
        String adName = adapter.adName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    public static AdCallback getAdListenerOnSkipCheck(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback getAdListenerOnBarClick(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdViewState getBidInfoOnShowCheck(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // The null guard for getBidInfoOnShow. When it returns null, onAdShow passes an empty
        // string to trackEvent instead of an ad id.
        AdViewState adViewState = adapter.adViewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adViewState;
    }

    public static String getSceneTagOnBarClick(FullScreenVideoAdAdapter3 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the scene tag used when the video bar is clicked.
        String sceneTag = adapter.sceneTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneTag;
    }

    @Override
    public void prepareRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the slot with buildAdSlot and creates a TTAdNative from the base class. The SDK
        // reports the result later through this anonymous listener, so the method returns before
        // any ad or error exists.
        createTTAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message together with the ad name and position id.
                // It then ends loading before the error is reported, so every listener notified of
                // the error already sees loading as finished.
                Logger.error(getSceneTagOnError(FullScreenVideoAdAdapter3.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdName(FullScreenVideoAdAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdOnError(FullScreenVideoAdAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                finishLoad(FullScreenVideoAdAdapter3.this);
                // The error text passed on is the numeric code, a decoded separator and the SDK
                // message, joined in that order.
                notifyLoadError(FullScreenVideoAdAdapter3.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300619030L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. This callback has no ad argument and changes no state.
                Logger.info(getSceneTagOnCached(FullScreenVideoAdAdapter3.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300619030L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Nothing is stored here beyond the timing check. The ad field is set only in
                // onFullScreenVideoAdLoad, so a cached ad that arrives here alone is never kept.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300619030L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger.info(getSceneTagOnLoad(FullScreenVideoAdAdapter3.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdNameOnLoad(FullScreenVideoAdAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdOnLoad(FullScreenVideoAdAdapter3.this));
                // The field has to be set first, because the lines below, showAd and
                // getBidReportData all read it. A later successful load replaces the previous ad.
                fullScreenAd = ad;
                // Passes the SDK ad's media extra info map to the base class's handleBidExtras.
                handleBidExtras(fullScreenAd.getMediaExtraInfo());
                // A new DownloadTracker2 is attached on every load, and showAd attaches another
                // new one before showing.
                fullScreenAd.setDownloadListener(new DownloadTracker2());
                // This listener forwards SDK playback events to the adapter's callback, and each
                // forward is guarded by its own null check on adListener.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(getSceneTagOnShow(FullScreenVideoAdAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdNameOnShow(FullScreenVideoAdAdapter3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionIdOnShow(FullScreenVideoAdAdapter3.this));
                        if (getAdListenerOnShow(FullScreenVideoAdAdapter3.this) != null) {
                            // The SDK's show event is forwarded as onAdReady on the adapter
                            // callback.
                            getAdListenerOnShowCall(FullScreenVideoAdAdapter3.this).onAdReady();
                        }
                        // Tracks the show through ConfigManager with the view state's ad id, or
                        // with an empty string when there is no view state. This runs whether or
                        // not an ad listener exists.
                        ConfigManager.getInstance(getApplicationOnShow(FullScreenVideoAdAdapter3.this)).trackEvent(getBidInfoOnShowCheck(FullScreenVideoAdAdapter3.this) != null ? getBidInfoOnShow(FullScreenVideoAdAdapter3.this).getAdId() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300619015L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(getSceneTagOnBarClick(FullScreenVideoAdAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerOnBarClick(FullScreenVideoAdAdapter3.this) != null) {
                            // A click on the video bar is forwarded as onAdClicked.
                            getAdListenerOnBarClickCall(FullScreenVideoAdAdapter3.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300619015L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(getSceneTagOnClose(FullScreenVideoAdAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // One null check guards both calls that follow. They run in the order
                        // shown, onAdError and then onAdClosed.
                        if (getAdListenerOnClose(FullScreenVideoAdAdapter3.this) != null) {
                            getAdListenerForClose(FullScreenVideoAdAdapter3.this).onAdError();
                            getAdListenerForClosed(FullScreenVideoAdAdapter3.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300619015L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(getSceneTagOnComplete(FullScreenVideoAdAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerOnCompleteCheck(FullScreenVideoAdAdapter3.this) != null) {
                            // Completing the video is forwarded as onAdRewarded. The ConfigManager
                            // flush after it runs even when no listener is set.
                            getAdListenerOnComplete(FullScreenVideoAdAdapter3.this).onAdRewarded();
                        }
                        ConfigManager.getInstance(getApplicationOnComplete(FullScreenVideoAdAdapter3.this)).flush();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300619015L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.info(getSceneTagOnSkip(FullScreenVideoAdAdapter3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerOnSkipCheck(FullScreenVideoAdAdapter3.this) != null) {
                            // A skip is forwarded under the same name, onSkippedVideo.
                            getAdListenerOnSkip(FullScreenVideoAdAdapter3.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300619015L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached right away so that events raised before showAd still reach the adapter.
                // showAd attaches the same instance again.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (getAdListenerOnLoadCheck(FullScreenVideoAdAdapter3.this) != null) {
                    // Called last, after the ad is stored and both listeners are attached. A
                    // showAd triggered from onAdLoaded therefore finds the ad ready.
                    getAdListenerOnLoad(FullScreenVideoAdAdapter3.this).onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1705300619030L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the extra info from the SDK's internal ad object via reflection.
    @Override
    public Object getBidReportData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks the SDK ad object by reflection: first a field of the ad, then a field of that
        // value, then a method call whose result is cast to JSONObject. The names come from
        // StringDecoder.
        Object object1 = ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object object2 = ReflectUtils.reflect(object1).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Any failure along the chain reaches the caller through the declared Throwable. That
        // covers a null fullScreenAd before load or after destroy, a missing field or method, and
        // a non-JSONObject result that fails the cast.
        JSONObject object3 = (JSONObject) ReflectUtils.reflect(object2).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object3;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base cleanup runs first, and then the ad reference is dropped. After this, showAd
        // does nothing until a new load sets the field again.
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both a loaded ad and an Activity are required. If either is missing, the call returns
        // without showing anything and without notifying any listener.
        if (fullScreenAd != null && activity != null) {
            fullScreenAd.setDownloadListener(new DownloadTracker2());
            // Both listeners are attached again right before showing. The interaction listener is
            // the instance from the latest load.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and a null scene description.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a bidding token instead of a plain slot id. The token comes from the SDK ad
        // manager for a slot built again with buildAdSlot, using the literal flags shown.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports this full-screen video adapter as AdSourceType.INTERACTION.
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isCacheSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619012L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false, so this adapter reports that it does not support caching.
        return false;
    }
}
