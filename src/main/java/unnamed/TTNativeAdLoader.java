/*
 * Requests one native ad from TTAdSdk for codeId, optionally as a bid from adMarkup. It wraps the
 * first result as adBase before notifying adListener. The load request and the bidding token in
 * getSlotId both use the settings from buildAdSlot9. nativeAd stays null until a load succeeds, so
 * getBidReportData only works after a load succeeds. destroy releases nativeAd before the base
 * cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 穿山甲原生广告
 * </pre>
 */
@Deprecated
public class TTNativeAdLoader extends BaseCsjBiddingAdapter {

    public TTNativeAd nativeAd;

    public TTNativeAdLoader(Context context, BaseLoader loader, PositionConfigBean.PositionConfigItem config, AdCallback callback, AdViewState viewState, String slotId) {
        super(context, loader, config, callback, viewState, slotId);
    }

    @Override
    public void prepareRequest() {
        createTTAdNative().loadNativeAd(buildAdSlot9(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The loader is told of the failure first, and then the SDK code and message are
                // reported.
                notifyLoadFailed();
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A callback with no ads is handled the same way as an error.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1).
                nativeAd = ads.get(0);
                // Bid extras are read before the wrapper is built and the listener is notified.
                handleBidExtras(nativeAd.getMediaExtraInfo());
                adBase = new CsjNativeAdWrapper(nativeAd, adListener, TTNativeAdLoader.this);
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public Object getBidReportData() throws Throwable {
        // Reads the ad's extra data through the SDK's internal fields
        Object field = ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // A missing field or method at any step throws, and the throws clause passes that to the
        // caller.
        Object inner = ReflectUtils.reflect(field).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject result = (JSONObject) ReflectUtils.reflect(inner).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return result;
    }

    @Override
    public void destroy() {
        // If no ad has loaded, only the base cleanup runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        dismissView();
    }

    public final AdSlot buildAdSlot9() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // With markup present the request fetches the ad for that bid; otherwise it is a plain
        // load.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // The shared adapter settings are applied after the fixed values above.
        applyBuilderConfig(builder);
        return builder.build();
    }

    /**
     * 获取竞价 token
     *
     * @return 竞价 token
     */
    @Override
    public String getSlotId() {
        // Builds a fresh slot with the same settings used for loading.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), false, 2);
    }

}
