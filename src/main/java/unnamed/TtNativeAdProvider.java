/*
 * Loads one native ad through the ByteDance open ad SDK as a bidding adapter and feeds it into the
 * base adapter's flow. prepareRequest builds a slot with buildAdSlot7 and gives the SDK a
 * listener. On an error or an empty result, the listener moves on with loadNext and reports the
 * message. On success it keeps the first ad, passes its media extras to handleBidExtras, stores it
 * wrapped as the adapter's adBase and tells the callback it loaded. The static helpers let that
 * listener reach the instance's fields and methods, getSlotId and getBidReportData serve bidding,
 * and destroy releases the loaded ad before the parent.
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

public class TtNativeAdProvider extends BaseCsjBiddingAdapter {
    /**
     * Null until onNativeAdLoad succeeds; getBidReportData and destroy read it, and destroy checks
     * for null.
     */
    public TTNativeAd nativeAd;

    public TtNativeAdProvider(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback listener, AdViewState adViewState, String adUnitId) {
        super(context, baseLoader, configItem, listener, adViewState, adUnitId);
    }

    @Override
    public void prepareRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same slot builder also feeds getSlotId, so both describe the same request.
        AdSlot slot = buildAdSlot7();
        TTAdNative adNative = createTTAdNative();

        adNative.loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // loadNext runs before the error is reported. The report is the code and message
                // joined by a decoded separator.
                resetStateAndReport(TtNativeAdProvider.this);
                notifyErrorFromCallback(TtNativeAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300618999L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failure and follows the same
                // loadNext-then-report order as onError.
                if (list == null || list.isEmpty()) {
                    resetStateOnFailure(TtNativeAdProvider.this);
                    notifyLoadFailed(TtNativeAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1705300619000L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The slot asks for one ad, so only the first element is used.
                nativeAd = list.get(0);
                // Bid details from the ad's media extras are handled before the wrapper is built
                // and the callback fires.
                handleBidExtras(nativeAd.getMediaExtraInfo());
                // The wrapper receives the adapter's callback and this adapter, and is stored as
                // adBase through setNativeData.
                setNativeData(TtNativeAdProvider.this, new CsjNativeAdWrapper(nativeAd, getListenerForAdapter(TtNativeAdProvider.this), TtNativeAdProvider.this));
                Logger.info(getAdUnitId(TtNativeAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded is sent only when a callback is present; both helpers here read the
                // same listener field.
                if (getAdListener(TtNativeAdProvider.this) != null) {
                    getListenerForNotify(TtNativeAdProvider.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1705300619000L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getBidReportData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks two fields inside the loaded ad by reflection, calls a method on the innermost
        // object and casts its result to JSONObject. A missing field or method, or a result of
        // another type, ends in an exception that the throws clause lets through. It depends on a
        // prior successful load having set nativeAd.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Releases the SDK ad before the parent's own cleanup; this is skipped when nothing was
        // loaded.
        if (nativeAd != null) nativeAd.destroy();
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Showing only calls dismissView; no rendering happens here.
        dismissView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final AdSlot buildAdSlot7() {
        long currentTimeMillis = System.currentTimeMillis();
        // Slot defaults are deep links allowed, images accepted at 600 by 257, native type 1 and
        // one ad per request.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(slotId)
                .setSupportDeepLink(true).setImageAcceptedSize(600, 257)
                .setNativeAdType(1).setAdCount(1);
        // withBid is set only when adMarkup is neither null nor empty.
        if (!TextUtils.isEmpty(adMarkup)) builder.withBid(adMarkup);
        // applyBuilderConfig runs after the defaults and before build, so whatever it sets goes
        // into the built slot.
        applyBuilderConfig(builder);
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the SDK's bidding token for the slot from buildAdSlot7, not the slotId field.
        // That slot includes withBid whenever adMarkup is set.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    // 最小化封装的静态方法
    public static String getAdUnitId(TtNativeAdProvider instance) {
        long currentTimeMillis = System.currentTimeMillis();
        String adUnitId = instance.adUnitId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static AdCallback getListenerForAdapter(TtNativeAdProvider instance) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the same listener field as getListenerForNotify and getAdListener; this value is
        // passed into the wrapper.
        AdCallback listener = instance.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdCallback getListenerForNotify(TtNativeAdProvider instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback listener = instance.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void notifyLoadFailed(TtNativeAdProvider instance, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Has the same effect as notifyErrorFromCallback: the message goes to reportError.
        instance.reportError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyErrorFromCallback(TtNativeAdProvider instance, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.reportError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619022L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetStateOnFailure(TtNativeAdProvider instance) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both reset helpers just call loadNext; neither clears nativeAd.
        instance.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619022L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetStateAndReport(TtNativeAdProvider instance) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619022L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdBase setNativeData(TtNativeAdProvider instance, AdBase data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites any earlier adBase and returns the same object it was given.
        instance.adBase = data;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static AdCallback getAdListener(TtNativeAdProvider instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback listener = instance.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1705300619023L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
