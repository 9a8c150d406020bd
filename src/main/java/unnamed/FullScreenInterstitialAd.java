/*
 * Wraps the Tencent Youlianghui (com.qq.e) UnifiedInterstitialAD as a full-screen ad source, built
 * on RewardVideoAdSource and reporting through the inherited AdCallback listener. prepareRequest
 * builds the SDK object, applies the mute setting and starts a full-screen load. The anonymous
 * listener turns SDK events into listener calls: price and extra data first, then load, exposure,
 * click, reward on video completion, and close. showAd, notifyWinPrice, loadAdWithPrice, destroy
 * and fetchExtraInfo all act on the one interstitialAd field, so they do nothing useful, or fail,
 * before prepareRequest has created it. Each method samples System.currentTimeMillis around its
 * body and prints the gap only when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 优量汇 - 全屏插屏 - 广告.
 */
public class FullScreenInterstitialAd extends RewardVideoAdSource {

    /**
     * Set only in prepareRequest, and only when an Activity is available. It stays null before
     * that or after the no-activity early return. Most methods check it for null first;
     * fetchExtraInfo and the listener callbacks do not.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to the superclass, which holds listener, placementId,
     * bidToken, logTag and the other inherited fields used below.
     */
    public FullScreenInterstitialAd(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener, AdViewState adLoaderState, String placementId) {
        super(context, baseLoader, positionConfigItem, listener, adLoaderState, placementId);
    }

