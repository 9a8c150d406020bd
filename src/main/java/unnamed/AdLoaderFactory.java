/*
 * Maps an ad position's configured ad type to a concrete AdLoader for one ad source. createLoader
 * reads the source name from the BaseLoader and the numeric type from the position item. Only when
 * the source name equals a decoded constant does it switch on the type, and each case passes the
 * same six arguments to a different loader constructor. A type with no case, or a source name that
 * does not match, yields null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {
    /**
     * Every created loader receives the same context, source, position item, listener, view state
     * and position id, so the loaders differ only by class.
     */
    public static AdLoader createLoader(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem itemBean,
                                        AdCallback iAdListener, AdViewState adViewWrapper, String positionId) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // Null inputs become defaults here instead of failing: a null baseLoader gives an empty
        // source name, and a null itemBean gives type -1. Type -1 matches no case below, so the
        // method returns null.
        String apkName = baseLoader != null ? baseLoader.fetchValue() : "";
        int adType = itemBean != null ? itemBean.getAdType() : -1;
        // The switch runs only for this one source name; for any other name adLoader stays null.
        // Types 2 through 15 each have a case. Type 1, -1 and anything above 15 fall through and
        // also leave null.
        if (apkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 15: {
                    adLoader = new SplashAdSource(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 2: {
                    adLoader = new SplashAdLoader4(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 7: {
                    adLoader = new BaiduBannerAdLoader(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 14: {
                    adLoader = new FullScreenVideoAdAdapter(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 10: {
                    adLoader = new BaiduInterstitialAdapter(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 4: {
                    adLoader = new BaiduFeedAd(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 8: {
                    adLoader = new BaiduFeedAdLoader(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 13: {
                    adLoader = new BaiduFeedAdLoader2(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 12: {
                    adLoader = new BaiduFeedAd2(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 5: {
                    adLoader = new BaiduFeedAdLoader3(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 3: {
                    adLoader = new BaiduFeedAd3(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 6: {
                    adLoader = new RewardVideoAdSource2(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 11: {
                    adLoader = new RewardVideoAdProvider(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
                case 9: {
                    adLoader = new BaiduExpressAdLoader(context, baseLoader, itemBean, iAdListener, adViewWrapper, positionId);
                    break;
                }
            }
        }
        // Elapsed time is printed only when it exceeds the fixed threshold; the returned loader
        // does not depend on this check.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618300L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
