/*
 * Requests one express interstitial ad from the TTAdNative SDK, renders it, and later shows it on
 * an Activity, passing SDK events on to the shared adCallback. prepareRequest builds the slot with
 * buildAdSlot6. On load it stores the first ad in expressAd and its listener in
 * interactionListener, and showAd reuses both, so showAd does nothing until a load has succeeded.
 * getSlotId builds the same slot to fetch a bidding token, and getBidReportData reads bid data out
 * of the loaded ad. destroy releases the ad and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressFeedAd extends BaseCsjBiddingAdapter {

    /**
     * Copied from the position config, and chooses the express view height in buildAdSlot6.
     */
    public int adStyle;

    public ExpressFeedAd(Context context,
                         BaseLoader baseLoader,
                         PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdCallback callback,
                         AdViewState adViewState,
                         String appId) {
        super(context, baseLoader, positionConfigItem, callback, adViewState, appId);
        adStyle = positionConfigItem.getAdStyle();
    }


    /**
     * Stays null until onNativeExpressAdLoad receives a non-empty list, and destroy sets it back
     * to null; showAd and getBidReportData both depend on it.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Kept so that showAd can attach the same callbacks again before display.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    @Override
    public void prepareRequest() {
        AdSlot slot = buildAdSlot6();
        TTAdNative ttAdNative = createTTAdNative();
        // Loading is asynchronous, so results arrive only through these listener callbacks.
        ttAdNative.loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The code and message are joined into one string for the report, and the load is
                // then marked failed.
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as a failed load, the same as onError.
                if (list == null || list.size() == 0) {
                    handleLoadError();
                    return;
                }
                // Only the first ad is used, since the slot asks for a count of 1.
                expressAd = list.get(0);

                handleBidExtras(expressAd.getMediaExtraInfo());
                // 设置下载监听
                expressAd.setDownloadListener(new DownloadTracker2());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adCallback != null) {
                            adCallback.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Showing is reported as onAdReady, not as a load signal.
                        if (adCallback != null) {
                            adCallback.onAdReady();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure goes through the load-error path, so the caller sees a
                        // failure even though the SDK returned an ad.
                        handleLoadError();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded fires only after rendering succeeds, not when the SDK
                        // delivers the ad, so "loaded" means it can be displayed.
                        if (adCallback != null) {
                            adCallback.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // render reports back through onRenderSuccess or onRenderFail, so the listener
                // must be set before this call.
                expressAd.render();
            }
        });
    }

    public final AdSlot buildAdSlot6() {
        // 创建广告请求参数AdSlot
        AdSlot.Builder builder =
                new AdSlot.Builder()
                        .setCodeId(codeId) //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量为1
                        .setExpressViewAcceptedSize(350, 0)
                        //期望模板广告view的size,单位dp
                        .setImageAcceptedSize(640, 320);

        // The default 350x0 size is replaced only for styles 52 to 54; for example, adStyle 53
        // gives 350x525, and any other style keeps 350x0.
        switch (adStyle) {
            case 54:
                builder.setExpressViewAcceptedSize(350, 232);
                break;
            case 53:
                builder.setExpressViewAcceptedSize(350, 525);
                break;
            case 52:
                builder.setExpressViewAcceptedSize(350, 350);
                break;

        }
        // A non-empty adMarkup is a bid response, and withBid makes the load use it; otherwise a
        // plain request is built.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // 由父类补充更多参数
        applyBuilderConfig(builder);
        return builder.build();
    }

    /**
     * Builds the token from a slot made the same way as the load request, so the current adStyle
     * and adMarkup affect it.
     */
    @Override
    public String getSlotId() {
        //获取bid请求的参数
        String buyerId = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 2);
        return buyerId;
    }



    /**
     * Reads a declared field of the loaded ad, calls a no-argument method on its value and casts
     * the result to JSONObject; a null expressAd, a missing member or a wrong type throws to the
     * caller.
     */
    @Override
    public Object getBidReportData() throws Throwable {
        // 通过反射读取广告内部的 JSON 数据
        Field declaredField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Required because getDeclaredField can return a non-public field.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(expressAd);
        JSONObject json = (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]).invoke(obj);
        return json;
    }

    @Override
    public void destroy() {
        // The null check makes repeated destroy calls harmless.
        super.destroy();
        // 释放资源
        if (expressAd != null) {
            expressAd.destroy();
            // After this, showAd does nothing.
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (expressAd != null && activity != null) {
            // 设置下载监听
            expressAd.setDownloadListener(new DownloadTracker2());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }
}
