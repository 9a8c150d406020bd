/*
 * Loads one express draw-feed ad through the ad SDK, forwards its interaction callbacks to the
 * shared AdCallback listener, and attaches its rendered view to the container held in viewState.
 * prepareRequest builds the slot with buildAdSlot5, asks the SDK to load, keeps the first returned
 * ad in expressAd and starts rendering, so showAd has nothing to add until that load has finished.
 * getSlotId reuses the same slot builder to request a bidding token, and getBidReportData reads
 * bid data out of the loaded ad by reflection. destroy releases the ad and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressDrawFeedAd extends BaseCsjBiddingAdapter {
    /**
     * Holds the first ad of the latest successful load; it stays null before loading and after an
     * empty result, and is reset to null by destroy, which is why showAd and destroy check it.
     */
    public TTNativeExpressAd expressAd;

    public ExpressDrawFeedAd(Context context, BaseLoader baseLoader,
                             PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback listener,
                             AdViewState adViewState, String cacheKey) {
        super(context, baseLoader, positionConfigItem, listener, adViewState, cacheKey);
    }

    @Override
    public void prepareRequest() {
        long startTime = System.currentTimeMillis();
        // 构建参数
        AdSlot adSlot = buildAdSlot5();
        TTAdNative ttAdNative = createTTAdNative();
        // 加载广告数据
        ttAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure is reported twice: once as a single string joining the SDK code and
                // message, then through the generic error notification.
                notifyErrorWithMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyError();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as a failure, because there is no ad to keep or
                // render.
                if (list == null || list.size() == 0) {
                    notifyError();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618998L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first entry is kept; the slot asks for a single ad through
                // setAdCount(1).
                expressAd = list.get(0);
                // Bid details from the ad's media extra info go to the base adapter before
                // rendering starts, so they are in place before any render result is reported.
                handleBidExtras(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new DownloadTracker2());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618999L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdReady();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618999L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        notifyErrorWithMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        notifyError();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618999L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Success is reported to the listener only once rendering succeeds, not when
                    // the ad data arrives; a render failure goes down the same error path as a
                    // load error, while onAdShow maps to onAdReady and clicks to onAdClicked.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1705300618999L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Rendering starts only after the interaction listener is set, so the render
                // callbacks above are already attached when the result comes back.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618998L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getBidReportData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads one field of the loaded ad, then a field of that object, then calls a method on
        // the result, each by name through ReflectUtils; it relies on expressAd having been
        // loaded, and a missing field or method surfaces through the declared Throwable.
        JSONObject jsonObject = (JSONObject) ReflectUtils
                .reflect((Object) ReflectUtils
                        .reflect((Object) ReflectUtils.reflect(expressAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first; the SDK ad is then destroyed and the field cleared, so later
        // showAd or destroy calls skip it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is added only while it has no parent, so repeated showAd calls do not add it
        // again; Android rejects adding a view that already has a parent.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null
                && viewState != null && viewState.getContainer() != null) {
            viewState.getContainer().addView(expressAd.getExpressAdView());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        // Starts from the app screen size and switches to the container's size only when both
        // container dimensions are positive; for example, a container not yet laid out reports 0
        // by 0, so the screen size is used instead.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        if (viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // 容器尺寸有效时使用容器尺寸, 否则使用屏幕宽高
                if (width > 0 && height > 0) {
                    screenWidth = width;
                    screenHeight = height;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtils.pxToDp(screenWidth), DensityUtils.pxToDp(screenHeight))
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(1);
        // 设置竞价字段
        if (!TextUtils.isEmpty(adMarkup)) {
            // With a null or empty adMarkup the slot stays a plain request; otherwise the markup
            // is attached so the load is tied to that bid.
            builder.withBid(adMarkup);
        }
        // applyBuilderConfig runs after the defaults above, so anything it sets on the builder can
        // replace them.
        applyBuilderConfig(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        // The token comes from the same slot a real load would use, so it reflects the container
        // size and adMarkup current at the time of this call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619002L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
