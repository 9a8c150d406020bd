/*
 * Picks an ad loader for one slot from the SDK name reported by the passed base loader and the ad
 * type in the position config item. The name must pass a case-insensitive check and then a
 * case-sensitive one against a decoded name before the type code is looked up. Each recognised
 * code builds a different loader class, and all of them get the same six arguments. Unknown codes
 * or a rejected name give null. Every path logs under a key built from the slot id and times
 * itself from entry to return.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(Context context, BaseLoader csjSdkLoader, PositionConfigBean.PositionConfigItem item, AdCallback l, AdViewState viewParent, String slotId) {
        long tem;
        tem = System.currentTimeMillis();
        AdLoader loader = null;

        // These defaults stand when the base loader or the item is null. The type -1 matches no
        // case, so a null item always ends with a null loader.
        String sdkName = "";
        if (csjSdkLoader != null) {
            sdkName = csjSdkLoader.fetchValue();
        }
        int mAdType = -1;
        if (item != null) {
            mAdType = item.getAdType();
        }

        // Built once from the slot id and used as the tag for every log line in this call, so all
        // messages for one request share it.
        String logKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{});

        Logger.info(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdType);


        // Case-insensitive gate. Any other SDK name logs an error, prints the timing if it is over
        // the threshold, and returns null before the switch is reached.
        if (!sdkName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long tem5;
            tem5 = System.currentTimeMillis() - tem;
            // Elapsed milliseconds since entry are printed only when they exceed this fixed
            // threshold. The return value does not depend on it.
            if (tem5 > 1705300619001L) {
                System.out.println(tem5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        if (csjSdkLoader != null) {
            sdkName = csjSdkLoader.fetchValue();
        }
        if (item != null) {
            mAdType = item.getAdType();
        }
        if (sdkName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Eighteen type codes map to loaders. For example, a type of 7 builds a
            // SplashAdWrapper and a type of 25 builds a FullScreenVideoAdapter3. Codes not listed,
            // such as 3 or 24, reach default and leave loader null.
            switch (mAdType) {
                case 1:
                    loader = new TokenAdLoader(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 2:
                    loader = new RewardVideoAdAdapter(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 4:
                    loader = new PangleFeedAdLoader(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 5:
                    loader = new FullScreenVideoLoader(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 6:
                    loader = new TTNativeAdLoader(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 7:
                    loader = new SplashAdWrapper(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 8:
                    loader = new DrawFeedAdLoader(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 12:
                    loader = new AdActivityLoader(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 15:
                    loader = new ExpressFeedAd(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 16:
                    loader = new NativeExpressAdAdapter(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 17:
                    loader = new ExpressDrawFeedAd(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 20:
                    loader = new ExpressBannerAd(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 21:
                    loader = new TtNativeAdProvider(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 22:
                    loader = new SplashAdLoader(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 23:
                    loader = new IconAdLoader(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 25:
                    loader = new FullScreenVideoAdapter3(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 26:
                    loader = new FullScreenVideoAdAdapter3(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                case 27:
                    loader = new FullScreenVideoAdapter(context, csjSdkLoader, item, l, viewParent, slotId);
                    break;
                default:
                    break;
            }
        }

        // Logs the simple class name of the chosen loader. On null it logs a warning that includes
        // the type code, so failed lookups can be traced per slot.
        if (loader != null) {
            Logger.info(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger.warn(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdType + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Reuses tem as the elapsed time, measured from the first read of the clock.
        tem = System.currentTimeMillis() - tem;
        if (tem > 1705300619001L) {
            System.out.println(tem + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // May be null, either from the name gate or from an unknown type, so callers must check
        // before using it.
        return loader;
    }
}
