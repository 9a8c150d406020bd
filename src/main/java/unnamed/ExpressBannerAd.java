/*
 * Requests one express banner ad through TTAdNative, renders it, and places its view into the
 * container held by viewState. prepareRequest builds an AdSlot with createAdSlot and asks for a
 * banner. The load callback keeps the first ad, installs a download tracker and an interaction
 * listener, then calls render. A render success reports onAdLoaded, and a load error, an empty
 * result or a render failure all end in notifyLoadFailed. showAd works only after that callback
 * has filled expressAd: it reattaches the listeners and a dislike callback, then adds the view.
 * destroy releases the ad, getSlotId returns a bidding token for the same slot, and
 * getBidReportData pulls a JSONObject out of the ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * adId, listener, viewState, slotCodeId and adMarkup are used here but not declared, so they come
 * from the superclass chain; this class adds only the loaded ad, its listener and a few flags.
 */
public class ExpressBannerAd extends BaseCsjBiddingAdapter {
    /**
     * Cleared to false in onAdShow through setShowing.
     */
    public boolean showing;
    /**
     * Cleared to false in onAdShow through setReady, together with showing.
     */
    public boolean ready;

    /**
     * Holds the first ad of a successful load. It is null before the load callback fills it and
     * again after destroy, and showAd and the dislike callback both check for null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Built in the load callback and kept so showAd can set it on the ad again just before the
     * view is attached.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;
    /**
     * Passed as the accepted express height in createAdSlot, while the width comes from the
     * container; it stays 0 unless the public field is set from outside.
     */
    public int expressHeight = 0;

    /**
     * All state lives in the superclass; expressAd stays null until the load callback of
     * prepareRequest fires.
     */
    public ExpressBannerAd(Context context, BaseLoader adItem, PositionConfigBean.PositionConfigItem adPositionConfigItem, AdCallback listener, AdViewState callback, String channelId) {
        super(context, adItem, adPositionConfigItem, listener, callback, channelId);
    }

