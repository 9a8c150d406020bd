/*
 * Loads one feed ad through the ByteDance ad SDK for a bidding placement, wraps it for the shared
 * ad callback, and releases it on teardown. prepareRequest builds a slot with buildAdSlot and
 * passes it to the SDK's asynchronous feed loader. The listener then either falls through to the
 * next source with loadNext, or stores the first ad in feedAd and adBase before signalling
 * onAdLoaded. getSlotId builds the same kind of slot to ask the SDK for a bidding token.
 * getBidReportData reads data out of feedAd, so it needs a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleFeedAdLoader extends BaseCsjBiddingAdapter {
    public TTFeedAd feedAd;
    public PangleFeedAdLoader(Context context , BaseLoader loader , PositionConfigBean.PositionConfigItem configItem , AdCallback listener , AdViewState viewState , String adMarkup) {
        super(context , loader, configItem, listener, viewState, adMarkup);
        // Set here so that buildAdSlot adds render control to every slot this loader builds,
        // unless the flag is cleared later.
        renderControlEnabled = true;
    }

    @Override
    public void prepareRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative mTTAdNative = createTTAdNative();
        // The load is asynchronous, so prepareRequest returns before either callback below runs.
        mTTAdNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // On failure the next source is started first, then the code and message are
                // reported as one joined string.
                loadNext();
                reportError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300619002L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // A null or empty result counts as a failure. The next source is tried, but
                // nothing is reported and adListener is not told.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1705300619002L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept. The slot asks for a count of one, so a longer list is
                // not expected.
                feedAd = list.get(0);
                adBase = new CsjNativeAdWrapper(feedAd, adListener, PangleFeedAdLoader.this);
                // Bid extras come from the same ad that was stored, so feedAd and adBase stay
                // consistent with the bid data.
                handleBidExtras(list.get(0).getMediaExtraInfo());
                // adListener may be null. The ad is still stored and wrapped, so it can be used or
                // destroyed later.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300619002L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619039L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Requests one ad with images accepted at 640 by 320, deep links supported and orientation
        // 1.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())//用户id
                .setMediaExtra(getMediaExtra())//附加参数
                .setOrientation(1);
        // The inherited builder setup runs before render control and bid markup are added, so
        // those two settings are applied on top of it.
        applyBuilderConfig(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty treats null as empty, so a missing or empty adMarkup gives a plain
        // request without bid data.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619039L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public Object getBidReportData() throws Throwable {
        // Needs feedAd from a successful load. With no loaded ad, or any failing step in the
        // reflective chain, the error reaches the caller as a Throwable.
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three nested internal fields of the loaded ad and calls a method returning its JSON data
        JSONObject extraInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619039L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // A fresh slot is built on each call, so the token reflects the current codeId,
        // render-control flag and adMarkup.
        String biddingToken = ttAdManager.getBiddingToken(buildAdSlot(), false, 5);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619039L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base teardown runs first. Then the SDK ad is destroyed and set to null, so a
        // repeated destroy skips it.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619039L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // No rendering happens here; showing only calls the inherited dismissView.
        dismissView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619039L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
