/*
 * Loads one bytedance express native ad, renders it, and later places the rendered view in the
 * caller's container. prepareRequest builds a slot sized to the container and starts the load. It
 * then takes the first returned ad, attaches an interaction listener and calls render. A
 * successful render stores the view and its pixel size and reports the ad as loaded. showAd reuses
 * that stored state to re-attach listeners and add the view inside a centered wrapper. destroy
 * releases the SDK ad, and getBidReportData reads bid data from the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdAdapter extends BaseCsjBiddingAdapter {

    /**
     * Set only when rendering succeeds, so after a render failure showAd adds no view.
     */
    public View adView;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Pixel sizes converted from the dp values given to onRenderSuccess; they stay 0 until then,
     * which makes showAd fall back to default layout params.
     */
    public int adWidth;
    public int adHeight;
    public TTNativeExpressAd expressAd;

    public NativeExpressAdAdapter(
        Context context,
        BaseLoader adItem,
        PositionConfigBean.PositionConfigItem configItem,
        AdCallback listener,
        AdViewState viewState,
        String adMarkup
    ) {
        super(context, adItem, configItem, listener, viewState, adMarkup);
    }

    @Override
    public void prepareRequest() {
        // The slot width comes from the container's current measured width, so a request made
        // before layout uses the 320 dp default.
        AdSlot adSlot = buildAdSlot10();
        TTAdNative adNative = createTTAdNative();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AdLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                destroyAfterLoadError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list is torn down like a failed load, but no error code is
                // reported.
                if (list == null || list.isEmpty()) {
                    destroyAfterLoadError();
                    return;
                }
                AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used, matching the slot's ad count of 1.
                expressAd = list.get(0);
                handleBidExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new DownloadTracker2());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdReady();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        AdLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        // A render failure is reported and torn down like a load failure, so
                        // onAdLoaded is never called for this ad.
                        destroyAfterLoadError();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adWidth = DensityUtils.dpToPx(width);
                        adHeight = DensityUtils.dpToPx(height);
                        AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The listener is installed before render so that the render result reaches
                // onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    // Reads a JSONObject out of the SDK ad's internal objects by reflection.
    @Override
    public Object getBidReportData() throws Throwable {
        // Null before a successful load and after destroy.
        if (expressAd == null) {
            return null;
        }
        // Reads one field of the ad, then a field of that object, then calls a method on it and
        // casts the result. Any failing step throws out of this method, and a result that is not a
        // JSONObject throws ClassCastException.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
            .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get())
            .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get())
            .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .get();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field makes later getBidReportData calls return null and makes showAd
            // skip the listener setup.
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (activity == null) {
            AdLogger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (expressAd != null) {
            // Listeners are set again on each show, reusing the interactionListener created at
            // load time. The dislike callback needs the activity, so it can only be set here.
            expressAd.setDownloadListener(new DownloadTracker2());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int index, String reason, boolean checked) {
                    // Reads the field once into a local because destroy may set it to null.
                    TTNativeExpressAd ad = expressAd;
                    if (ad != null) {
                        ViewUtils.removeFromParent(ad.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // The null-parent check means a repeated showAd does nothing once the view is attached.
        if (adView != null && adView.getParent() == null
            && viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the wrapper spans the container's
            // width and wraps its height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
            FrameLayout layout = new FrameLayout(activity);
            params.gravity = Gravity.CENTER;
            container.addView(layout, params);
            // When the rendered size is known, the ad gets exactly that pixel size and is centered
            // in the wrapper.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                adParams.gravity = Gravity.CENTER;
                layout.addView(adView, adParams);
            } else {
                layout.addView(adView);
            }
        }
    }

    public final AdSlot buildAdSlot10() {
        int layoutWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // For example, a 1080 px wide container with 24 px padding on each side leaves 1032
            // px, which is converted to dp.
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                layoutWidth = DensityUtils.pxToDp(width);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(slotId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(layoutWidth, 0)
            .setImageAcceptedSize(640, 320);
        // A non-empty markup turns the request into a load of that bid response.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Applied after the fixed settings and just before build.
        applyBuilderConfig(builder);
        return builder.build();
    }

    @Override
    public String getSlotId() {
        // Returns an SDK bidding token instead of the raw slot id. It builds a fresh slot on each
        // call, so the token reflects the container width at the time of the call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), true, 5);
    }

}