    // Static accessors used by the anonymous listeners below.
    public static void handleRenderFail(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        // A render failure goes through the same notifyLoadFailed call as handleLoadFail, so the
        // two are told apart only by the log line in onRenderFail.
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleLoadErrorMessage(ExpressBannerAd adapter, String message) {
        long start = System.currentTimeMillis();
        // onError calls this before handleLoadFail, so the stored message is already in place when
        // the failure is reported.
        adapter.setLoadFailMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdIdOnRenderFail(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        String adId = adapter.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * The listener getters are used in pairs: one read checks listener for null, a second read
     * fetches it for the call. Both read the same field, so the check holds only if listener is
     * not replaced between the two reads.
     */
    public static AdCallback getListenerOnRender(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        AdCallback listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdIdOnShow(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        String adId = adapter.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static void handleLoadFail(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdIdOnRenderSuccess(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        String adId = adapter.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static AdCallback getListenerOnRenderNotify(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        AdCallback listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdIdOnClick(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        String adId = adapter.adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    public static AdCallback getListenerOnClose(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        AdCallback listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback getListenerOnClick(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        AdCallback listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback getListenerOnCloseCheck(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        AdCallback listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the value passed in, not the previous value of the field.
     */
    public static boolean setShowing(ExpressBannerAd adapter, boolean showing) {
        long start = System.currentTimeMillis();
        adapter.showing = showing;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    /**
     * Like setShowing, this returns the argument rather than the old flag.
     */
    public static boolean setReady(ExpressBannerAd adapter, boolean ready) {
        long start = System.currentTimeMillis();
        adapter.ready = ready;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public static AdCallback getListenerOnShow(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        AdCallback listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback getListenerOnClickCheck(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        AdCallback listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback getListenerOnShowCheck(ExpressBannerAd adapter) {
        long start = System.currentTimeMillis();
        AdCallback listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public final AdSlot createAdSlot() {
        long start = System.currentTimeMillis();
        // 320 dp is the fallback when there is no container or the container has no usable width,
        // for example when it has not been laid out yet and getWidth returns 0.
        int width = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup containerView = viewState.getContainer();
            // Uses the content width inside the padding. For example, a 1080 px container with 24
            // px padding at the start and at the end gives 1032 px, which pxToDp then converts to
            // dp for the slot.
            int containerViewWidth = containerView.getWidth() - containerView.getPaddingStart() - containerView.getPaddingEnd();
            // If the padding is at least as wide as the view, the result is zero or negative and
            // the 320 default stays.
            if (containerViewWidth > 0) {
                width = DensityUtils.pxToDp(containerViewWidth);
            }
        }
        // Asks for exactly one ad with deep links allowed, an express size of the computed width
        // by expressHeight, and an image size of 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(slotCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty treats null as empty, so a missing bid markup and an empty one both
        // leave the slot as a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // 更新广告配置
        applyBuilderConfig(builder);
        // build runs after applyBuilderConfig, so anything that call sets on the builder,
        // including a change to the sizes above, reaches the slot.
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void prepareRequest() {
        long start = System.currentTimeMillis();
        // A fresh slot is built on each request, so the width reflects the container's size at
        // request time.
        AdSlot adSlot = createAdSlot();
        TTAdNative ttAdNative = createTTAdNative();
        // The load is asynchronous: prepareRequest returns at once, and the result arrives later
        // through onError or onNativeExpressAdLoad.
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                // The failure message joins the numeric error code, a separator and the SDK
                // message, and it is stored before the failure is reported.
                handleLoadErrorMessage(ExpressBannerAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadFail(ExpressBannerAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300619012L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty result counts as a load failure, but no failure message is
                // stored in this path.
                if (list == null || list.size() == 0) {
                    handleLoadFail(ExpressBannerAd.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300619012L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the setAdCount(1) request.
                expressAd = list.get(0);
                // The ad's media extra info goes to handleBidExtras before rendering starts.
                handleBidExtras(expressAd.getMediaExtraInfo());
                //设置下载监听器
                expressAd.setDownloadListener(new DownloadTracker2());
                // Kept in a field rather than passed inline so that showAd can set the same
                // listener again.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long start = System.currentTimeMillis();
                        // The click is forwarded to listener only when one is set, and it is
                        // logged in both cases.
                        if (getListenerOnClickCheck(ExpressBannerAd.this) != null) {
                            getListenerOnClick(ExpressBannerAd.this).onAdClicked();
                        }
                        AdLogger.info(getAdIdOnClick(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300619010L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long start = System.currentTimeMillis();
                        // When the ad is shown, both flags are cleared and the listener receives
                        // onAdReady, not a shown event.
                        setReady(ExpressBannerAd.this, false);
                        setShowing(ExpressBannerAd.this, false);
                        if (getListenerOnShowCheck(ExpressBannerAd.this) != null) {
                            getListenerOnShow(ExpressBannerAd.this).onAdReady();
                        }
                        AdLogger.info(getAdIdOnShow(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300619010L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long start = System.currentTimeMillis();
                        // A render failure ends the load as failed even though the ad itself
                        // arrived, and it is logged at error level.
                        handleRenderFail(ExpressBannerAd.this);
                        AdLogger.error(getAdIdOnRenderFail(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300619010L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long start = System.currentTimeMillis();
                        // Callers learn that the ad is loaded only here, after rendering succeeds,
                        // not when the load callback delivers the ad.
                        if (getListenerOnRender(ExpressBannerAd.this) != null) {
                            getListenerOnRenderNotify(ExpressBannerAd.this).onAdLoaded();
                        }
                        AdLogger.info(getAdIdOnRenderSuccess(ExpressBannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300619010L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener has to be set before render, because render reports its success or
                // failure through it.
                expressAd.setExpressInteractionListener(expressInteractionListener);
                //调用render开始渲染广告
                expressAd.render();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300619012L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Nothing happens unless an ad has loaded and its view has no parent. A second showAd
        // while the view is still attached is a no-op, which avoids adding a child that already
        // has a parent, something Android's addView refuses.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            // Without a container the call returns quietly, and no callback tells the caller that
            // nothing was shown.
            if (viewState != null && viewState.getContainer() != null) {
                // Each show installs a new DownloadTracker2 in place of the one set at load time.
                expressAd.setDownloadListener(new DownloadTracker2());
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // The dislike callback is bound to the activity passed to this call.
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long start = System.currentTimeMillis();
                        // Detaching the view means a later showAd passes the parent check again
                        // and can reattach the same ad.
                        if (expressAd != null) {
                            ViewUtils.removeFromParent(expressAd.getExpressAdView());
                        }
                        // The close is reported only after the view has been removed.
                        if (getListenerOnCloseCheck(ExpressBannerAd.this) != null) {
                            getListenerOnClose(ExpressBannerAd.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300619030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the dislike dialog leaves the ad in place and reports
                        // nothing.
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300619030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onShow() {
                        // Showing the dislike dialog is not reported to listener.
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1705300619030L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The view is added last, after every listener is in place, so no early event is
                // missed.
                viewState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getBidReportData() throws Throwable {
        long start = System.currentTimeMillis();
        // Walks the ad by reflection: it reads one field of expressAd, then a field of that value,
        // then calls a method on the result and casts it to JSONObject. The names come from
        // StringDecoder. A null expressAd, a missing member or a result that is not a JSONObject
        // ends in an exception that goes to the caller through throws Throwable.
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The superclass cleanup runs first. The ad is then destroyed and set to null, so a later
        // showAd does nothing, and a later prepareRequest loads a new ad.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSlotId() {
        long start = System.currentTimeMillis();
        // Returns a bidding token from the ad manager rather than the slot code id. The token is
        // built from a new AdSlot, so it carries the current container width and any bid markup.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }
}
