/*
 * Loads one draw-feed video ad through the TTAdNative SDK and adapts it to the loader's bidding,
 * view and lifecycle hooks. prepareRequest starts an asynchronous load using buildAdSlot(). The
 * listener either stores the first returned ad in drawFeedAd, wraps it as adBase and tells
 * adListener, or resets state and reports a failure. getBidReportData, showAd and destroy all act
 * on that stored drawFeedAd, so they depend on a load having succeeded first. getSlotId returns a
 * fresh SDK bidding token built from the same slot as the load request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends BaseCsjBiddingAdapter {
    /**
     * Assigned only in onDrawFeedAdLoad and read by getBidReportData, showAd and destroy; it stays
     * null until a non-empty load arrives.
     */
    public TTDrawFeedAd drawFeedAd;
    public DrawFeedAdLoader(Context context, BaseLoader loadResult, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback loadCallback, AdViewState viewState, String slotId) {
        super(context, loadResult, positionConfigItem, loadCallback, viewState, slotId);
    }


    @Override
    public void prepareRequest() {
        long startTime = System.currentTimeMillis();
        // Returns as soon as the request is issued, and the outcome arrives later on one of the
        // two listener callbacks.
        createTTAdNative()
                .loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
                    @Override
                    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                        long callbackStart = System.currentTimeMillis();
                        // Only the first ad of the list is used; a null or empty list falls
                        // through to the failure path below.
                        if (list != null && list.size() > 0) {
                            drawFeedAd = list.get(0);
                            // Bid extras are read from the SDK's media extra info before adBase is
                            // built and onAdLoaded is fired.
                            handleBidExtras(drawFeedAd.getMediaExtraInfo());
                            drawFeedAd.setCanInterruptVideoPlay(true);
                            // The wrapper shares this loader's adListener and keeps a reference
                            // back to the loader.
                            adBase = new CsjNativeAdWrapper(drawFeedAd, adListener, DrawFeedAdLoader.this);
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                            long loadedElapsed = System.currentTimeMillis() - callbackStart;
                    if(loadedElapsed > 1705300619022l) {
                    System.out.println(loadedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                            // Ends the success path so the failure handling below runs only for a
                            // null or empty list.
                            return;
                        }

                        // State is reset before the failure is reported, so listeners reacting to
                        // the failure see the cleared state.
                        resetState();
                        notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long emptyElapsed = System.currentTimeMillis() - callbackStart;
                    if(emptyElapsed > 1705300619022l) {
                    System.out.println(emptyElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    }

                    @Override
                    public void onError(int i, String s) {
                        long errorStart = System.currentTimeMillis();
                        resetState();
                        // The failure message is built as the SDK error code followed by a
                        // separator and then the SDK's message text.
                        notifyLoadFailed(
                                i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                        );
                        Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                    if(errorElapsed > 1705300619022l) {
                    System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1705300619005l) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    // Reads a JSON object from the wrapped SDK ad via reflection.
    @Override
    public Object getBidReportData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two fields deep from the SDK ad object and then invokes a method on the inner
        // object, whose result is returned as a JSONObject; any missing member makes ReflectUtils
        // throw, which propagates out of this method.
        Object reflectUtils = ReflectUtils
                .reflect(drawFeedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        reflectUtils = ReflectUtils
                .reflect(reflectUtils)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject extraJson = ReflectUtils
                .reflect(reflectUtils)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1705300619005l) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
                return extraJson;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check lets destroy run even when no ad was ever loaded; the SDK ad is released
        // before the base class's cleanup.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1705300619005l) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Requires a prior successful load, because drawFeedAd is dereferenced whenever an
        // activity is given; a null activity skips binding the activity for app downloads.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        dismissView();
        long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1705300619005l) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    @Override
    public AdView2 wrapLoadListener(AdView2 adView) {
        long startTime = System.currentTimeMillis();
        // The base class's view is kept when it is already an AdBannerRender, or when there is no
        // container to render into.
        adView = super.wrapLoadListener(adView);
        if (adView instanceof AdBannerRender) {
            long wrappedElapsed = System.currentTimeMillis() - startTime;
    if(wrappedElapsed > 1705300619005l) {
    System.out.println(wrappedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
                return adView;
        }
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (null == container) {
            long noContainerElapsed = System.currentTimeMillis() - startTime;
    if(noContainerElapsed > 1705300619005l) {
    System.out.println(noContainerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
            return adView;
        }
        // Otherwise the base class's view is discarded and replaced by a banner renderer attached
        // to the container.
        adView = new AdBannerRender(context, container);
        // Styling is optional: null image sizes leave the default gradient, and an ad style of 0
        // leaves the button text colour unchanged.
        if (viewState.getImageSizes() != null) {
            ((AdBannerRender) adView).setGradientColors(viewState.getImageSizes());
        }
        if (viewState.getAdStyle() != 0) {
            ((AdBannerRender) adView).setButtonTextColor(viewState.getAdStyle());
        }
        long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1705300619005l) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
                return adView;
    }

    @Override
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        // A new slot is built on every call, so the token reflects the current slot settings
        // rather than the one used by the last load.
        String biddingToken = TTAdSdk
                .getAdManager()
                .getBiddingToken(buildAdSlot(), false, 9);
        long elapsed = System.currentTimeMillis() - startTime;
    if(elapsed > 1705300619005l) {
    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return biddingToken;
    }


}
