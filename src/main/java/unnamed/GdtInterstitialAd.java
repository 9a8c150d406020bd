/*
 * Loads and shows a full-screen interstitial through the SDK's UnifiedInterstitialAD and passes
 * its events on to the shared adCallback. prepareRequest must run first: it builds a listener,
 * stores a new SDK object in interstitialAd and starts loadFullScreenAD. On receipt the listener
 * reports price and extra info, marks the source loaded and notifies the callback; on no ad it
 * resets and reports failure. showAd, notifyWinPrice, loadAdWithPrice and destroy act on the
 * stored object and do nothing while it is null. The static helpers let the anonymous listeners
 * read adCallback and interstitialAd, set loaded, and call reset and onLoadFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Interstitial source built on RewardVideoAdSource, so the video completion event reaches the
 * callback as onAdRewarded, the same way a reward video would.
 */
public class GdtInterstitialAd extends RewardVideoAdSource {

    /**
     * Null until prepareRequest runs with an Activity, and replaced by a new SDK object on each
     * later call. Every use except fetchExtraJson checks it for null first.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument to the superclass unchanged. No SDK object is created here, so
     * interstitialAd stays null until prepareRequest.
     */
    public GdtInterstitialAd(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdViewState adViewState, String str) {
        super(context, baseLoader, positionConfigItem, adCallback, adViewState, str);
    }

