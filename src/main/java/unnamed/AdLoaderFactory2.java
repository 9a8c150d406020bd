/*
 * Picks a concrete AdLoader implementation from the config item's ad type, but only when the value
 * fetched from the given loader equals one fixed string. Otherwise, or when the type has no case,
 * it returns null. Every loader it builds receives the same six arguments unchanged, so only the
 * chosen class depends on the ad type.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 * 根据配置的广告类型创建对应的广告加载实现
 */
public class AdLoaderFactory2 {

    /**
     * Callers must handle a null result: a null nativeLoader, a null adItem, a non-matching
     * fetched value or an unlisted ad type all leave adLoader null.
     */
    public static AdLoader createAdLoader(Context context, BaseLoader nativeLoader, PositionConfigBean.PositionConfigItem adItem, AdCallback listener, AdViewState wrapper, String bidPrice) {
        long startTime = System.currentTimeMillis();
        // A null loader yields an empty string, so the equals call below has a non-null receiver
        // and cannot throw.
        String sdkType = nativeLoader != null ? nativeLoader.fetchValue() : "";
        // The fallback of -1 matches no case, so a null item always falls through to default and
        // returns null.
        int adFlag = adItem != null ? adItem.getAdType() : -1;
        AdLoader adLoader = null;
        if (sdkType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Each type number maps to one class; for example, type 10 builds a
            // RewardVideoAdapter, while a type such as 4 hits default and leaves the result null.
            switch (adFlag) {
                case 3:
                    adLoader = new NativeExpressAd(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 6:
                    adLoader = new NativeAdLoader(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 7:
                    adLoader = new SplashAdLoader2(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 8:
                    adLoader = new SplashAdLoader3(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 9:
                    adLoader = new InterstitialAdSource(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 10:
                    adLoader = new RewardVideoAdapter(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 11:
                    adLoader = new GdtBannerAd(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 12:
                    adLoader = new GdtUnifiedNativeAd(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 13:
                    adLoader = new GdtInterstitialAd(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 22:
                    adLoader = new FullScreenInterstitialAd(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                case 23:
                    adLoader = new RewardVideoAd2(context, nativeLoader, adItem, listener, wrapper, bidPrice);
                    break;
                default:
                    break;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
