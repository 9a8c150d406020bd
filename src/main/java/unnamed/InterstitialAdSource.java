/*
 * Wraps a unified interstitial ad from the com.qq.e SDK as an ad source, reusing the
 * RewardVideoAdSource lifecycle. prepareRequest needs a host Activity: it builds the SDK ad with a
 * listener and starts loading. That listener forwards load, click, close and exposure events to
 * adListener and reports the ad's price. The interstitialAd field is the shared state: showAd,
 * destroy and the win and loss notifications do nothing until prepareRequest has set it, and
 * extractJson reads the raw ad data out of it by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdSource extends RewardVideoAdSource {

    /**
     * Assigned only in prepareRequest and replaced on each call, so it stays null before the first
     * request.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdSource(Context context, BaseLoader adItem, PositionConfigBean.PositionConfigItem boxingItem, AdCallback adListener, AdViewState adCallback, String str) {
        super(context, adItem, boxingItem, adListener, adCallback, str);
    }

    @Override
    public void prepareRequest() {
        // The SDK ad is built from an Activity, so without one the request fails at once:
        // handleNoAd runs, then notifyLoadFailed, and a toast appears only when the SDK is in
        // debug mode.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLogger.info(logTag, errorMsg);
            handleNoAd();
            notifyLoadFailed(errorMsg);
            if (AppSdk.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition +" "+ errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Callbacks can read interstitialAd because the field is assigned before loadAD is called.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price and extra info are taken from the loaded ad before adLoaded is set and
                // the listener is told.
                reportPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtraParams(interstitialAd.getExtraInfo());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                fireTrackingUrl("", 0, 3);
                // On failure, handleNoAd runs before notifyLoadFailed, matching the order in the
                // missing-Activity branch.
                handleNoAd();
                // The failure message starts with the SDK error code and ends with its error
                // message.
                notifyLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                
            }

            @Override
            public void onADClicked() {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
                
            }

            @Override
            public void onADExposure() {
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Exposure, not receipt, is what signals onAdReady to the listener.
                    adListener.onAdReady();
                }
            }

            @Override
            public void onRenderSuccess() {
                
            }

            @Override
            public void onRenderFail() {
                
            }
        };
        Activity activity = getActivity();
        // A null or empty bidToken makes a plain request; any other value uses the bidding
        // constructor, with null passed for its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidToken);
        }
        // The video option is applied here before loading and again in showAd before display.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    @Override
    public void notifyWinPrice() {
        if (interstitialAd != null) {
            // floorPrice is sent as the winning price.
            interstitialAd.sendWinNotification(floorPrice);
        }
    }

    @Override
    public Object getRawResult() throws Throwable {
        // Any failure while walking the reflected fields propagates to the caller as a Throwable.
        return extractJson();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity ac) {
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(ac);
        }

    }

    // Walks the SDK's internal object chain by reflection to reach the raw ad data
    public JSONObject extractJson() throws Throwable {
        // Each hop reads one named field from the previous object. The class searched for that
        // field is the ad's grandparent class on the first hop, the runtime class on the middle
        // hops, and the superclass on the last two. If interstitialAd or any intermediate value is
        // null, calling getClass on it throws NullPointerException. The last value is cast to
        // JSONObject.
        Object adapter = ReflectionUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass()
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object object = ReflectionUtil.getFieldValue(adapter, adapter.getClass()
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object that = ReflectionUtil.getFieldValue(object, object.getClass()
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inter = ReflectionUtil.getFieldValue(that, that.getClass()
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object internal = ReflectionUtil.getFieldValue(inter, inter.getClass()
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object interstitialAD = ReflectionUtil.getFieldValue(internal, internal.getClass()
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = ReflectionUtil.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass()
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adData = (JSONObject) ReflectionUtil.getFieldValue(object, object.getClass().getSuperclass()
                , StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adData;
    }

    @Override
    public boolean isAdAvailable() {
        // Returns true whether or not the ad has loaded, so callers get no load check from this.
        return true;
    }

    @Override
    public void loadAdWithPrice(String str, int price) {
        if (interstitialAd != null) {
            AdLogger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The competing price and str are passed to the SDK's loss notification, with 1 as the
            // middle argument.
            interstitialAd.sendLossNotification(price, 1, str);
        }
    }

    private void applyVideoOption() {
        // 0 keeps the SDK default; 1 mutes, any other value plays with sound
        if (interstitialAd != null && videoMutedType != 0) {
            // For example, videoMutedType 2 gives muted false, so video plays with sound both on
            // autoplay and on the detail page.
            boolean muted = videoMutedType == 1;
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
            interstitialAd.setVideoOption(videoOption);
        }
    }
}