    /**
     * Static wrapper around the inherited finishAd, with the same elapsed-time check as the other
     * methods. onNoAD calls it just before notifyLoadError, matching the order of the no-activity
     * path in prepareRequest.
     */
    public static void finishLoading(FullScreenInterstitialAd ad) {
        long tr1 = System.currentTimeMillis();
        ad.finishAd();
        long tr2 = System.currentTimeMillis();
        // The print runs only when the elapsed milliseconds between the two samples exceed the
        // constant, so normally nothing is printed.
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper that forwards errorMsg unchanged to the inherited reportError, timed the same
     * way as finishLoading.
     */
    public static void notifyLoadError(FullScreenInterstitialAd ad, String errorMsg) {
        long tr1 = System.currentTimeMillis();
        ad.reportError(errorMsg);
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the inherited videoMuteMode into a VideoOption on the SDK object. It must run after
     * interstitialAd is assigned, or the null check makes it do nothing. Traced: mode 0 sets no
     * option, mode 1 gives muted true, and mode 2 (or any other non-zero value) gives muted false.
     */
    private void applyVideoOption() {
        long tr1 = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            // 0 表示不设置视频选项，1 表示静音播放，其他值表示有声播放
            int videoMuteMode = this.videoMuteMode;
            if (videoMuteMode != 0) {
                boolean muted = true;
                if (videoMuteMode != 1) {
                    muted = false;
                }
                // Auto-play and the detail page get the same muted flag, so the two can never
                // differ here.
                VideoOption option = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                this.interstitialAd.setVideoOption(option);
            }
        }
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareRequest() {
        long enter = System.currentTimeMillis();
        String logTag=FullScreenInterstitialAd.this.logTag;
        // No-activity path: the error is logged, the load is finished before the error is
        // reported, and a toast appears only when the app config enables it. The return that
        // follows leaves interstitialAd null, so later calls such as showAd or notifyWinPrice fall
        // through their null checks.
        if (this.getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(logTag, errorMsg);
            FullScreenInterstitialAd.this.finishAd();
            FullScreenInterstitialAd.this.reportError(errorMsg);
            if (AppSdk.getAppConfig().isToastEnabled()) {
                String logName = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The toast text is a decoded label, then errorPrefix, a space and the same
                // errorMsg that was reported.
                Toast.makeText(FullScreenInterstitialAd.this.context, logName + FullScreenInterstitialAd.this.errorPrefix + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long tr2 = System.currentTimeMillis();
            if (tr2 - enter > 1705300618380L) {
                long tr3 = tr2 - enter;
                System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callbacks read interstitialAd through the outer instance. They rely on the field
        // being assigned at construction, before loadFullScreenAD starts the request.
        final UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long tr1 = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price (eCPM and its level) and the SDK extra info are pushed to the base class
                // before adLoaded is set and before the listener hears onAdLoaded. A listener
                // reacting to the load therefore already sees the price.
                FullScreenInterstitialAd.this.reportPrice(FullScreenInterstitialAd.this.interstitialAd.getECPM(), FullScreenInterstitialAd.this.interstitialAd.getECPMLevel());
                FullScreenInterstitialAd.this.applyExtraParams(FullScreenInterstitialAd.this.interstitialAd.getExtraInfo());
                // Marks the load as successful. The listener call below is skipped when no
                // listener was supplied, but the flag is still set.
                FullScreenInterstitialAd.this.adLoaded = true;
                if (FullScreenInterstitialAd.this.listener != null) {
                    AdCallback listener = FullScreenInterstitialAd.this.listener;
                    listener.onAdLoaded();
                }
                // The media listener is attached only once the ad has been received, so video
                // events raised before this point are not observed here.
                FullScreenInterstitialAd.this.interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoReady(long duration) {
                        long tr1 = System.currentTimeMillis();
                        // The reported video duration is appended to a decoded prefix and logged.
                        String loadTime = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration;
                        Logger.info(null, loadTime);
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long tr1 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long tr1 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long tr1 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Reward is granted on video completion, not on close. If the video errors
                        // or is closed early, onAdRewarded is not called by this listener.
                        if (FullScreenInterstitialAd.this.listener != null) {
                            AdCallback listener = FullScreenInterstitialAd.this.listener;
                            listener.onAdRewarded();
                        }
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long tr1 = System.currentTimeMillis();
                        // The log text starts as a decoded prefix. Message and code are appended,
                        // with decoded separators, only when the SDK passes a non-null error, so a
                        // null error logs just the prefix.
                        String errorTemp = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (error != null) {
                            String errorTemp1 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String errorMsg = error.getErrorMsg();
                            String errorTemp2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                            int errorCode = error.getErrorCode();
                            errorTemp += errorTemp1 + errorMsg + errorTemp2 + errorCode;
                        }
                        // Video errors are only logged; they do not reach the AdCallback listener
                        // or change adLoaded.
                        Logger.info(null, errorTemp);
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long tr1 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long tr1 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long tr1 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long tr1 = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long tr2 = System.currentTimeMillis();
                        if (tr2 - tr1 > 1705300618379L) {
                            long tr3 = tr2 - tr1;
                            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long tr3 = System.currentTimeMillis();
                if (tr3 - tr1 > 1705300618379L) {
                    long tr4 = tr3 - tr1;
                    System.out.println(tr4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long tr1 = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // SDK exposure is reported to the listener as onAdReady, not at receive time.
                if (FullScreenInterstitialAd.this.listener != null) {
                    AdCallback listener = FullScreenInterstitialAd.this.listener;
                    listener.onAdReady();
                }
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long tr1 = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long tr1 = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks map one-to-one to listener.onAdClicked.
                if (FullScreenInterstitialAd.this.listener != null) {
                    AdCallback listener = FullScreenInterstitialAd.this.listener;
                    listener.onAdClicked();
                }
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long tr1 = System.currentTimeMillis();
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long tr1 = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On close, the listener gets onAdError followed by onAdClosed, in that order and
                // both inside the same null check. Code relying on the close event should expect
                // both calls.
                if (FullScreenInterstitialAd.this.listener != null) {
                    AdCallback listener = FullScreenInterstitialAd.this.listener;
                    listener.onAdError();
                    AdCallback listener2 = FullScreenInterstitialAd.this.listener;
                    listener2.onAdClosed();
                }
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long tr1 = System.currentTimeMillis();
                // The tracking call fires before anything is logged or finished. Its arguments are
                // passed as given.
                FullScreenInterstitialAd.this.fireTrackingUrl("", 0, 3);
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                // Same order as the no-activity path: finish first, then report. The reported text
                // is the error code, a decoded separator and the error message.
                FullScreenInterstitialAd.finishLoading(FullScreenInterstitialAd.this);
                FullScreenInterstitialAd.notifyLoadError(FullScreenInterstitialAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long tr1 = System.currentTimeMillis();
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long tr1 = System.currentTimeMillis();
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long tr1 = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long tr2 = System.currentTimeMillis();
                if (tr2 - tr1 > 1705300618379L) {
                    long tr3 = tr2 - tr1;
                    System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };

        Activity activity = this.getActivity();
        // With no bid token (null or empty), the plain three-argument constructor is used.
        // Otherwise the five-argument form passes null for its fourth argument and the token for
        // its fifth.
        if (TextUtils.isEmpty(this.bidToken)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, adListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, adListener, null, this.bidToken);
        }
        // The video option is applied between construction and load so that it is in place before
        // the SDK starts loading. Calling it earlier would find the field null and do nothing.
        this.applyVideoOption();
        // Starts the asynchronous full-screen load. Results arrive later through adListener as
        // onADReceive or onNoAD.
        this.interstitialAd.loadFullScreenAD();
        long tr2 = System.currentTimeMillis();
        if (tr2 - enter > 1705300618380L) {
            long tr3 = tr2 - enter;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyWinPrice() {
        long tr1 = System.currentTimeMillis();
        LiteAbstractAD myAd = this.interstitialAd;
        if (myAd != null) {
            myAd.sendWinNotification(this.floorPrice);
        }
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawResult() throws Throwable {
        long tr1 = System.currentTimeMillis();
        JSONObject ret = this.fetchExtraInfo();
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void destroy() {
        long tr1 = System.currentTimeMillis();
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long tr1 = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long tr1 = System.currentTimeMillis();
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAdWithPrice(String winPrice, int priceVersion) {
        long tr1 = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            String logName = this.logTag;
            String lossNotificationString = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBaseLoader().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceVersion;
            Logger.debug(logName, lossNotificationString);
            this.interstitialAd.sendLossNotification(priceVersion, 1, winPrice);
        }
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long tr1 = System.currentTimeMillis();
        AdSourceType retAdSourceType = AdSourceType.REWARD_VIDEO;
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retAdSourceType;
    }

    /**
     * Walks five private fields in turn by reflection. The first read is declared on the
     * grandparent class of the ad's runtime type; the next three are read from each object's own
     * runtime class; the last comes from the superclass of the fourth object's class. The final
     * value is cast to JSONObject. Called before prepareRequest has assigned interstitialAd, the
     * first getClass throws NullPointerException. A null at any later step fails the same way, and
     * a non-JSONObject value throws ClassCastException.
     */
    public JSONObject fetchExtraInfo() throws Throwable {
        long tr1 = System.currentTimeMillis();
        // 通过反射逐层读取 SDK 内部对象，最终取出广告的扩展 JSON
        Object delegate = ReflectionUtil.getFieldValue(this.interstitialAd, this.interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nestedDelegate = ReflectionUtil.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtil.getFieldValue(nestedDelegate, nestedDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDataOwner = ReflectionUtil.getFieldValue(adData, adData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object extraJson = ReflectionUtil.getFieldValue(adDataOwner, adDataOwner.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (JSONObject) extraJson;
    }

    @Override
    public boolean isVideoAd() {
        long tr1 = System.currentTimeMillis();
        long tr2 = System.currentTimeMillis();
        if (tr2 - tr1 > 1705300618380L) {
            long tr3 = tr2 - tr1;
            System.out.println(tr3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
