/*
 * Adapts a native express ad from the com.qq.e ads SDK to the loader's ad-source lifecycle.
 * prepareRequest builds a listener, sizes the ad to the container's inner width and requests one
 * ad. On a fill, the listener keeps the first returned view in adView, reports its price and extra
 * info, and marks the source loaded; on no fill it moves to the next source. showAd later renders
 * that stored view into the container, and the bidding methods send win or loss notices through
 * the same view, so adView is the state every later step shares.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAd extends RewardVideoAdSource {
    public NativeExpressAd(Context context, BaseLoader loader, PositionConfigBean.PositionConfigItem position, AdCallback callback, AdViewState viewState, String logTag) {
        super(context, loader, position, callback, viewState, logTag);
    }

    @Override
    public void prepareRequest() {
        // Only load, exposure, click and close reach AdCallback; render success, render failure
        // and leaving the app are just logged.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like a no-fill, so loading continues with the
                // next source instead of stalling.
                if (list == null || list.isEmpty()) {
                    fallbackToNext();
                } else {
                    // loadAD(1) below asks for a single ad, so only the first element is kept.
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    if (adData != null) {
                        // The price is reported only when the view carries bound data; otherwise
                        // bidding gets no eCPM from this source.
                        reportPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    applyExtraParams(adView.getExtraInfo());
                    adLoaded = true;
                    if (callback != null) {
                        callback.onAdLoaded();
                    }
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    // onAdReady is driven by exposure, not by loading, so it fires only once the
                    // ad is actually on screen.
                    callback.onAdReady();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Tracking is fired and the fallback started before the error text is built from
                // adError.
                fireTrackingUrl("", 0, 3);
                fallbackToNext();
                reportError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };

        ContextWrapper activity = getActivity();
        // The activity from getActivity is preferred when present; otherwise the constructor's
        // context is used.
        Context ctx = activity != null ? activity : context;

        // 320 dp is kept when there is no container or it has no positive inner width yet, as
        // before layout. Example: a 1080 px container with 30 px padding on each side leaves 1020
        // px, which px2dp turns into 340 dp at density 3.
        int dpWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                dpWidth = SizeUtils.px2dp(width);
            }
        }

        NativeExpressAD ad;
        // The positionId argument is passed only when it is non-empty; otherwise the shorter
        // constructor is used.
        if (TextUtils.isEmpty(positionId)) {
            ad = new NativeExpressAD(ctx, new ADSize(dpWidth, ADSize.AUTO_HEIGHT), placementId, listener);
        } else {
            ad = new NativeExpressAD(ctx, new ADSize(dpWidth, ADSize.AUTO_HEIGHT), placementId, listener, positionId);
        }
        // Video ads autoplay only on Wi-Fi and start muted.
        VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build();
        ad.setVideoOption(option);
        ad.loadAD(1);
    }

    @Override
    public void notifyWinPrice() {
        if (adView != null) {
            // floorPrice is sent as this source's winning price.
            adView.sendWinNotification(floorPrice);
        }
    }

    @Override
    public Object getRawResult() throws Throwable {
        return getRawAdJson();
    }

    @Override
    public boolean isAdValid() {
        // Returns true in every case, whether or not an ad has loaded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // 如果广告已经展示过，那么不能进行展示
        if (adView == null || adView.getParent() != null) {
            return;
        }
        // Without a container nothing is rendered or attached, and the call has no effect.
        ViewGroup container = viewState != null ? viewState.getContainer() : null;
        if (container != null) {
            adView.render();
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A wrapper FrameLayout spans the container's width and wraps its height, and the ad
            // is centred inside it.
            FrameLayout containerLayout = new FrameLayout(activity);
            lp1.gravity = Gravity.CENTER;
            container.addView(containerLayout, lp1);
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.gravity = Gravity.CENTER;
            containerLayout.addView(adView, lp2);
            // 注册移除监听器
            RemoveListenerHelper.attachRemoveListener(containerLayout, adView, () -> {
                destroyAdView();
            });
        }
    }

    private void destroyAdView() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void loadAdWithPrice(String winnerAdnId, int secondPrice) {
        if (adView != null) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().fetchValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            // The second price and the winner's id are forwarded with the SDK's loss notice;
            // nothing is sent if no ad loaded.
            adView.sendLossNotification(secondPrice, 1, winnerAdnId);
        }
    }

    // Walks the SDK's internal objects by reflection down to the raw ad JSON.
    public JSONObject getRawAdJson() throws Throwable {
        // Each step reads one named field, and the last two look it up on the superclass of the
        // runtime class, so a null at any step throws here.
        Object delegate = ReflectionUtil.getFieldValue(adView, adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerDelegate = ReflectionUtil.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dataHolder = ReflectionUtil.getFieldValue(innerDelegate, innerDelegate.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtil.getFieldValue(dataHolder, dataHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Assigned only in onADLoaded and null until then; showAd, the bid notices and getRawAdJson
     * all read it.
     */
    private NativeExpressADView adView;
}