    /**
     * Returns adCallback as it stands, which may be null. onADReceive uses it only as the null
     * guard before calling through getLoadedCallback.
     */
    public static AdCallback getLoadedListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback, possibly null. onADClosed uses it as the guard before calling
     * getClosedHandler and getClosedCallback.
     */
    public static AdCallback getClosedListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Reads the same adCallback field as getLoadedListener. The guard and the call therefore see
     * one object, unless the field changes between the two reads.
     */
    public static AdCallback getLoadedCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback. onVideoComplete uses it as the null guard before forwarding the reward
     * through getVideoCallback.
     */
    public static AdCallback getVideoListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Calls the inherited reset() on the given source. onNoAD uses it so that state is cleared
     * before the failure is reported.
     */
    public static void doReset(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.reset();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the loaded flag and returns the value it was given. onADReceive passes true before it
     * fires onAdLoaded, so the callback already sees the source as loaded.
     */
    public static boolean setLoaded(GdtInterstitialAd gdtInterstitialAd, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.loaded = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns adCallback. onADClicked calls onAdClicked on it only after getClickListener has
     * shown it to be non-null.
     */
    public static AdCallback getClickCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback. It serves as the guard in onADExposure before the exposure is forwarded
     * as onAdReady.
     */
    public static AdCallback getExposureListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback. onVideoComplete calls onAdRewarded on it once the guard has passed.
     */
    public static AdCallback getVideoCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback. onADClicked uses it as the null check.
     */
    public static AdCallback getClickListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback. onADExposure calls onAdReady on this result.
     */
    public static AdCallback getExposureCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the stored SDK object. The listener calls it from SDK callbacks, and by then
     * prepareRequest has already assigned the field, because the assignment comes before
     * loadFullScreenAD.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = gdtInterstitialAd.interstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Passes the message to the inherited onLoadFailed. onNoAD builds that message from the SDK
     * error code and text.
     */
    public static void notifyLoadFailed(GdtInterstitialAd gdtInterstitialAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.onLoadFailed(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adCallback. onADClosed calls onAdError on it first.
     */
    public static AdCallback getClosedHandler(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adCallback. onADClosed calls onAdClosed on it after onAdError.
     */
    public static AdCallback getClosedCallback(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback callback = gdtInterstitialAd.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Builds the SDK request for this position and starts loading it. Success or failure arrives
     * later through the listener, not through a return value.
     */
    @Override
    public void prepareRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK constructor needs an Activity. Without one the request is abandoned: it logs,
        // resets, reports the load failure with the same text and returns. interstitialAd keeps
        // whatever value it had before.
        if (getActivity() == null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.log(TAG, str);
            reset();
            onLoadFailed(str);
            // Shows the toast only when the app config enables it. The text is a fixed prefix,
            // adName, a space, and the failure message.
            if (AppSdk.getAppConfig().isToastEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adName);
                sb.append(" ");
                sb.append(str);
                Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1705300618378L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new listener is made for each request. It captures this instance, so every SDK event
        // is routed back to this source through the static helpers.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks go to onAdClicked only when a callback is set; otherwise the click is
                // only logged.
                if (GdtInterstitialAd.getClickListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClickCallback(GdtInterstitialAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both calls go to the same callback in a fixed order, onAdError first and then
                // onAdClosed, and only when adCallback is non-null.
                if (GdtInterstitialAd.getClosedListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClosedHandler(GdtInterstitialAd.this).onAdError();
                    GdtInterstitialAd.getClosedCallback(GdtInterstitialAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK exposure event is forwarded as onAdReady, not as a separate exposure
                // callback.
                if (GdtInterstitialAd.getExposureListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getExposureCallback(GdtInterstitialAd.this).onAdReady();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the application forwards nothing to the callback.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                // Opening is only logged; no callback method is called.
                long currentTimeMillis = System.currentTimeMillis();
                Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                // Steps run in this order: report price, apply extra info, set loaded, notify
                // onAdLoaded, then attach the media listener. As a result the price and extra data
                // are already recorded when the callback learns the ad has loaded.
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAd ad = GdtInterstitialAd.this;
                // Reports the SDK's eCPM together with its eCPM level through the inherited
                // reportPrice. Both values are read from the stored SDK object.
                ad.reportPrice(GdtInterstitialAd.getInterstitialAd(ad).getECPM(), GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd self = GdtInterstitialAd.this;
                // Passes the SDK's extra-info map to the inherited applyExtraParams before the
                // source is marked loaded.
                self.applyExtraParams(GdtInterstitialAd.getInterstitialAd(self).getExtraInfo());
                GdtInterstitialAd.setLoaded(GdtInterstitialAd.this, true);
                if (GdtInterstitialAd.getLoadedListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getLoadedCallback(GdtInterstitialAd.this).onAdLoaded();
                }
                // The media listener is set only after a successful receive, so video events are
                // tracked only for a loaded ad. Of its events, only completion reaches the
                // callback.
                GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (GdtInterstitialAd.getVideoListener(GdtInterstitialAd.this) != null) {
                            // Video completion is the single media event forwarded, as
                            // onAdRewarded, and only when adCallback is non-null.
                            GdtInterstitialAd.getVideoCallback(GdtInterstitialAd.this).onAdRewarded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300618377L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Error text and code are appended only when adError is non-null.
                        // Otherwise an empty string is added, so a null error still logs instead
                        // of throwing.
                        sb.append(adError != null
                                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : "");
                        Logger.log(null, sb.toString());
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300618377L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Init, loading, page open and close, pause and start are only logged.
                        // None of them reaches adCallback.
                        Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300618377L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300618377L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300618377L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300618377L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300618377L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long j) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The value the SDK passes to onVideoReady is appended to the log line as
                        // it is.
                        Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1705300618377L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1705300618377L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1705300618377L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // On no ad, fireTrackingUrl is called with an empty string, 0 and 3. Then the
                // error is logged, the source is reset, and the failure message is built as error
                // code, separator and error text.
                GdtInterstitialAd.this.fireTrackingUrl("", 0, 3);
                Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtInterstitialAd.doReset(GdtInterstitialAd.this);
                // Reset runs before onLoadFailed, so whatever onLoadFailed triggers sees the
                // cleared state.
                GdtInterstitialAd.notifyLoadFailed(GdtInterstitialAd.this,
                        adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                // A render failure forwards nothing to the callback, and neither does a render
                // success below.
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                // The cached video event is only logged. The load is reported from onADReceive
                // instead.
                long currentTimeMillis = System.currentTimeMillis();
                Logger.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618377L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The Activity is fetched again here and handed to the SDK constructor in both branches.
        Activity activity = getActivity();
        // Without a bidding token the plain constructor is used.
        if (TextUtils.isEmpty(bidToken)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            // A non-empty bidToken selects the five-argument constructor, with null in the fourth
            // position and the token last. TextUtils.isEmpty treats both null and "" as no token.
            this.interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidToken);
        }
        // Loading starts only after the field is assigned, so listener callbacks that call
        // getInterstitialAd get this new object and not a stale one.
        this.interstitialAd.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyWinPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.sendWinNotification(floorPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawResult() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = fetchExtraJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks a chain of private SDK fields by reflection down to the ad's JSON data.
     */
    public JSONObject fetchExtraJson() throws Throwable {
        // Five reflective field reads in a chain. The first is read on the grandparent class of
        // the ad's runtime class, the next three on each object's own runtime class, and the last
        // on the superclass of the fourth object's class. Each hop needs the previous value to be
        // non-null; there is no null check on interstitialAd, so calling this before
        // prepareRequest throws NullPointerException at ad.getClass().
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = this.interstitialAd;
        Object first = ReflectionUtil.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object second = ReflectionUtil.getFieldValue(first, first.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object third = ReflectionUtil.getFieldValue(second, second.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourth = ReflectionUtil.getFieldValue(third, third.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds anything other than a
        // JSONObject. A null field value passes the cast and is returned as null.
        JSONObject object = (JSONObject) ReflectionUtil.getFieldValue(fourth, fourth.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAdWithPrice(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            Logger.debug(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseLoader().fetchValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300618378L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
