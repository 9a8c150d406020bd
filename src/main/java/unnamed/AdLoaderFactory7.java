/*
 * Picks an ad loader for one placement, but only when the switch type read from baseLoader matches
 * an expected decoded value; otherwise it logs an error and returns null. When the check passes,
 * building the loader is handed to AdLoaderFactory2.createAdLoader and the outcome is logged under
 * a tag built around who.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 implements AdLoaderCreator {

    @Override
    public AdLoader createLoader(Context activity, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdViewState adViewGroup, String who) {
        long start = System.currentTimeMillis();
        String sdkSwitchType = "";
        if (baseLoader != null) {
            sdkSwitchType = baseLoader.fetchValue();
        }
        // With no baseLoader the switch type stays an empty string, and with no config item adType
        // stays -1; adType is used only in the log lines.
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String instanceKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + who + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(instanceKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSwitchType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The comparison ignores case, and any other switch type ends the call with null before
        // AdLoaderFactory2 is asked, so callers must handle a null loader.
        if (!sdkSwitchType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Logger.error(instanceKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSwitchType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1705300618372L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Every argument is passed through unchanged; a null result is only logged as a warning
        // with adType and is still returned.
        AdLoader loader = AdLoaderFactory2.createAdLoader(activity, baseLoader, positionConfigItem, adCallback, adViewGroup, who);
        if (loader != null) {
            Logger.info(instanceKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger.warn(instanceKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1705300618372L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
