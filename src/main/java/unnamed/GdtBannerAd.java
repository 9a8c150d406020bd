/*
 * Adapts a GDT UnifiedBannerView to the ad-source lifecycle inherited from RewardVideoAdSource.
 * prepareRequest builds the view with a listener and starts loading, showAd adds the loaded view
 * to the container held by adViewState, and destroy releases it. The anonymous listener forwards
 * SDK events to the inherited adCallback: a received ad reports its price and extra info and then
 * calls onAdLoaded, exposure calls onAdReady, clicks and closes are passed on, and the first no-ad
 * event records the failure. The listener reaches the instance's fields through static accessors
 * that take the ad as an argument. Bidding results go back to the view through notifyWinPrice and
 * loadAdWithPrice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAd extends RewardVideoAdSource {

    /**
     * Set in prepareRequest only when an Activity is available, so it stays null before that call
     * or after an early failure; most methods below check it for null first.
     */
    private UnifiedBannerView bannerView;

    /**
     * Becomes true once the first onNoAD has been handled, so a repeated no-ad event does not fire
     * tracking, mark failure or report the error again; nothing in this class sets it back to
     * false.
     */
    private boolean adFailed;

    /**
     * Passes every argument to the superclass; the banner view is created later in prepareRequest.
     */
    public GdtBannerAd(Context appContext, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback callback, AdViewState adViewState, String contextInfo) {
        super(appContext, baseLoader, positionConfigItem, callback, adViewState, contextInfo);
    }

    @Override
    public void prepareRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an Activity the request fails at once: the message is logged, the ad is marked
        // failed and the load error is reported, and in debug mode a toast also shows
        // adSourceName; bannerView is left null.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(logTag, errorMsg);
            markFailed();
            notifyLoadError(errorMsg);
            if (AppSdk.getAppConfig().isDebugMode()) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1705300618375L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Each callback reads adCallback again at the time of the event and skips forwarding when
        // it is null.
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                if (GdtBannerAd.getListenerForCloseCheck(GdtBannerAd.this) != null) {
                    GdtBannerAd.getListenerForClose(GdtBannerAd.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705300618375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(GdtBannerAd.getPlacementId(GdtBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // Only the first no-ad event does the work: it fires the tracking URL with ("", 0,
                // 3), calls markFailed through resetAd, reports the error code joined with the SDK
                // message, and then sets adFailed.
                if (!GdtBannerAd.isAdFailed(GdtBannerAd.this)) {
                    GdtBannerAd.this.fireTrackingUrl("", 0, 3);
                    GdtBannerAd.resetAd(GdtBannerAd.this);
                    GdtBannerAd.reportError(GdtBannerAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                    GdtBannerAd.setAdFailed(GdtBannerAd.this, true);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705300618375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                // An SDK exposure is passed to the callback as onAdReady.
                if (GdtBannerAd.getListenerForExposureCheck(GdtBannerAd.this) != null) {
                    GdtBannerAd.getListenerForExposure(GdtBannerAd.this).onAdReady();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705300618375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                // reportPrice receives the view's eCPM and eCPM level, and applyExtraParams
                // receives its extra info. Both run before onAdLoaded, so they are already applied
                // by the time the callback hears of the load.
                GdtBannerAd.this.reportPrice(GdtBannerAd.getBannerView(GdtBannerAd.this).getECPM(), GdtBannerAd.getBannerView(GdtBannerAd.this).getECPMLevel());
                GdtBannerAd.this.applyExtraParams(GdtBannerAd.getBannerView(GdtBannerAd.this).getExtraInfo());
                if (GdtBannerAd.getListenerForLoadCheck(GdtBannerAd.this) != null) {
                    GdtBannerAd.getListenerForLoad(GdtBannerAd.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705300618375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                if (GdtBannerAd.getListenerForClick(GdtBannerAd.this) != null) {
                    GdtBannerAd.getListenerForClickCall(GdtBannerAd.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705300618375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application is not forwarded to the callback.
            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1705300618375L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike. Either way the plain constructor with
        // positionId is used; any other bidToken selects the overload that takes it, with null as
        // its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            this.bannerView = new UnifiedBannerView(activity, positionId, bannerListener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, positionId, bannerListener, null, bidToken);
        }
        // The refresh interval is set to 0 before loadAD starts the request. The outcome arrives
        // only through the listener above, not from this call.
        this.bannerView.setRefresh(0);
        this.bannerView.loadAD();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1705300618375L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper so the listener can call notifyLoadError on the given ad.
     */
    public static void reportError(GdtBannerAd ad, String adError) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadError(adError);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls markFailed on the given ad; onNoAD uses it on its first no-ad event.
     */
    public static void resetAd(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.markFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and each other getListenerFor accessor return the same inherited adCallback. The
     * listener checks one accessor for null and calls through another, so a callback replaced
     * between the two reads could be null at the call.
     */
    public static AdCallback getListenerForClickCall(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Read by onNoAD to decide whether a no-ad event has already been handled.
     */
    public static boolean isAdFailed(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean failed = ad.adFailed;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }

    /**
     * Returns the ad's logTag, which onNoAD uses as the tag for its log line.
     */
    public static String getPlacementId(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the flag and returns the same value that was written.
     */
    public static boolean setAdFailed(GdtBannerAd ad, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.adFailed = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Used by onADReceive to call onAdLoaded after getListenerForLoadCheck has found it non-null.
     */
    public static AdCallback getListenerForLoad(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getListenerForClick(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getListenerForClose(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getListenerForExposure(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns null if prepareRequest has not yet built the view. onADReceive calls methods on the
     * result directly, relying on the view being built before any SDK callback can arrive.
     */
    public static UnifiedBannerView getBannerView(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = ad.bannerView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedBannerView;
    }

    public static AdCallback getListenerForLoadCheck(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getListenerForCloseCheck(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback getListenerForExposureCheck(GdtBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = ad.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    @Override
    public Object getRawResult() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject readExtraInfo = readExtraInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readExtraInfo;
    }

    @Override
    public void notifyWinPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            bannerView.sendWinNotification(floorPrice);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        Logger.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        UnifiedBannerView unifiedBannerView = bannerView;
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is added only when it exists, adViewState and its container are present, and it
        // has no parent yet. Android throws IllegalStateException when a view that already has a
        // parent is added again, so the parent check keeps repeated calls from failing.
        if (bannerView != null && adViewState != null && adViewState.getContainer() != null && bannerView.getParent() == null) {
            adViewState.getContainer().addView(bannerView);
            // Registers destroy with RemoveListenerHelper for this container and view pair.
            RemoveListenerHelper.attachRemoveListener(adViewState.getContainer(), bannerView, this::destroy);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    // Walks the SDK's internal object chain by reflection to reach the ad's JSON data.
    public JSONObject readExtraInfo() throws Throwable {
        // Each step reads a named field from the previous object, looked up on that object's
        // class, its superclass or its superclass's superclass as the step needs. The last value
        // is cast to JSONObject. bannerView must already be built, and a null result at any step
        // makes the next getClass call throw NullPointerException. A final value of another type
        // throws ClassCastException.
        long currentTimeMillis = System.currentTimeMillis();
        Object fieldValue = ReflectionUtil.getFieldValue(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectionUtil.getFieldValue(fieldValue, fieldValue.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectionUtil.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectionUtil.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectionUtil.getFieldValue(fieldValue4, fieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectionUtil.getFieldValue(fieldValue5, fieldValue5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue7 = ReflectionUtil.getFieldValue(fieldValue6, fieldValue6.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue8 = ReflectionUtil.getFieldValue(fieldValue7, fieldValue7.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue9 = ReflectionUtil.getFieldValue(fieldValue8, fieldValue8.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jSONObject = (JSONObject) ReflectionUtil.getFieldValue(fieldValue9, fieldValue9.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void loadAdWithPrice(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            bannerView.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1705300618375L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
